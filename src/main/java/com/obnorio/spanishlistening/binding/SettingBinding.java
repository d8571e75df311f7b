/*
 * Abstract data binding for the settings screen that holds the bottom navigation, three switches,
 * two row layouts and the toolbar as final fields, each set once by the constructor from views the
 * subclass found while mapping the layout. The view model field is protected so the implementing
 * subclass can store it when the model is set and read it while rebinding and handling clicks.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SettingBinding extends ViewDataBinding {

	public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
	public final SwitchCompat headsetSwitch;
	public final SwitchCompat nightModeSwitch;
	public final SwitchCompat notificationSwitch;
	public final RelativeLayout headsetLayout;
	public final RelativeLayout notificationLayout;
	public final Toolbar toolbar;
	/**
	 * Null until setViewModel() runs, so the implementing subclass checks it for null before every
	 * use in clicks and rebinding.
	 */
	protected com.obnorio.spanishlistening.ui.setting.SettingViewModel viewModel;

	protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation, SwitchCompat headsetSwitch, SwitchCompat nightModeSwitch, SwitchCompat notificationSwitch, RelativeLayout headsetLayout, RelativeLayout notificationLayout, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomNavigation = bottomNavigation;
		this.headsetSwitch = headsetSwitch;
		this.nightModeSwitch = nightModeSwitch;
		this.notificationSwitch = notificationSwitch;
		this.headsetLayout = headsetLayout;
		this.notificationLayout = notificationLayout;
		this.toolbar = toolbar;
	}
}
