package com.obnorio.spanishlistening.di.component;

import android.app.Application;

import com.obnorio.spanishlistening.MyApp;

/**
 * The app graph, implemented by DaggerAppComponent, written by hand. It carries no Dagger
 * annotations, so no processor regenerates that class.
 */
public interface AppComponent {

    void inject(MyApp app);

    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }
}
