/*
 * Exposes the DataRepository as the DataManager binding. get() fetches a repository from its
 * provider and passes it through the static provideDataManager, whose AppModule call returns the
 * argument itself, so the DataManager is the very repository object fetched. A null from the
 * module throws a NullPointerException with the given message. Whether repeated calls see one
 * repository depends only on what the provider returns.
 */
package com.obnorio.spanishlistening.di.module;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls AppModule.provideDataManager with the non-null check. Each get() calls it again;
 * DaggerAppComponent caches where it shares.
 */
public final class DataManagerModule_ProvideDataManagerFactory implements Factory<DataManager> {
    private final AppModule module;

    private final Provider<DataRepository> dataRepositoryProvider;

    public DataManagerModule_ProvideDataManagerFactory(AppModule module,
            Provider<DataRepository> dataRepositoryProvider) {
        this.module = module;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    public static DataManagerModule_ProvideDataManagerFactory create(AppModule module,
            Provider<DataRepository> dataRepositoryProvider) {
        return new DataManagerModule_ProvideDataManagerFactory(module, dataRepositoryProvider);
    }

    public static DataManager provideDataManager(AppModule instance,
            DataRepository dataRepository) {
        return Preconditions.checkNotNull(instance.provideDataManager(dataRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DataManager get() {
        return provideDataManager(module, dataRepositoryProvider.get());
    }
}
