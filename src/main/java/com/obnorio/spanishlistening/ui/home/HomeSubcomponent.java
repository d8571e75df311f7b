package com.obnorio.spanishlistening.ui.home;

import dagger.android.AndroidInjector;

/**
 * Injects HomeFragment. DaggerAppComponent implements it and its Builder.
 */
public interface HomeSubcomponent extends AndroidInjector<HomeFragment> {
    interface Builder extends AndroidInjector.Factory<HomeFragment> {
    }
}
