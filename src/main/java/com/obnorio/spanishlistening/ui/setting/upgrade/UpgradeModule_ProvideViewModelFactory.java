/*
 * Calls provideViewModel on the given UpgradeModule and passes the result through
 * Preconditions.checkNotNull. A null result throws a NullPointerException with that message
 * instead of being returned.
 */
package com.obnorio.spanishlistening.ui.setting.upgrade;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;
import dagger.internal.Preconditions;

public final class UpgradeModule_ProvideViewModelFactory {
  public static UpgradeViewModel provideViewModel(UpgradeModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
