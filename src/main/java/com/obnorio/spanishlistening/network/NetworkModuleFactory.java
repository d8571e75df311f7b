package com.obnorio.spanishlistening.network;

/**
 * Each get() reads clientConfigProvider again and builds a new NetworkModule. newInstance does the
 * same from a config passed in directly.
 */
public final class NetworkModuleFactory implements c.b.c_2<NetworkModule> {
    private final f.a.a_2<NetworkModule.ClientConfig> clientConfigProvider;

    public NetworkModuleFactory(f.a.a_2<NetworkModule.ClientConfig> clientConfigProvider) {
        this.clientConfigProvider = clientConfigProvider;
    }

    public static NetworkModuleFactory create(f.a.a_2<NetworkModule.ClientConfig> clientConfigProvider) {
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
