package com.obnorio.spanishlistening.ui.splash;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * SplashActivity's view model; the splash layout binds it and reads nothing from it.
 */
public class SplashViewModel extends BaseViewModel<Object> {

    public SplashViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
