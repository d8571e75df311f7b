package com.obnorio.spanishlistening.di.builder;

import com.obnorio.spanishlistening.ui.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Injects MainActivity. DaggerAppComponent implements it and its Builder.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    interface Builder extends AndroidInjector.Factory<MainActivity> {
    }
}
