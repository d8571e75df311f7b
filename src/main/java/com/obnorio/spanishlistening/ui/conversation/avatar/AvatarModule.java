/*
 * Builds AvatarFragment's view model from the data manager and schedulers, and the factory that
 * wraps it.
 */
package com.obnorio.spanishlistening.ui.conversation.avatar;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Providers for AvatarSubcomponent.
 */
public class AvatarModule {

    AvatarViewModel provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new AvatarViewModel(dataManager, schedulerProvider);
    }

    /**
     * A ViewModelProvider given this factory calls it only while its store holds no
     * AvatarViewModel yet.
     */
    ViewModelProvider.Factory provideViewModelFactory(AvatarViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }
}
