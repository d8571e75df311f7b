package com.obnorio.spanishlistening.ui.conversation.speak;

import c.a.b_2;

/**
 * Typed to SpeakFragment, and the Builder declares nothing beyond b_2.a_2.
 */
public interface SpeakComponent extends b_2<SpeakFragment> {
    interface Builder extends b_2.a_2<SpeakFragment> {
    }
}
