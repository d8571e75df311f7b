package com.obnorio.spanishlistening.ui.conversation.playqueue;

import dagger.internal.Preconditions;

import com.obnorio.spanishlistening.common.adapter.SongAdapter;

public final class PlayQueueAdapterProvider {
  /**
   * The module's adapter passes through Preconditions.checkNotNull with the non-null message before it is returned.
   */
  public static SongAdapter provideAdapter(PlayQueueModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
