/*
 * Only a static entry point with no provider state, so nothing holds an instance. Each call gets a
 * new AppSchedulerProvider from AppModule, or a NullPointerException if AppModule returned null.
 */
package com.obnorio.spanishlistening.di.module;

import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

import dagger.internal.Preconditions;

/**
 * Calls AppModule.provideSchedulers with the non-null check.
 */
public final class AppModule_ProvideSchedulersFactory {
    public static SchedulerProvider provideSchedulers(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideSchedulers(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
