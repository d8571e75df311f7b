/*
 * Sets injected values straight on ConversationFragment's fields with no null check.
 * viewModelFactory must be set before createViewModel runs, because that method passes it to
 * ViewModelProvider.
 */
package com.obnorio.spanishlistening.ui.conversation;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.common.adapter.ConversationAdapter;

/**
 * Direct field assignment, so ConversationFragment must keep these fields non-private.
 */
public final class ConversationFragment_MembersInjector {
    public static void injectViewModelFactory(ConversationFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Replaces any adapter already held. onViewCreated later passes this field to the pager.
     */
    public static void injectAdapter(ConversationFragment instance, ConversationAdapter adapter) {
        instance.adapter = adapter;
    }
}
