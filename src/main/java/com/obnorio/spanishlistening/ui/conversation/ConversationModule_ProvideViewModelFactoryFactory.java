/*
 * Calls the module's provideViewModelFactory with the given view model and returns the factory,
 * throwing a NullPointerException with the message shown if the module returned null.
 */
package com.obnorio.spanishlistening.ui.conversation;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

/**
 * Wraps the module's factory, applying the same non-null check.
 */
public final class ConversationModule_ProvideViewModelFactoryFactory {
    public static ViewModelProvider.Factory provideViewModelFactory(ConversationModule instance,
            ConversationViewModel viewModel) {
        return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
