/*
 * Builds the dialog's dependencies: a ChangeSizeViewModel from the data manager and scheduler
 * provider, and a ViewModelProvider.Factory wrapping that same view-model instance.
 */
package com.obnorio.spanishlistening.ui.setting.textsize;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Provides text size dialog dependencies.
 */
public class ChangeSizeModule {

    ChangeSizeViewModel provideViewModel(DataManager dataManager,

                                         SchedulerProvider schedulerProvider) {
        // The view model reads the stored text size in its constructor, so its state is a snapshot
        // taken when this method runs.
        return new ChangeSizeViewModel(dataManager, schedulerProvider);
    }

    ViewModelProvider.Factory provideViewModelFactory(
            ChangeSizeViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }
}
