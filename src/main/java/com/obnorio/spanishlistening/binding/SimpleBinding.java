/*
 * Abstract base with no views or variables of its own; it only forwards the binding component,
 * root and local field count to ViewDataBinding.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {

    protected SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
