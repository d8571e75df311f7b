/*
 * Static setters that assign each injected dependency to its ConversationSettingsFragment field,
 * one method per field.
 */
package com.obnorio.spanishlistening.ui.conversation.settings;

import androidx.lifecycle.ViewModelProvider;

/**
 * Direct field assignment, so ConversationSettingsFragment must keep these fields non-private.
 */
public final class ConversationSettingsFragment_MembersInjector {
    public static void injectViewModelFactory(ConversationSettingsFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        // createViewModel passes this field to ViewModelProvider, so it must be set before that
        // method runs.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectSettingsViewModel(ConversationSettingsFragment instance,
            ConversationSettingsViewModel settingsViewModel) {
        instance.settingsViewModel = settingsViewModel;
    }
}
