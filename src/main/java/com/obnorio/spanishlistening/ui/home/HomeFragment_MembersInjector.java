/*
 * Static setters that write the factory and the adapter directly into a HomeFragment.
 */
package com.obnorio.spanishlistening.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.common.adapter.HomeAdapter;

/**
 * Direct field assignment, so HomeFragment must keep these fields non-private.
 */
public final class HomeFragment_MembersInjector {
    /**
     * Must run before createViewModel reads the factory.
     */
    public static void injectViewModelFactory(HomeFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Must run before onViewCreated hands the adapter to the view pager.
     */
    public static void injectAdapter(HomeFragment instance, HomeAdapter adapter) {
        instance.adapter = adapter;
    }
}
