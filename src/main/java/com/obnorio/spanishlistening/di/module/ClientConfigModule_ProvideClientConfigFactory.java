/*
 * Provides NetworkModule.ClientConfig. On each get() it fetches a SettingsStore from its provider
 * and passes it, with the module, to the static provideClientConfig, which throws a
 * NullPointerException with the given message when the module returns null. The shown AppModule
 * builds each config from its own constants, 15 seconds and the user agent, so every call returns
 * a new object with the same values.
 */
package com.obnorio.spanishlistening.di.module;

import com.obnorio.spanishlistening.network.NetworkModule;
import com.obnorio.spanishlistening.preferences.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls AppModule.provideClientConfig with the non-null check. Each get() calls it again;
 * DaggerAppComponent caches where it shares.
 */
public final class ClientConfigModule_ProvideClientConfigFactory
        implements Factory<NetworkModule.ClientConfig> {
    private final AppModule module;

    /**
     * Asked once per get(), before the module method runs.
     */
    private final Provider<SettingsStore> settingsStoreProvider;

    public ClientConfigModule_ProvideClientConfigFactory(AppModule module,
            Provider<SettingsStore> settingsStoreProvider) {
        this.module = module;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    public static ClientConfigModule_ProvideClientConfigFactory create(AppModule module,
            Provider<SettingsStore> settingsStoreProvider) {
        return new ClientConfigModule_ProvideClientConfigFactory(module, settingsStoreProvider);
    }

    public static NetworkModule.ClientConfig provideClientConfig(AppModule instance,
            SettingsStore settingsStore) {
        return Preconditions.checkNotNull(instance.provideClientConfig(settingsStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NetworkModule.ClientConfig get() {
        return provideClientConfig(module, settingsStoreProvider.get());
    }
}
