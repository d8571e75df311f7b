/*
 * Static setters that place an injected view-model factory and pager adapter into
 * UpgradeFragment's package-private fields. createViewModel and onViewCreated read these fields,
 * so both must be set before those methods run.
 */
package com.obnorio.spanishlistening.ui.setting.upgrade;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.common.adapter.UpgradePagerAdapter;

public final class UpgradeFragment_MembersInjector {
  public static void injectViewModelFactory(UpgradeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(UpgradeFragment instance, UpgradePagerAdapter adapter) {
    instance.adapter = adapter;
  }
}
