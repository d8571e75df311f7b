package com.obnorio.spanishlistening.ui.conversation.playqueue;

import c.b.c_2;
import c.b.f_2;

import com.obnorio.spanishlistening.common.adapter.SongAdapter;

public final class PlayQueueAdapterProvider implements c_2<SongAdapter> {
  /**
   * The module's adapter passes through f_2.c with the non-null message before it is returned.
   */
  public static SongAdapter provideAdapter(PlayQueueModule instance) {
    SongAdapter adapter = instance.provideAdapter();
    f_2.c(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
