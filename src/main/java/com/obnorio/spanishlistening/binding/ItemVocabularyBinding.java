/*
 * Holds the four views of a vocabulary list item and the ConversationItemState they display, and
 * leaves the binding logic to a subclass through setVocabulary. The inflate methods build it from
 * R.layout.item_vocabulary; the shorter one supplies the default binding component.
 */
package com.obnorio.spanishlistening.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.viewmodel.item.ConversationItemState;

public abstract class ItemVocabularyBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    protected ConversationItemState viewModel;

    protected ItemVocabularyBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView titleView, TextView subtitleView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @NonNull
    public static ItemVocabularyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVocabularyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemVocabularyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vocabulary, root, attachToRoot, component);
    }

    /**
     * Declared abstract so the concrete binding decides how the item's state reaches the views.
     * The annotation allows null.
     */
    public abstract void setVocabulary(@Nullable ConversationItemState conversationItemState);
}
