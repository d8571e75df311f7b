// Small stand-in for the Android-SpinKit library's spinner view (the library is not served), written for this project.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A plain (indeterminate, default-style) progress bar in place of SpinKit's animated spinner. */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
