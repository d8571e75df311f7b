/*
 * Static setters, one for each injected MainActivity field; each is a plain assignment with no
 * check of its own.
 */
package com.obnorio.spanishlistening.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.utils.NavigationDrawer;
import com.obnorio.spanishlistening.utils.SessionManager;
import com.obnorio.spanishlistening.utils.ToolbarController;

import dagger.android.DispatchingAndroidInjector;

/**
 * Direct field assignment, so MainActivity must keep these fields non-private.
 */
public final class MainActivity_MembersInjector {
    /**
     * androidInjector returns this field, so it must be set before any fragment asks the activity
     * for its injector.
     */
    public static void injectDispatchingAndroidInjector(MainActivity instance,
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * onCreate reads it right after AndroidInjection.inject, to obtain MainViewModel from
     * ViewModelProvider.
     */
    public static void injectViewModelFactory(MainActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Comes from MainModule.provideNavigationDrawer, built from the context and DataManager.
     */
    public static void injectNavigationDrawer(MainActivity instance,
            NavigationDrawer navigationDrawer) {
        instance.navigationDrawer = navigationDrawer;
    }

    /**
     * Comes from MainModule.provideToolbarController.
     */
    public static void injectToolbarController(MainActivity instance,
            ToolbarController toolbarController) {
        instance.toolbarController = toolbarController;
    }

    /**
     * Comes from MainModule.provideSessionManager.
     */
    public static void injectSessionManager(MainActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
