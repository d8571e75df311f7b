package com.obnorio.spanishlistening.ui.setting;

import dagger.android.AndroidInjector;

/**
 * Injects SettingFragment. DaggerAppComponent implements it and its Builder.
 */
public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    interface Builder extends AndroidInjector.Factory<SettingFragment> {
    }
}
