package com.obnorio.spanishlistening.ui.conversation.speak;

import c.b.c_2;
import c.b.f_2;

import com.obnorio.spanishlistening.common.adapter.SentenceAdapter;

public final class SpeakAdapterProvider implements c_2<SentenceAdapter> {
  /**
   * The module's adapter passes through f_2.c with the non-null message before it is returned.
   */
  public static SentenceAdapter provideAdapter(SpeakModule instance) {
    SentenceAdapter adapter = instance.provideAdapter();
    f_2.c(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
