package com.obnorio.spanishlistening.ui.home;

import com.obnorio.spanishlistening.common.adapter.HomeAdapter;

import dagger.internal.Preconditions;

/**
 * Builds the adapter through the module, then applies the non-null check.
 */
public final class HomeFragmentModule_ProvideAdapterFactory {
    public static HomeAdapter provideAdapter(HomeFragmentModule instance, HomeFragment fragment) {
        return Preconditions.checkNotNull(instance.provideAdapter(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
