/*
 * Exposes RxDatabaseApiImpl as the RxDatabaseApi binding. get() fetches an implementation from its
 * provider and passes it through the static provideRxDatabaseApi, where AppModule returns the
 * argument unchanged, so callers of either type hold the same object the provider gave. A null
 * from the module throws a NullPointerException with the given message.
 */
package com.obnorio.spanishlistening.di.module;

import com.obnorio.spanishlistening.data.local.db.RxDatabaseApi;
import com.obnorio.spanishlistening.data.local.db.RxDatabaseApiImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls AppModule.provideRxDatabaseApi with the non-null check. Each get() calls it again;
 * DaggerAppComponent caches where it shares.
 */
public final class RxDatabaseModule_ProvideRxDatabaseApiFactory implements Factory<RxDatabaseApi> {
    private final AppModule module;

    /**
     * Asked on every get(); with a provider like RxDatabaseApiImplFactory, each call would yield a
     * new implementation.
     */
    private final Provider<RxDatabaseApiImpl> rxDatabaseApiProvider;

    public RxDatabaseModule_ProvideRxDatabaseApiFactory(AppModule module,
            Provider<RxDatabaseApiImpl> rxDatabaseApiProvider) {
        this.module = module;
        this.rxDatabaseApiProvider = rxDatabaseApiProvider;
    }

    public static RxDatabaseModule_ProvideRxDatabaseApiFactory create(AppModule module,
            Provider<RxDatabaseApiImpl> rxDatabaseApiProvider) {
        return new RxDatabaseModule_ProvideRxDatabaseApiFactory(module, rxDatabaseApiProvider);
    }

    public static RxDatabaseApi provideRxDatabaseApi(AppModule instance,
            RxDatabaseApiImpl rxDatabaseApi) {
        return Preconditions.checkNotNull(instance.provideRxDatabaseApi(rxDatabaseApi),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxDatabaseApi get() {
        return provideRxDatabaseApi(module, rxDatabaseApiProvider.get());
    }
}
