package com.obnorio.spanishlistening.ui.conversation.vocabulary;

import com.obnorio.spanishlistening.common.adapter.VocabularyAdapter;

import dagger.internal.Preconditions;

/**
 * Builds the adapter through the module, then applies the non-null check.
 */
public final class VocabularyModule_ProvideAdapterFactory {
    public static VocabularyAdapter provideAdapter(VocabularyModule instance) {
        return Preconditions.checkNotNull(instance.provideAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
