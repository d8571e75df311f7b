/*
 * Calls UpgradeModule.provideAdapter for the given fragment. Through Preconditions.checkNotNull, a
 * null adapter becomes a NullPointerException with the message shown.
 */
package com.obnorio.spanishlistening.ui.setting.upgrade;

import com.obnorio.spanishlistening.common.adapter.UpgradePagerAdapter;
import dagger.internal.Preconditions;

public final class UpgradeModule_ProvideAdapterFactory {
  public static UpgradePagerAdapter provideAdapter(UpgradeModule instance,
      UpgradeFragment fragment) {
    return Preconditions.checkNotNull(instance.provideAdapter(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
