/*
 * Supplies SplashActivity's view model and a factory that serves that same instance.
 */
package com.obnorio.spanishlistening.ui.splash;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Providers for SplashActivitySubcomponent.
 */
public class SplashModule {

    SplashViewModel provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        // Each call builds a new SplashViewModel.
        return new SplashViewModel(dataManager, schedulerProvider);
    }

    ViewModelProvider.Factory provideViewModelFactory(SplashViewModel viewModel) {
        // The factory wraps the given instance rather than creating its own.
        return new ViewModelFactory<>(viewModel);
    }
}
