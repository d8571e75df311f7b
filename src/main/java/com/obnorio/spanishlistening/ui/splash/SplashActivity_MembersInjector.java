package com.obnorio.spanishlistening.ui.splash;

import androidx.lifecycle.ViewModelProvider;

/**
 * Direct field assignment, so SplashActivity must keep the field non-private.
 */
public final class SplashActivity_MembersInjector {
    public static void injectViewModelFactory(SplashActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
