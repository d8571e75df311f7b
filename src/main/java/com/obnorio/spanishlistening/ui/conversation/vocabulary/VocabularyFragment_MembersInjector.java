/*
 * Static setters that assign VocabularyFragment's injected factory and adapter fields, one method
 * per field.
 */
package com.obnorio.spanishlistening.ui.conversation.vocabulary;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.common.adapter.VocabularyAdapter;

/**
 * Direct field assignment, so VocabularyFragment must keep these fields non-private.
 */
public final class VocabularyFragment_MembersInjector {
    public static void injectViewModelFactory(VocabularyFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAdapter(VocabularyFragment instance, VocabularyAdapter adapter) {
        // Must run before onViewCreated, which hands this adapter to the vocabulary list view.
        instance.adapter = adapter;
    }
}
