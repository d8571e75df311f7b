/*
 * Builds DataRepository instances from five javax.inject providers. The constructor and create
 * only store the providers. Each get() asks every provider for a value once, in
 * constructor-argument order, and passes them to newInstance. newInstance constructs directly from
 * ready values, with no providers involved.
 */
package com.obnorio.spanishlistening.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.obnorio.spanishlistening.data.local.db.RxDatabaseApi;
import com.obnorio.spanishlistening.network.ApiService;
import com.obnorio.spanishlistening.preferences.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepositoryFactory implements Factory<DataRepository> {
    /**
     * Providers are only read inside get(), so nothing is resolved when the factory is created.
     */
    private final Provider<Context> contextProvider;

    private final Provider<RxDatabaseApi> rxDatabaseApiProvider;

    private final Provider<SettingsStore> settingsStoreProvider;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<Gson> gsonProvider;

    public DataRepositoryFactory(Provider<Context> contextProvider,
                                 Provider<RxDatabaseApi> rxDatabaseApiProvider,
                                 Provider<SettingsStore> settingsStoreProvider,
                                 Provider<ApiService> apiServiceProvider,
                                 Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.rxDatabaseApiProvider = rxDatabaseApiProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Same as calling the constructor. This static form gives callers one place to build the
     * factory.
     */
    public static DataRepositoryFactory create(Provider<Context> contextProvider,
                                               Provider<RxDatabaseApi> rxDatabaseApiProvider,
                                               Provider<SettingsStore> settingsStoreProvider,
                                               Provider<ApiService> apiServiceProvider,
                                               Provider<Gson> gsonProvider) {
        return new DataRepositoryFactory(contextProvider, rxDatabaseApiProvider, settingsStoreProvider,
                apiServiceProvider, gsonProvider);
    }

    /**
     * Passes all five values, Gson included, straight to the DataRepository constructor.
     */
    public static DataRepository newInstance(Context context, RxDatabaseApi rxDatabaseApi,
                                             SettingsStore settingsStore, ApiService apiService, Gson gson) {
        return new DataRepository(context, rxDatabaseApi, settingsStore, apiService, gson);
    }

    /**
     * Every call resolves all five providers again and builds a new repository.
     */
    @Override
    public DataRepository get() {
        // A new DataRepository per get(); DaggerAppComponent caches the result.
        return newInstance(contextProvider.get(), rxDatabaseApiProvider.get(), settingsStoreProvider.get(),
                apiServiceProvider.get(), gsonProvider.get());
    }
}
