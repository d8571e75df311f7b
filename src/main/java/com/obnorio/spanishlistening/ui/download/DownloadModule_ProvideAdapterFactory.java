package com.obnorio.spanishlistening.ui.download;

import com.obnorio.spanishlistening.common.adapter.DownloadAdapter;

import dagger.internal.Preconditions;

/**
 * Builds the adapter through the module, then applies the non-null check.
 */
public final class DownloadModule_ProvideAdapterFactory {
    public static DownloadAdapter provideAdapter(DownloadModule instance) {
        return Preconditions.checkNotNull(instance.provideAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
