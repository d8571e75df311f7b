package com.obnorio.spanishlistening.ui.conversation.playqueue;

import c.b.c_2;
import c.b.f_2;

import com.obnorio.spanishlistening.manager.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

public final class PlayQueueViewModelProvider implements c_2<PlayQueueViewModel> {
  /**
   * The view model built from dataManager and schedulerProvider passes through f_2.c before it is
   * returned.
   */
  public static PlayQueueViewModel provideViewModel(PlayQueueModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    PlayQueueViewModel viewModel = instance.provideViewModel(dataManager, schedulerProvider);
    f_2.c(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }
}
