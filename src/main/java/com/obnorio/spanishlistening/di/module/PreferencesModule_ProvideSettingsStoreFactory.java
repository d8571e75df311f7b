/*
 * Binds SettingsStore to a PreferencesStore. get() fetches a PreferencesStore from its provider
 * and passes it through the static provideSettingsStore, where AppModule returns the same object,
 * so reads and writes through either type reach one instance. A null result throws a
 * NullPointerException with the given message.
 */
package com.obnorio.spanishlistening.di.module;

import com.obnorio.spanishlistening.preferences.PreferencesStore;
import com.obnorio.spanishlistening.preferences.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls AppModule.provideSettingsStore with the non-null check. Each get() calls it again;
 * DaggerAppComponent caches where it shares.
 */
public final class PreferencesModule_ProvideSettingsStoreFactory implements Factory<SettingsStore> {
    private final AppModule module;

    /**
     * Asked once per get(); if it returns a new PreferencesStore each time, each SettingsStore
     * differs too.
     */
    private final Provider<PreferencesStore> preferencesStoreProvider;

    public PreferencesModule_ProvideSettingsStoreFactory(AppModule module,
            Provider<PreferencesStore> preferencesStoreProvider) {
        this.module = module;
        this.preferencesStoreProvider = preferencesStoreProvider;
    }

    public static PreferencesModule_ProvideSettingsStoreFactory create(AppModule module,
            Provider<PreferencesStore> preferencesStoreProvider) {
        return new PreferencesModule_ProvideSettingsStoreFactory(module, preferencesStoreProvider);
    }

    public static SettingsStore provideSettingsStore(AppModule instance,
            PreferencesStore preferencesStore) {
        return Preconditions.checkNotNull(instance.provideSettingsStore(preferencesStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SettingsStore get() {
        return provideSettingsStore(module, preferencesStoreProvider.get());
    }
}
