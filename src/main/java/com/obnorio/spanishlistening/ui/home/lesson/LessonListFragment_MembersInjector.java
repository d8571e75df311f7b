/*
 * Static setters that write the factory and the adapter into a LessonListFragment.
 */
package com.obnorio.spanishlistening.ui.home.lesson;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.common.adapter.LessonAdapter;

/**
 * Direct field assignment, so LessonListFragment must keep these fields non-private.
 */
public final class LessonListFragment_MembersInjector {
    /**
     * Needed before createViewModel reads the factory.
     */
    public static void injectViewModelFactory(LessonListFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Needed before onViewCreated, which calls setDataManager on the adapter.
     */
    public static void injectAdapter(LessonListFragment instance, LessonAdapter adapter) {
        instance.adapter = adapter;
    }
}
