/*
 * Exposes the close text view and the ad frame as public final fields that are set once in the
 * constructor. NativeAdBinding supplies both from its mapped view slots and binds no data to them.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base that exposes the close button and the ad container frame as fields.
 */
public abstract class NativeAdBaseBinding extends ViewDataBinding {
    public final TextView closeButton;
    public final FrameLayout adContainer;

    protected NativeAdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView closeButton
        , FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.adContainer = adContainer;
    }

}
