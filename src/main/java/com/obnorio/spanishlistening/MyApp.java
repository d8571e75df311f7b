/*
 * Builds the dependency graph when the app starts and then serves its injector to Android
 * components through androidInjector().
 */
package com.obnorio.spanishlistening;

import android.app.Application;

import com.obnorio.spanishlistening.di.component.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Builds the app graph on start. Activities find their injectors through androidInjector().
 */
public class MyApp extends Application implements HasAndroidInjector {

    /**
     * Left unset until inject runs in onCreate.
     */
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the injector is set before
        // an activity asks for it.
        DaggerAppComponent.builder().application(this).build().inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
