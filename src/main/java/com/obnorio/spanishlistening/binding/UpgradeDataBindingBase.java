/*
 * Base for the upgrade-data layout binding: keeps a bindable Integer status and fixed references
 * to the content layout, the button layout and the scroll view, all assigned once in the
 * constructor.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UpgradeDataBindingBase extends ViewDataBinding {

    @Bindable
    protected Integer status;

    public final LinearLayout contentLayout;

    public final LinearLayout buttonLayout;

    public final ScrollView scrollView;

    protected UpgradeDataBindingBase(Object _bindingComponent, @NonNull View _root,
            int _localFieldCount
        , @NonNull LinearLayout contentLayout
        , @NonNull LinearLayout buttonLayout
        , @NonNull ScrollView scrollView
            ) {

        super(_bindingComponent, _root, _localFieldCount);

        this.contentLayout = contentLayout;

        this.buttonLayout = buttonLayout;

        this.scrollView = scrollView;

    }

    /**
     * Abstract so that a containing binding can push a status in. CardItemBinding calls it during
     * its own executeBindings, before running this binding.
     */
    public abstract void setStatus(@Nullable Integer Status);
}
