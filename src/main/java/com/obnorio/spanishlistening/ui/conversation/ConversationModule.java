/*
 * Builds the conversation screen's pager adapter and its view model, plus the factory that
 * ConversationFragment.createViewModel passes to ViewModelProvider. Each is built from the
 * arguments handed in.
 */
package com.obnorio.spanishlistening.ui.conversation;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.common.adapter.ConversationAdapter;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Providers for ConversationSubcomponent.
 */
public class ConversationModule {

    /**
     * Each call creates a new adapter for the given fragment.
     */
    ConversationAdapter provideAdapter(ConversationFragment fragment) {
        return new ConversationAdapter(fragment);
    }

    ConversationViewModel provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new ConversationViewModel(dataManager, schedulerProvider);
    }

    /**
     * The factory holds the one view model passed in. ViewModelProvider calls it only when the
     * fragment's store has no ConversationViewModel yet, so after a recreation the stored one is
     * reused.
     */
    ViewModelProvider.Factory provideViewModelFactory(ConversationViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }
}
