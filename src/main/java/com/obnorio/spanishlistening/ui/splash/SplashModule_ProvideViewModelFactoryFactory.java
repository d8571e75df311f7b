/*
 * Gets the splash ViewModelProvider.Factory from SplashModule.
 */
package com.obnorio.spanishlistening.ui.splash;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

/**
 * Wraps the module's factory, applying the same non-null check.
 */
public final class SplashModule_ProvideViewModelFactoryFactory {
    public static ViewModelProvider.Factory provideViewModelFactory(SplashModule instance,
            SplashViewModel viewModel) {
        // The factory serves exactly the viewModel passed in, and a null factory throws
        // NullPointerException.
        return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
