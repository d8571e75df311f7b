/*
 * Provides the preferences file name, spanish_listening_pref, by calling
 * AppModule.providePreferencesName through the static wrapper on each get(). The name is a
 * constant, so every call returns the same String, the non-null check passes, and the factory
 * needs no inputs besides the module.
 */
package com.obnorio.spanishlistening.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls AppModule.providePreferencesName with the non-null check. Each get() calls it again;
 * DaggerAppComponent caches where it shares.
 */
public final class PreferencesNameModule_ProvidePreferencesNameFactory implements Factory<String> {
    private final AppModule module;

    public PreferencesNameModule_ProvidePreferencesNameFactory(AppModule module) {
        this.module = module;
    }

    public static PreferencesNameModule_ProvidePreferencesNameFactory create(AppModule module) {
        return new PreferencesNameModule_ProvidePreferencesNameFactory(module);
    }

    public static String providePreferencesName(AppModule instance) {
        return Preconditions.checkNotNull(instance.providePreferencesName(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return providePreferencesName(module);
    }
}
