package com.obnorio.spanishlistening.ui.conversation.speak;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

public final class SpeakViewModelFactoryProvider {
  /**
   * The module's factory passes through Preconditions.checkNotNull with the non-null message before it is returned.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(SpeakModule instance,
      SpeakViewModel viewModel) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
