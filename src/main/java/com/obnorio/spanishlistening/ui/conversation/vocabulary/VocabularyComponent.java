package com.obnorio.spanishlistening.ui.conversation.vocabulary;

import dagger.android.AndroidInjector;

/**
 * Injects VocabularyFragment. DaggerAppComponent implements it and its Builder.
 */
public interface VocabularyComponent extends AndroidInjector<VocabularyFragment> {
    interface Builder extends AndroidInjector.Factory<VocabularyFragment> {
    }
}
