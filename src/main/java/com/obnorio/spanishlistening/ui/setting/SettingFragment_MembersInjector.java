package com.obnorio.spanishlistening.ui.setting;

import androidx.lifecycle.ViewModelProvider;

/**
 * Direct field assignment, so SettingFragment must keep these fields non-private.
 */
public final class SettingFragment_MembersInjector {
    public static void injectViewModelFactory(SettingFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
