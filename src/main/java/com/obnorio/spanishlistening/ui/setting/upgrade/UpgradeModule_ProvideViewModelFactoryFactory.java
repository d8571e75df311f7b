/*
 * Delegates to UpgradeModule.provideViewModelFactory for the given view model. Through
 * Preconditions.checkNotNull, it throws a NullPointerException rather than returning null.
 */
package com.obnorio.spanishlistening.ui.setting.upgrade;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

public final class UpgradeModule_ProvideViewModelFactoryFactory {
  public static ViewModelProvider.Factory provideViewModelFactory(UpgradeModule instance,
      UpgradeViewModel viewModel) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
