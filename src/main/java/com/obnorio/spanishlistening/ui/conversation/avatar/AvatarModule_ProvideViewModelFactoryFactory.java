/*
 * Static provider that asks AvatarModule for the ViewModelProvider.Factory built from a given
 * AvatarViewModel.
 */
package com.obnorio.spanishlistening.ui.conversation.avatar;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

/**
 * Wraps the module's factory, applying the same non-null check.
 */
public final class AvatarModule_ProvideViewModelFactoryFactory {
    public static ViewModelProvider.Factory provideViewModelFactory(AvatarModule instance,
            AvatarViewModel viewModel) {
        // A null factory from the module becomes a NullPointerException here rather than at first
        // use.
        return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
