/*
 * A Dagger AndroidInjector for UpgradeFragment, with a factory type that creates one per fragment
 * instance.
 */
package com.obnorio.spanishlistening.ui.setting.upgrade;

import dagger.android.AndroidInjector;

public interface UpgradeFragmentComponent extends AndroidInjector<UpgradeFragment> {
    interface Builder extends AndroidInjector.Factory<UpgradeFragment>{ }
}
