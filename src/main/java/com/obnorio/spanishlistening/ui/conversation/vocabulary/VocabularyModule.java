/*
 * Builds the vocabulary page's objects: a view model over the data manager and scheduler provider,
 * a ViewModelProvider.Factory wrapping that view model, and an empty adapter, which
 * VocabularyModule_ProvideAdapterFactory null-checks before the fragment gets it.
 */
package com.obnorio.spanishlistening.ui.conversation.vocabulary;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.common.adapter.VocabularyAdapter;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Providers for VocabularyComponent.
 */
public class VocabularyModule {

    /**
     * The adapter starts empty; the fragment fills it from its view model.
     */
    VocabularyAdapter provideAdapter() {
        return new VocabularyAdapter();
    }

    VocabularyViewModel provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new VocabularyViewModel(dataManager, schedulerProvider);
    }

    /**
     * The fragment's createViewModel passes this factory to ViewModelProvider, together with the
     * fragment itself.
     */
    ViewModelProvider.Factory provideViewModelFactory(VocabularyViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }
}
