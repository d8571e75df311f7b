package com.obnorio.spanishlistening.ui.conversation.speak;

import dagger.android.AndroidInjector;

/**
 * Typed to SpeakFragment, and the Builder declares nothing beyond AndroidInjector.Factory.
 */
public interface SpeakComponent extends AndroidInjector<SpeakFragment> {
    interface Builder extends AndroidInjector.Factory<SpeakFragment> {
    }
}
