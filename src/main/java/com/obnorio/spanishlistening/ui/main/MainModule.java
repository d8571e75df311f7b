/*
 * Supplies the objects that MainActivity receives through injection. The three helpers are built
 * from the Context and the DataManager, and the view model from the DataManager and the
 * SchedulerProvider. The factory wraps that view model for ViewModelProvider.
 */
package com.obnorio.spanishlistening.ui.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.NavigationDrawer;
import com.obnorio.spanishlistening.utils.SessionManager;
import com.obnorio.spanishlistening.utils.ToolbarController;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Providers for MainActivitySubcomponent. Each call builds a new object.
 */
public class MainModule {

    /**
     * Goes into MainActivity.sessionManager.
     */
    SessionManager provideSessionManager(Context context, DataManager dataManager) {
        return new SessionManager(context, dataManager);
    }

    /**
     * Goes into MainActivity.navigationDrawer.
     */
    NavigationDrawer provideNavigationDrawer(Context context, DataManager dataManager) {
        return new NavigationDrawer(context, dataManager);
    }

    /**
     * Goes into MainActivity.toolbarController.
     */
    ToolbarController provideToolbarController(Context context, DataManager dataManager) {
        return new ToolbarController(context, dataManager);
    }

    /**
     * The provideViewModelFactory call below wraps the instance made here.
     */
    MainViewModel provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new MainViewModel(dataManager, schedulerProvider);
    }

    /**
     * MainActivity passes this factory to ViewModelProvider in onCreate to get its MainViewModel.
     */
    ViewModelProvider.Factory provideViewModelFactory(MainViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }
}
