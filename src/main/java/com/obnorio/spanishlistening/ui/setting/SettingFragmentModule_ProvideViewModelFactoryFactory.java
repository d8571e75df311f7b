/*
 * Gets the settings ViewModelProvider.Factory from SettingFragmentModule.
 */
package com.obnorio.spanishlistening.ui.setting;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

/**
 * Wraps the module's factory, applying the same non-null check.
 */
public final class SettingFragmentModule_ProvideViewModelFactoryFactory {
    public static ViewModelProvider.Factory provideViewModelFactory(SettingFragmentModule instance,
            SettingViewModel viewModel) {
        // The factory serves exactly the viewModel passed in, and a null factory throws
        // NullPointerException.
        return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
