/*
 * Abstract data-binding base for a settings screen. The constructor takes the speak switch, speed
 * seek bar and status text view that a concrete subclass has mapped from the layout and stores
 * them as public final fields. A protected view model sits beside them for the subclass's
 * setViewModel to use.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.ui.conversation.settings.ConversationSettingsViewModel;

public abstract class ConversationSettingsBinding extends ViewDataBinding {
    public final Switch speakSwitch;
    public final SeekBar speedSeekBar;
    public final TextView statusText;
    protected ConversationSettingsViewModel viewModel;

    protected ConversationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Switch speakSwitch
        , SeekBar speedSeekBar
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speakSwitch = speakSwitch;
        this.speedSeekBar = speedSeekBar;
        this.statusText = statusText;
    }

    public abstract void setViewModel(ConversationSettingsViewModel viewModel);

}
