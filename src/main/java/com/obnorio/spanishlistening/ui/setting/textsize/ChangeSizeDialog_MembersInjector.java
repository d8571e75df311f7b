/*
 * Static helpers that assign an injected view-model factory and view model into ChangeSizeDialog's
 * fields. This works only because those fields are package-private and both classes share a
 * package.
 */
package com.obnorio.spanishlistening.ui.setting.textsize;

import androidx.lifecycle.ViewModelProvider;

public final class ChangeSizeDialog_MembersInjector {
  public static void injectViewModelFactory(ChangeSizeDialog instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewModel(ChangeSizeDialog instance, ChangeSizeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
