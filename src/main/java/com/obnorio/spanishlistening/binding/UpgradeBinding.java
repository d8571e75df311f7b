/*
 * Abstract data binding for the upgrade screen, holding previous and next ImageViews and a
 * ViewPager as final fields set once by the constructor, plus a protected UpgradeViewModel for the
 * subclass to store.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class UpgradeBinding extends ViewDataBinding {

	public final ImageView prevButton;
	public final ImageView nextButton;
	public final ViewPager pager;
	protected com.obnorio.spanishlistening.ui.setting.upgrade.UpgradeViewModel viewModel;

	protected UpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView prevButton, ImageView nextButton, ViewPager pager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.prevButton = prevButton;
		this.nextButton = nextButton;
		this.pager = pager;
	}
}
