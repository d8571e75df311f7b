/*
 * Static provider that asks DownloadModule for a ViewModelFactory around the given
 * DownloadViewModel.
 */
package com.obnorio.spanishlistening.ui.download;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

/**
 * Wraps the module's factory, applying the same non-null check.
 */
public final class DownloadModule_ProvideViewModelFactoryFactory {
    public static ViewModelProvider.Factory provideViewModelFactory(DownloadModule instance,
            DownloadViewModel viewModel) {
        // The factory wraps exactly the viewModel argument; null from the module throws
        // NullPointerException.
        return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
