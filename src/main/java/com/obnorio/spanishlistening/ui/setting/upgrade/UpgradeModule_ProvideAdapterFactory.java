package com.obnorio.spanishlistening.ui.setting.upgrade;

import com.obnorio.spanishlistening.common.adapter.UpgradePagerAdapter;

public final class UpgradeModule_ProvideAdapterFactory implements c.b.c_2<UpgradePagerAdapter> {
  public static UpgradePagerAdapter provideAdapter(UpgradeModule instance,
      UpgradeFragment fragment) {
    UpgradePagerAdapter provided = instance.provideAdapter(fragment);
    return c.b.f_2.c(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
