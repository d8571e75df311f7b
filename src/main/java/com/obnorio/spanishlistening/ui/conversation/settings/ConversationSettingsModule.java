/*
 * Builds the settings page's view model from the data manager and schedulers. Also builds the
 * factory that ConversationSettingsFragment.createViewModel uses.
 */
package com.obnorio.spanishlistening.ui.conversation.settings;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Providers for ConversationSettingsSubcomponent.
 */
public class ConversationSettingsModule {

    ConversationSettingsViewModel provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new ConversationSettingsViewModel(dataManager, schedulerProvider);
    }

    /**
     * ViewModelProvider calls this factory only while the fragment's store lacks a
     * ConversationSettingsViewModel, so a recreated page keeps its earlier one.
     */
    ViewModelProvider.Factory provideViewModelFactory(ConversationSettingsViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }
}
