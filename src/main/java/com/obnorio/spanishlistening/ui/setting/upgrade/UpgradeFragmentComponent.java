package com.obnorio.spanishlistening.ui.setting.upgrade;

/**
 * Component for injecting UpgradeFragment. Builder is its matching builder type.
 */
public interface UpgradeFragmentComponent extends c.a.b_2<UpgradeFragment> {
    interface Builder extends c.a.b_2.a_2<UpgradeFragment>{ }
}
