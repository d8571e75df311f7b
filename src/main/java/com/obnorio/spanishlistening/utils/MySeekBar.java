package com.obnorio.spanishlistening.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The text size seek bar: 0..100 (the layout's max) with five stops, 0, 25, 50, 75 and 100.
 * ChangeSizeDialog snaps a drag to the nearest stop when it ends.
 */
public class MySeekBar extends SeekBar {

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
