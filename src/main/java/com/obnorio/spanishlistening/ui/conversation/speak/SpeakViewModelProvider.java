package com.obnorio.spanishlistening.ui.conversation.speak;

import dagger.internal.Preconditions;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

public final class SpeakViewModelProvider {
  /**
   * The view model built from dataManager and helper passes through Preconditions.checkNotNull before it is returned.
   */
  public static SpeakViewModel provideViewModel(SpeakModule instance, DataManager dataManager,
      SchedulerProvider helper) {
    SpeakViewModel viewModel = instance.provideViewModel(dataManager, helper);
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }
}
