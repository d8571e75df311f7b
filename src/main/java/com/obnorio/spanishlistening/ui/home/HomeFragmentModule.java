/*
 * Builds the home screen's objects: a HomeViewModel over the data manager and scheduler provider,
 * and a factory wrapping that view model. It also builds a HomeAdapter tied to the fragment being
 * injected, which HomeFragmentModule_ProvideAdapterFactory passes in and null-checks.
 */
package com.obnorio.spanishlistening.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.common.adapter.HomeAdapter;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Providers for HomeSubcomponent.
 */
public class HomeFragmentModule {

    /**
     * Each call creates a new adapter for the given fragment.
     */
    HomeAdapter provideAdapter(HomeFragment fragment) {
        return new HomeAdapter(fragment);
    }

    HomeViewModel provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new HomeViewModel(dataManager, schedulerProvider);
    }

    ViewModelProvider.Factory provideViewModelFactory(HomeViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }
}
