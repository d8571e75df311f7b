/*
 * Abstract data binding for the banner layout that exposes its FrameLayout container as a final
 * field, set once by the constructor from the view the subclass found.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BannerBinding extends ViewDataBinding {

	public final FrameLayout bannerContainer;

	protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bannerContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bannerContainer = bannerContainer;
	}
}
