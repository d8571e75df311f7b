package com.obnorio.spanishlistening;

/**
 * The layout variable ids (what the data-binding compiler generates as BR): {@code _all} means "every
 * property", the others are the layouts' variables.
 */
public class BR {
    public static final int _all = 0;
    public static final int status = 1;
    public static final int viewModel = 2;
}
