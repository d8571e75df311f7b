package com.obnorio.spanishlistening.ui.download;

import dagger.android.AndroidInjector;

/**
 * Injects DownloadFragment. DaggerAppComponent implements it and its Builder.
 */
public interface DownloadFragmentSubcomponent extends AndroidInjector<DownloadFragment> {
    interface Builder extends AndroidInjector.Factory<DownloadFragment> {
    }
}
