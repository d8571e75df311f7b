package com.obnorio.spanishlistening.ui.conversation.avatar;

import dagger.android.AndroidInjector;

/**
 * Injects AvatarFragment. DaggerAppComponent implements it and its Builder.
 */
public interface AvatarSubcomponent extends AndroidInjector<AvatarFragment> {
    interface Builder extends AndroidInjector.Factory<AvatarFragment> {
    }
}
