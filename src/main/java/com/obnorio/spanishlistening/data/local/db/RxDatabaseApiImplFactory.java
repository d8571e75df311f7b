/*
 * Builds RxDatabaseApiImpl objects from an AppDatabase provider and a SettingsStore provider.
 * create() wraps the two providers, and get() pulls one value from each and hands them to
 * newInstance(). newInstance() calls the constructor directly, so a caller that already holds both
 * objects can skip the providers.
 */
package com.obnorio.spanishlistening.data.local.db;

import com.obnorio.spanishlistening.preferences.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxDatabaseApiImplFactory implements Factory<RxDatabaseApiImpl> {
    private final Provider<AppDatabase> appDatabaseProvider;

    private final Provider<SettingsStore> settingsStoreProvider;

    /**
     * Keeps both providers unresolved; nothing is fetched until get() runs, and each get() asks
     * each provider again.
     */
    public RxDatabaseApiImplFactory(Provider<AppDatabase> appDatabaseProvider,
                                    Provider<SettingsStore> settingsStoreProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    public static RxDatabaseApiImplFactory create(Provider<AppDatabase> appDatabaseProvider,
                                                  Provider<SettingsStore> settingsStoreProvider) {
        return new RxDatabaseApiImplFactory(appDatabaseProvider, settingsStoreProvider);
    }

    public static RxDatabaseApiImpl newInstance(AppDatabase appDatabase, SettingsStore settingsStore) {
        return new RxDatabaseApiImpl(appDatabase, settingsStore);
    }

    @Override
    public RxDatabaseApiImpl get() {
        // A new RxDatabaseApiImpl per get(); DaggerAppComponent caches the result.
        return newInstance(appDatabaseProvider.get(), settingsStoreProvider.get());
    }
}
