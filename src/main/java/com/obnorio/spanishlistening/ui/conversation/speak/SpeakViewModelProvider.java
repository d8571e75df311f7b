package com.obnorio.spanishlistening.ui.conversation.speak;

import c.b.c_2;
import c.b.f_2;

import com.obnorio.spanishlistening.manager.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

public final class SpeakViewModelProvider implements c_2<SpeakViewModel> {
  /**
   * The view model built from dataManager and helper passes through f_2.c before it is returned.
   */
  public static SpeakViewModel provideViewModel(SpeakModule instance, DataManager dataManager,
      SchedulerProvider helper) {
    SpeakViewModel viewModel = instance.provideViewModel(dataManager, helper);
    f_2.c(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }
}
