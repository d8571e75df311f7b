package com.obnorio.spanishlistening.di.builder;

import com.obnorio.spanishlistening.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Injects SplashActivity. DaggerAppComponent implements it and its Builder.
 */
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    interface Builder extends AndroidInjector.Factory<SplashActivity> {
    }
}
