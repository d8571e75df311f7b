package com.obnorio.spanishlistening.ui.conversation.playqueue;

import androidx.lifecycle.w;

import c.b.c_2;
import c.b.f_2;

public final class PlayQueueViewModelFactoryProvider implements c_2<w.a_2> {
  /**
   * The module's factory passes through f_2.c with the non-null message before it is returned.
   */
  public static w.a_2 provideViewModelFactory(PlayQueueModule instance,
      PlayQueueViewModel viewModel) {
    w.a_2 factory = instance.provideViewModelFactory(viewModel);
    f_2.c(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
