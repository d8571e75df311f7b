/*
 * Provides Gson with no inputs beyond the module. Each get() reaches AppModule.provideConverter,
 * which builds a new default Gson, so two calls yield two distinct converters with the same
 * settings. The static method adds the non-null check.
 */
package com.obnorio.spanishlistening.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls AppModule.provideConverter with the non-null check. Each get() calls it again;
 * DaggerAppComponent caches where it shares.
 */
public final class ConverterModule_ProvideConverterFactory implements Factory<Gson> {
    private final AppModule module;

    public ConverterModule_ProvideConverterFactory(AppModule module) {
        this.module = module;
    }

    public static ConverterModule_ProvideConverterFactory create(AppModule module) {
        return new ConverterModule_ProvideConverterFactory(module);
    }

    public static Gson provideConverter(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideConverter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Gson get() {
        return provideConverter(module);
    }
}
