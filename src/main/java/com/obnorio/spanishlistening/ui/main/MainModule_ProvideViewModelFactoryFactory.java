/*
 * Asks the module for the factory that wraps one given MainViewModel.
 */
package com.obnorio.spanishlistening.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

/**
 * Wraps the module's factory, applying the same non-null check.
 */
public final class MainModule_ProvideViewModelFactoryFactory {
    public static ViewModelProvider.Factory provideViewModelFactory(MainModule instance,
            MainViewModel viewModel) {
        // A null factory fails here with NullPointerException, before MainActivity passes it on.
        return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
