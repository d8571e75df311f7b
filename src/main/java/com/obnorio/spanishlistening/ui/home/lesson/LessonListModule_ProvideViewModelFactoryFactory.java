/*
 * Asks the module for the factory that wraps one given LessonListViewModel.
 */
package com.obnorio.spanishlistening.ui.home.lesson;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

/**
 * Wraps the module's factory, applying the same non-null check.
 */
public final class LessonListModule_ProvideViewModelFactoryFactory {
    public static ViewModelProvider.Factory provideViewModelFactory(LessonListModule instance,
            LessonListViewModel viewModel) {
        // A null factory fails here with NullPointerException, before ViewModelProvider receives
        // it.
        return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
