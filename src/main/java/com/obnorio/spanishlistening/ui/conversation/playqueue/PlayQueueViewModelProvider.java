package com.obnorio.spanishlistening.ui.conversation.playqueue;

import dagger.internal.Preconditions;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

public final class PlayQueueViewModelProvider {
  /**
   * The view model built from dataManager and schedulerProvider passes through Preconditions.checkNotNull before it is
   * returned.
   */
  public static PlayQueueViewModel provideViewModel(PlayQueueModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
