package com.obnorio.spanishlistening.ui.conversation;

import dagger.android.AndroidInjector;

/**
 * Injects ConversationFragment. DaggerAppComponent implements it and its Builder.
 */
public interface ConversationSubcomponent extends AndroidInjector<ConversationFragment> {
    interface Builder extends AndroidInjector.Factory<ConversationFragment> {
    }
}
