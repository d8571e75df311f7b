package com.obnorio.spanishlistening.utils;

import android.content.Context;

import com.obnorio.spanishlistening.data.DataManager;

/**
 * Injected into MainActivity; nothing calls it yet, so it only keeps what it is built from.
 */
public class SessionManager {

    private final Context context;
    private final DataManager dataManager;

    public SessionManager(Context context, DataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }
}
