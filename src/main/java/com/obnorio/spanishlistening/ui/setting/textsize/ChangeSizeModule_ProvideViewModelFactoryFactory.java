/*
 * Delegates to ChangeSizeModule.provideViewModelFactory for the given view model. Through
 * Preconditions.checkNotNull, it throws a NullPointerException instead of ever returning null.
 */
package com.obnorio.spanishlistening.ui.setting.textsize;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

public final class ChangeSizeModule_ProvideViewModelFactoryFactory {
  public static ViewModelProvider.Factory provideViewModelFactory(ChangeSizeModule instance,
      ChangeSizeViewModel viewModel) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
