package com.obnorio.spanishlistening.utils;

/**
 * String checks shared by the models.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null, "" and text of only whitespace.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
