/*
 * Calls the module's provideToolbarController and returns the result only after a non-null check.
 */
package com.obnorio.spanishlistening.ui.main;

import android.content.Context;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.ToolbarController;

import dagger.internal.Preconditions;

/**
 * Builds the ToolbarController through the module, then applies the non-null check.
 */
public final class MainModule_ProvideToolbarControllerFactory {
    /**
     * Each call yields a new ToolbarController from the given context and DataManager.
     */
    public static ToolbarController provideToolbarController(MainModule instance, Context context,
            DataManager dataManager) {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideToolbarController(context, dataManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
