package com.obnorio.spanishlistening.ui.setting.upgrade;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Builds the view model through the module, then applies the non-null check.
 */
public final class UpgradeModule_ProvideViewModelFactory implements c.b.c_2<UpgradeViewModel> {
  public static UpgradeViewModel provideViewModel(UpgradeModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    UpgradeViewModel provided = instance.provideViewModel(dataManager, schedulerProvider);
    return c.b.f_2.c(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
