/*
 * Network module built from a ClientConfig, which takes a timeout and a user-agent string.
 */
package com.obnorio.spanishlistening.network;

public class NetworkModule {

    public NetworkModule(ClientConfig config) {

    }

    public static final class ClientConfig {
        public ClientConfig(int timeout, String userAgent) {

        }
    }
}
