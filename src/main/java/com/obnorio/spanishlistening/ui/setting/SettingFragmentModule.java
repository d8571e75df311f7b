/*
 * Builds the settings screen's view model over the data manager and scheduler provider, and the
 * factory wrapping it. SettingFragment_MembersInjector assigns that factory straight to the
 * fragment's viewModelFactory field. No adapter is provided for this screen.
 */
package com.obnorio.spanishlistening.ui.setting;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Providers for SettingFragmentSubcomponent.
 */
public class SettingFragmentModule {

    SettingViewModel provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new SettingViewModel(dataManager, schedulerProvider);
    }

    ViewModelProvider.Factory provideViewModelFactory(SettingViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }
}
