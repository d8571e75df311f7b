/*
 * Abstract base that keeps the description text and the app's MySeekBar as public final fields,
 * filled once from the slots a concrete binding maps. SettingSeekBarBinding passes slot 2 and slot
 * 1 respectively.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.utils.MySeekBar;

public abstract class SettingSeekBarBaseBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final MySeekBar seekBar;

    protected SettingSeekBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView descriptionText
        , MySeekBar seekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.seekBar = seekBar;
    }

}
