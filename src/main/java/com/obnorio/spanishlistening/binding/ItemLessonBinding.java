/*
 * Declares the binding for the item_lesson layout, holding its icon and container views and a
 * LessonItemViewModel slot. Subclasses implement setViewModel, and the static inflate methods
 * create an instance from that layout.
 */
package com.obnorio.spanishlistening.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.viewmodel.item.LessonItemViewModel;

public abstract class ItemLessonBinding extends ViewDataBinding {
    public final ImageView icon;
    public final LinearLayout container;
    protected LessonItemViewModel mViewModel;

    protected ItemLessonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
    }

    public abstract void setViewModel(LessonItemViewModel viewModel);

    /**
     * Uses the library's default binding component, so callers need not supply one.
     */
    public static ItemLessonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLessonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates item_lesson and casts the result; the cast fails if that layout is bound to a
        // different binding class.
        return (ItemLessonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_lesson, root, attachToRoot, bindingComponent);
    }
}
