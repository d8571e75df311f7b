/*
 * Asks the module for the ViewModelProvider.Factory that wraps one given HomeViewModel.
 */
package com.obnorio.spanishlistening.ui.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

/**
 * Wraps the module's factory, applying the same non-null check.
 */
public final class HomeFragmentModule_ProvideViewModelFactoryFactory {
    public static ViewModelProvider.Factory provideViewModelFactory(HomeFragmentModule instance,
            HomeViewModel viewModel) {
        // A null factory fails here with NullPointerException, before ViewModelProvider ever sees
        // it.
        return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
