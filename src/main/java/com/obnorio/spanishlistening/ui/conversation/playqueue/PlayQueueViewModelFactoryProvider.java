package com.obnorio.spanishlistening.ui.conversation.playqueue;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

public final class PlayQueueViewModelFactoryProvider {
  /**
   * The module's factory passes through Preconditions.checkNotNull with the non-null message before it is returned.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(PlayQueueModule instance,
      PlayQueueViewModel viewModel) {
    ViewModelProvider.Factory factory = instance.provideViewModelFactory(viewModel);
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
