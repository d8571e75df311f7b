package com.obnorio.spanishlistening.ui.setting.textsize;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

public final class ChangeSizeModule_ProvideViewModelFactory implements c.b.c_2<ChangeSizeViewModel> {
  public static ChangeSizeViewModel provideViewModel(ChangeSizeModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    ChangeSizeViewModel provided = instance.provideViewModel(dataManager, schedulerProvider);
    return c.b.f_2.c(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
