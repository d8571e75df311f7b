/*
 * Provides the database file name. get() calls AppModule.provideDatabaseName through the static
 * wrapper, which returns the constant spanish_listening.db. Since that constant is non-null, the
 * check passes on every call with the shown module.
 */
package com.obnorio.spanishlistening.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls AppModule.provideDatabaseName with the non-null check. Each get() calls it again;
 * DaggerAppComponent caches where it shares.
 */
public final class DatabaseNameModule_ProvideDatabaseNameFactory implements Factory<String> {
    /**
     * Held only to reach the name method; it carries no state of its own here.
     */
    private final AppModule module;

    public DatabaseNameModule_ProvideDatabaseNameFactory(AppModule module) {
        this.module = module;
    }

    public static DatabaseNameModule_ProvideDatabaseNameFactory create(AppModule module) {
        return new DatabaseNameModule_ProvideDatabaseNameFactory(module);
    }

    public static String provideDatabaseName(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideDatabaseName(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideDatabaseName(module);
    }
}
