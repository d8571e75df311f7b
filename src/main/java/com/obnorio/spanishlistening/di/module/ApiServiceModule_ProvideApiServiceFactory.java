/*
 * Wraps AppModule.provideApiService as a provider of ApiService. create() stores the module and an
 * ApiServiceImpl provider. get() fetches an implementation and passes it through the static
 * provideApiService, which returns the module's result or throws a NullPointerException carrying
 * the given message when that result is null. The static method also lets a caller with a concrete
 * ApiServiceImpl skip the provider.
 */
package com.obnorio.spanishlistening.di.module;

import com.obnorio.spanishlistening.network.ApiService;
import com.obnorio.spanishlistening.network.ApiServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls AppModule.provideApiService with the non-null check. Each get() calls it again;
 * DaggerAppComponent caches where it shares.
 */
public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
    private final AppModule module;

    private final Provider<ApiServiceImpl> apiServiceProvider;

    public ApiServiceModule_ProvideApiServiceFactory(AppModule module,
            Provider<ApiServiceImpl> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static ApiServiceModule_ProvideApiServiceFactory create(AppModule module,
            Provider<ApiServiceImpl> apiServiceProvider) {
        return new ApiServiceModule_ProvideApiServiceFactory(module, apiServiceProvider);
    }

    public static ApiService provideApiService(AppModule instance, ApiServiceImpl apiService) {
        return Preconditions.checkNotNull(instance.provideApiService(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService get() {
        // The implementation is fetched before the module call, so its construction runs first.
        return provideApiService(module, apiServiceProvider.get());
    }
}
