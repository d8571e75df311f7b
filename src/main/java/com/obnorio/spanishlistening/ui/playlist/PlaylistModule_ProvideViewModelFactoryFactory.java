/*
 * Gets the playlist ViewModelProvider.Factory from PlaylistModule.
 */
package com.obnorio.spanishlistening.ui.playlist;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

/**
 * Wraps the module's factory, applying the same non-null check.
 */
public final class PlaylistModule_ProvideViewModelFactoryFactory {
    public static ViewModelProvider.Factory provideViewModelFactory(PlaylistModule instance,
            PlaylistViewModel viewModel) {
        // The returned factory serves exactly the viewModel passed in, and a null factory throws
        // NullPointerException.
        return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
