package com.obnorio.spanishlistening.ui.conversation.avatar;

import androidx.lifecycle.ViewModelProvider;

/**
 * Direct field assignment, so AvatarFragment must keep these fields non-private.
 */
public final class AvatarFragment_MembersInjector {
    public static void injectViewModelFactory(AvatarFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
