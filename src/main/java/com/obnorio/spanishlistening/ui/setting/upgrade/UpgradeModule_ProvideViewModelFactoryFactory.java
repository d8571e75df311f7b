package com.obnorio.spanishlistening.ui.setting.upgrade;

import androidx.lifecycle.w;

/**
 * Wraps the module's factory, applying the same non-null check.
 */
public final class UpgradeModule_ProvideViewModelFactoryFactory implements c.b.c_2<w.a_2> {
  public static w.a_2 provideViewModelFactory(UpgradeModule instance,
      UpgradeViewModel viewModel) {
    w.a_2 provided = instance.provideViewModelFactory(viewModel);
    return c.b.f_2.c(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
