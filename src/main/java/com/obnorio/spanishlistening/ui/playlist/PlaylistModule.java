/*
 * Builds the playlist screen's objects: a PlaylistViewModel over the data manager and scheduler
 * provider, and a factory wrapping that view model. It also builds an empty LessonAdapter, the
 * same adapter type as the lesson list's, which PlaylistModule_ProvideAdapterFactory null-checks.
 */
package com.obnorio.spanishlistening.ui.playlist;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.common.adapter.LessonAdapter;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Providers for PlaylistSubcomponent.
 */
public class PlaylistModule {

    /**
     * The adapter starts empty; the fragment fills it from its view model.
     */
    LessonAdapter provideAdapter() {
        return new LessonAdapter();
    }

    PlaylistViewModel provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new PlaylistViewModel(dataManager, schedulerProvider);
    }

    ViewModelProvider.Factory provideViewModelFactory(PlaylistViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }
}
