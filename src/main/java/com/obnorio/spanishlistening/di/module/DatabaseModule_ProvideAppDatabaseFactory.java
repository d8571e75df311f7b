/*
 * Builds the AppDatabase from two providers, the database name and a Context. get() reads both,
 * name first, then calls AppModule.provideAppDatabase, which runs Room's database builder on them.
 * The static wrapper throws a NullPointerException with the given message if that call returns
 * null. Every call creates another Room database object over the same file name, so sharing one
 * instance has to happen outside this class.
 */
package com.obnorio.spanishlistening.di.module;

import android.content.Context;

import com.obnorio.spanishlistening.data.local.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls AppModule.provideAppDatabase with the non-null check. Each get() calls it again;
 * DaggerAppComponent caches where it shares.
 */
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
    private final AppModule module;

    private final Provider<String> nameProvider;

    private final Provider<Context> contextProvider;

    public DatabaseModule_ProvideAppDatabaseFactory(AppModule module,
            Provider<String> nameProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.nameProvider = nameProvider;
        this.contextProvider = contextProvider;
    }

    public static DatabaseModule_ProvideAppDatabaseFactory create(AppModule module,
            Provider<String> nameProvider, Provider<Context> contextProvider) {
        return new DatabaseModule_ProvideAppDatabaseFactory(module, nameProvider, contextProvider);
    }

    public static AppDatabase provideAppDatabase(AppModule instance, String name, Context context) {
        return Preconditions.checkNotNull(instance.provideAppDatabase(name, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppDatabase get() {
        return provideAppDatabase(module, nameProvider.get(), contextProvider.get());
    }
}
