/*
 * Calls the module's provideSessionManager and returns the result only after a non-null check.
 */
package com.obnorio.spanishlistening.ui.main;

import android.content.Context;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.SessionManager;

import dagger.internal.Preconditions;

/**
 * Builds the SessionManager through the module, then applies the non-null check.
 */
public final class MainModule_ProvideSessionManagerFactory {
    /**
     * Each call yields a new SessionManager from the given context and DataManager.
     */
    public static SessionManager provideSessionManager(MainModule instance, Context context,
            DataManager dataManager) {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSessionManager(context, dataManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
