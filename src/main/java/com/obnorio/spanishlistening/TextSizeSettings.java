package com.obnorio.spanishlistening;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The reading text size in force (sp), which the sentence rows read when they bind, and the log
 * lines of the player screens (android.util.Log only; there is no analytics service).
 */
public final class TextSizeSettings {

    private static final String TAG = "SpanishListening";

    /**
     * Told on the main thread when the text size changes.
     */
    public interface Listener {
        void onTextSizeChanged(int size);
    }

    /** DataManager.getTextSize()'s default, until applyTextSize gives the stored size. */
    private static int textSize = 16;
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private TextSizeSettings() {
    }

    public static int getTextSize() {
        return textSize;
    }

    /**
     * Sets the size the open and future sentence lists use (12..20 sp). The same size again
     * changes nothing.
     */
    public static void applyTextSize(int size) {
        if (size == textSize) {
            return;
        }
        textSize = size;
        for (Listener listener : listeners) {
            listener.onTextSizeChanged(size);
        }
    }

    public static void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public static void logException(Exception e) {
        Log.e(TAG, "error", e);
    }

    /** how: "button" or "no_button". */
    public static void logPlayQueueClose(String how) {
        Log.d(TAG, "play queue closed: " + how);
    }

    public static void logSongSelected(int conversationId, String name) {
        Log.d(TAG, "song selected: " + conversationId + " " + name);
    }

    /** mode: the repeat mode before the toggle ("repeat_one" or "repeat_all"). */
    public static void logRepeatMode(String mode, String screen) {
        Log.d(TAG, "repeat mode " + mode + " on " + screen);
    }

    public static void logSentenceClick(int sentenceId) {
        Log.d(TAG, "sentence click: " + sentenceId);
    }

    public static void logRecordingSentenceClick(int sentenceId) {
        Log.d(TAG, "recording sentence click: " + sentenceId);
    }

    public static void logStartRecording(int sentenceId) {
        Log.d(TAG, "start recording: " + sentenceId);
    }
}
