/*
 * Builds the download screen's objects: a DownloadViewModel over the data manager and scheduler
 * provider, a factory wrapping that one view model, and an empty DownloadAdapter, which
 * DownloadModule_ProvideAdapterFactory null-checks.
 */
package com.obnorio.spanishlistening.ui.download;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.common.adapter.DownloadAdapter;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Providers for DownloadFragmentSubcomponent.
 */
public class DownloadModule {

    /**
     * The adapter starts empty; the fragment fills it from its view model.
     */
    DownloadAdapter provideAdapter() {
        return new DownloadAdapter();
    }

    DownloadViewModel provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        // No player is set here, so onActionClick does nothing until setPlayer gives the view
        // model one.
        return new DownloadViewModel(dataManager, schedulerProvider);
    }

    ViewModelProvider.Factory provideViewModelFactory(DownloadViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }
}
