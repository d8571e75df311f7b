/*
 * Dagger factory that builds a PreferencesStore from a Context provider and a file-name provider.
 * get() reads both providers on each call and constructs a new store, so stores made with the same
 * name share one preferences file. create() wraps the providers, and newInstance() builds a store
 * directly from values.
 */
package com.obnorio.spanishlistening.preferences;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<PreferencesStore> {
    private final Provider<Context> contextProvider;

    private final Provider<String> nameProvider;

    public PreferencesStoreFactory(Provider<Context> contextProvider,
                                   Provider<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    public static PreferencesStoreFactory create(Provider<Context> contextProvider,
                                                 Provider<String> nameProvider) {
        return new PreferencesStoreFactory(contextProvider, nameProvider);
    }

    public static PreferencesStore newInstance(Context context, String name) {
        return new PreferencesStore(context, name);
    }

    @Override
    public PreferencesStore get() {
        return newInstance(contextProvider.get(), nameProvider.get());
    }
}
