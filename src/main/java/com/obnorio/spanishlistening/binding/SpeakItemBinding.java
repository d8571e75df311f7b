/*
 * Abstract binding for a conversation sentence row. It exposes the icon, row layout, speaker,
 * sentence and translation views as public final fields, plus a SentenceHandler model that a
 * subclass sets through setViewModel. The static helpers inflate R.layout.item_conversation_speak
 * and return the binding created for that layout.
 */
package com.obnorio.spanishlistening.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.common.adapter.SentenceHandler;

public abstract class SpeakItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final LinearLayout itemLayout;
    public final TextView speakerText;
    public final TextView sentenceText;
    public final TextView translationText;
    protected SentenceHandler viewModel;

    protected SpeakItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , LinearLayout itemLayout
        , TextView speakerText
        , TextView sentenceText
        , TextView translationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.itemLayout = itemLayout;
        this.speakerText = speakerText;
        this.sentenceText = sentenceText;
        this.translationText = translationText;
    }

    /**
     * Uses the default binding component from DataBindingUtil; root and attachToRoot have the same
     * meaning as in LayoutInflater.inflate.
     */
    public static SpeakItemBinding inflateSpeakItem(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateSpeakItemWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeakItemBinding inflateSpeakItemWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast holds only if the binding created for item_conversation_speak is a
        // SpeakItemBinding; any other type throws ClassCastException.
        return (SpeakItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_conversation_speak, root, attachToRoot, component);
    }

    public abstract void setViewModel(SentenceHandler viewModel);

}
