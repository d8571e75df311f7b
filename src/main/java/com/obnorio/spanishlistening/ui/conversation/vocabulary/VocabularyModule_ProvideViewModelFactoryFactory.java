/*
 * Static provider that asks VocabularyModule for a ViewModelFactory around the given
 * VocabularyViewModel.
 */
package com.obnorio.spanishlistening.ui.conversation.vocabulary;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

/**
 * Wraps the module's factory, applying the same non-null check.
 */
public final class VocabularyModule_ProvideViewModelFactoryFactory {
    public static ViewModelProvider.Factory provideViewModelFactory(VocabularyModule instance,
            VocabularyViewModel viewModel) {
        // The factory wraps exactly the instance passed as viewModel; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
