package com.obnorio.spanishlistening.ui.home.lesson;

import dagger.android.AndroidInjector;

/**
 * Injects LessonListFragment. DaggerAppComponent implements it and its Builder.
 */
public interface LessonListSubcomponent extends AndroidInjector<LessonListFragment> {
    interface Builder extends AndroidInjector.Factory<LessonListFragment> {
    }
}
