package com.obnorio.spanishlistening.preferences;

import android.content.Context;

/**
 * Builds a PreferencesStore from a context and a file name that are both fetched again on every
 * get().
 */
public final class PreferencesStoreFactory implements c.b.c_2<PreferencesStore> {
    private final f.a.a_2<Context> contextProvider;

    private final f.a.a_2<String> nameProvider;

    public PreferencesStoreFactory(f.a.a_2<Context> contextProvider,
                                   f.a.a_2<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    public static PreferencesStoreFactory create(f.a.a_2<Context> contextProvider,
                                                 f.a.a_2<String> nameProvider) {
        return new PreferencesStoreFactory(contextProvider, nameProvider);
    }

    public static PreferencesStore newInstance(Context context, String name) {
        return new PreferencesStore(context, name);
    }

    @Override
    public PreferencesStore get() {
        // Every call creates a new PreferencesStore. Instances given the same name share one
        // preferences file, so their values agree.
        return newInstance(contextProvider.get(), nameProvider.get());
    }
}
