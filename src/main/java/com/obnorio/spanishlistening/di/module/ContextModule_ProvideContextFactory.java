/*
 * Supplies the Context binding by passing the Application from its provider through
 * AppModule.provideContext, which hands back that same Application object. The static
 * provideContext adds the non-null check: a null return throws a NullPointerException with the
 * given message. get() resolves the provider each time, so the result is whatever Application the
 * provider holds.
 */
package com.obnorio.spanishlistening.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls AppModule.provideContext with the non-null check. Each get() calls it again;
 * DaggerAppComponent caches where it shares.
 */
public final class ContextModule_ProvideContextFactory implements Factory<Context> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public ContextModule_ProvideContextFactory(AppModule module,
            Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ContextModule_ProvideContextFactory create(AppModule module,
            Provider<Application> applicationProvider) {
        return new ContextModule_ProvideContextFactory(module, applicationProvider);
    }

    public static Context provideContext(AppModule instance, Application application) {
        return Preconditions.checkNotNull(instance.provideContext(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(module, applicationProvider.get());
    }
}
