/*
 * Calls the module's provideNavigationDrawer and returns the result only after a non-null check.
 */
package com.obnorio.spanishlistening.ui.main;

import android.content.Context;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.NavigationDrawer;

import dagger.internal.Preconditions;

/**
 * Builds the NavigationDrawer through the module, then applies the non-null check.
 */
public final class MainModule_ProvideNavigationDrawerFactory {
    /**
     * Each call yields a new NavigationDrawer from the given context and DataManager.
     */
    public static NavigationDrawer provideNavigationDrawer(MainModule instance, Context context,
            DataManager dataManager) {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideNavigationDrawer(context, dataManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
