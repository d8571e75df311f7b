/*
 * Dagger factory that builds an ApiServiceImpl from a NetworkModule supplied by a provider. get()
 * asks the provider on every call and constructs a fresh instance with no caching here, while
 * newInstance() builds one directly from a given module.
 */
package com.obnorio.spanishlistening.network;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiServiceImpl> {
    private final Provider<NetworkModule> networkModuleProvider;

    public ApiServiceFactory(Provider<NetworkModule> networkModuleProvider) {
        this.networkModuleProvider = networkModuleProvider;
    }

    public static ApiServiceFactory create(Provider<NetworkModule> networkModuleProvider) {
        return new ApiServiceFactory(networkModuleProvider);
    }

    public static ApiServiceImpl newInstance(NetworkModule networkModule) {
        return new ApiServiceImpl(networkModule);
    }

    @Override
    public ApiServiceImpl get() {
        return newInstance(networkModuleProvider.get());
    }
}
