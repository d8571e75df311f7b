package com.obnorio.spanishlistening.ui.conversation;

import com.obnorio.spanishlistening.common.adapter.ConversationAdapter;

import dagger.internal.Preconditions;

/**
 * Builds the adapter through the module, then applies the non-null check.
 */
public final class ConversationModule_ProvideAdapterFactory {
    public static ConversationAdapter provideAdapter(ConversationModule instance, ConversationFragment fragment) {
        return Preconditions.checkNotNull(instance.provideAdapter(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
