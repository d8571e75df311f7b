/*
 * Calls provideViewModel on the given ChangeSizeModule and passes the result through Dagger's
 * Preconditions.checkNotNull. A null result becomes a NullPointerException carrying the message
 * shown, so callers never receive null.
 */
package com.obnorio.spanishlistening.ui.setting.textsize;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;
import dagger.internal.Preconditions;

public final class ChangeSizeModule_ProvideViewModelFactory {
  public static ChangeSizeViewModel provideViewModel(ChangeSizeModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
