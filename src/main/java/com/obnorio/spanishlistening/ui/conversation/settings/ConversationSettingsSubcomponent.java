package com.obnorio.spanishlistening.ui.conversation.settings;

import dagger.android.AndroidInjector;

/**
 * Injects ConversationSettingsFragment. DaggerAppComponent implements it and its Builder.
 */
public interface ConversationSettingsSubcomponent extends AndroidInjector<ConversationSettingsFragment> {
    interface Builder extends AndroidInjector.Factory<ConversationSettingsFragment> {
    }
}
