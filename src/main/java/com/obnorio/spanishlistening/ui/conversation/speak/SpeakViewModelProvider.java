package com.obnorio.spanishlistening.ui.conversation.speak;

import dagger.internal.Preconditions;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

public final class SpeakViewModelProvider {
  /**
   * The view model built from dataManager and schedulerProvider passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static SpeakViewModel provideViewModel(SpeakModule instance, DataManager dataManager,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
