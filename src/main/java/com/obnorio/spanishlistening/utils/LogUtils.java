package com.obnorio.spanishlistening.utils;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public final class LogUtils {

    private static final String TAG = "SpanishListening";

    private LogUtils() {
    }

    /**
     * A null message is logged as "null".
     */
    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
