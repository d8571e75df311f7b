/*
 * Dagger factory that creates a NetworkModule from a ClientConfig provider. Each get() pulls a
 * config from the provider and builds a new module with no caching; create() wraps a provider, and
 * newInstance() builds a module directly from a config.
 */
package com.obnorio.spanishlistening.network;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkModuleFactory implements Factory<NetworkModule> {
    private final Provider<NetworkModule.ClientConfig> clientConfigProvider;

    public NetworkModuleFactory(Provider<NetworkModule.ClientConfig> clientConfigProvider) {
        this.clientConfigProvider = clientConfigProvider;
    }

    public static NetworkModuleFactory create(Provider<NetworkModule.ClientConfig> clientConfigProvider) {
        return new NetworkModuleFactory(clientConfigProvider);
    }

    public static NetworkModule newInstance(NetworkModule.ClientConfig clientConfig) {
        return new NetworkModule(clientConfig);
    }

    @Override
    public NetworkModule get() {
        return newInstance(clientConfigProvider.get());
    }
}
