package com.obnorio.spanishlistening.ui.playlist;

import dagger.android.AndroidInjector;

/**
 * Injects PlaylistFragment. DaggerAppComponent implements it and its Builder.
 */
public interface PlaylistSubcomponent extends AndroidInjector<PlaylistFragment> {
    interface Builder extends AndroidInjector.Factory<PlaylistFragment> {
    }
}
