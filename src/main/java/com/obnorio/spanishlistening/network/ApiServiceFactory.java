package com.obnorio.spanishlistening.network;

public final class ApiServiceFactory implements c.b.c_2<ApiServiceImpl> {
    private final f.a.a_2<NetworkModule> networkModuleProvider;

    public ApiServiceFactory(f.a.a_2<NetworkModule> networkModuleProvider) {
        this.networkModuleProvider = networkModuleProvider;
    }

    public static ApiServiceFactory create(f.a.a_2<NetworkModule> networkModuleProvider) {
        return new ApiServiceFactory(networkModuleProvider);
    }

    public static ApiServiceImpl newInstance(NetworkModule networkModule) {
        return new ApiServiceImpl(networkModule);
    }

    @Override
    public ApiServiceImpl get() {
        // A new ApiServiceImpl per get(), built from whatever networkModuleProvider returns at
        // that moment.
        return newInstance(networkModuleProvider.get());
    }
}
