/*
 * Static setters that assign DownloadFragment's injected factory and adapter fields, one method
 * per field.
 */
package com.obnorio.spanishlistening.ui.download;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.common.adapter.DownloadAdapter;

/**
 * Direct field assignment, so DownloadFragment must keep these fields non-private.
 */
public final class DownloadFragment_MembersInjector {
    public static void injectViewModelFactory(DownloadFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAdapter(DownloadFragment instance, DownloadAdapter adapter) {
        // Must run before onViewCreated, which gives this adapter a DataManager and attaches it.
        instance.adapter = adapter;
    }
}
