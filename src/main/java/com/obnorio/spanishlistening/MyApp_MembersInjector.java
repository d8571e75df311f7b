package com.obnorio.spanishlistening;

import dagger.android.DispatchingAndroidInjector;

/**
 * Direct field assignment, so MyApp must keep the field non-private.
 */
public final class MyApp_MembersInjector {
    public static void injectDispatchingAndroidInjector(MyApp instance,
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
