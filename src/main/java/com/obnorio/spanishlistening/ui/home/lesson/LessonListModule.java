/*
 * Builds the lesson list's objects: a LessonListViewModel over the data manager and scheduler
 * provider, a factory wrapping that view model, and an empty LessonAdapter, which
 * LessonListModule_ProvideAdapterFactory null-checks.
 */
package com.obnorio.spanishlistening.ui.home.lesson;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.common.adapter.LessonAdapter;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Providers for LessonListSubcomponent.
 */
public class LessonListModule {

    /**
     * The adapter starts empty; the fragment fills it from its view model.
     */
    LessonAdapter provideAdapter() {
        return new LessonAdapter();
    }

    LessonListViewModel provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        // The new view model has no level or series and loads nothing until start(level, series)
        // is called; later calls of start are ignored.
        return new LessonListViewModel(dataManager, schedulerProvider);
    }

    ViewModelProvider.Factory provideViewModelFactory(LessonListViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }
}
