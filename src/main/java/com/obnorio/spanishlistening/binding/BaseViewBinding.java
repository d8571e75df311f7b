/*
 * Abstract data binding with no view fields of its own, forwarding the binding component, root
 * view and observed-field count to ViewDataBinding.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

	protected BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
