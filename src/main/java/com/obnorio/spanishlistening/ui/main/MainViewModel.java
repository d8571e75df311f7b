package com.obnorio.spanishlistening.ui.main;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * MainActivity's view model; the banner layout binds it and reads nothing from it.
 */
public class MainViewModel extends BaseViewModel<Object> {

    public MainViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
