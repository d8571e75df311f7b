package com.obnorio.spanishlistening.ui.conversation.speak;

import dagger.internal.Preconditions;

import com.obnorio.spanishlistening.common.adapter.SentenceAdapter;

public final class SpeakAdapterProvider {
  /**
   * The module's adapter passes through Preconditions.checkNotNull with the non-null message before it is returned.
   */
  public static SentenceAdapter provideAdapter(SpeakModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
