package com.obnorio.spanishlistening.ui.home.lesson;

import com.obnorio.spanishlistening.common.adapter.LessonAdapter;

import dagger.internal.Preconditions;

/**
 * Builds the adapter through the module, then applies the non-null check.
 */
public final class LessonListModule_ProvideAdapterFactory {
    public static LessonAdapter provideAdapter(LessonListModule instance) {
        return Preconditions.checkNotNull(instance.provideAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
