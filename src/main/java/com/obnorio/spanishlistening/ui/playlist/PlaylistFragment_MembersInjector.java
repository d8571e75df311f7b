/*
 * Assigns PlaylistFragment's injected fields, and each static method sets exactly one field.
 */
package com.obnorio.spanishlistening.ui.playlist;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.common.adapter.LessonAdapter;

/**
 * Direct field assignment, so PlaylistFragment must keep these fields non-private.
 */
public final class PlaylistFragment_MembersInjector {
    /**
     * Overwrites any earlier value and stores a null argument as is.
     */
    public static void injectViewModelFactory(PlaylistFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAdapter(PlaylistFragment instance, LessonAdapter adapter) {
        instance.adapter = adapter;
    }
}
