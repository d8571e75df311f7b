/*
 * Base for the home screen binding: keeps the bindable HomeViewModel and final references to the
 * app bar, toolbar, tab layout, view pager, drawer layout, navigation view, bottom navigation,
 * bottom and content layouts, and the song name text. The constructor assigns every reference once
 * from views a subclass has already looked up, and none changes afterwards. The class declares no
 * binding logic of its own, only this shared state.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.obnorio.spanishlistening.ui.home.HomeViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeBindingBase extends ViewDataBinding {

    @Bindable
    protected HomeViewModel viewModel;

    public final AppBarLayout appBar;

    public final BottomNavigationView bottomNavigation;

    public final LinearLayout bottomLayout;

    public final DrawerLayout drawerLayout;

    public final LinearLayout contentLayout;

    public final TextView songNameText;

    public final NavigationView navigationView;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final ViewPager viewPager;

    /**
     * Arguments arrive in the order the fields are declared. Each view is marked non-null, and the
     * local field count is handed to ViewDataBinding unchanged.
     */
    protected HomeBindingBase(Object _bindingComponent, @NonNull View _root,
            int _localFieldCount
        , @NonNull AppBarLayout appBar
        , @NonNull BottomNavigationView bottomNavigation
        , @NonNull LinearLayout bottomLayout
        , @NonNull DrawerLayout drawerLayout
        , @NonNull LinearLayout contentLayout
        , @NonNull TextView songNameText
        , @NonNull NavigationView navigationView
        , @NonNull TabLayout tabLayout
        , @NonNull Toolbar toolbar
        , @NonNull ViewPager viewPager
            ) {

        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;

        this.bottomNavigation = bottomNavigation;

        this.bottomLayout = bottomLayout;

        this.drawerLayout = drawerLayout;

        this.contentLayout = contentLayout;

        this.songNameText = songNameText;

        this.navigationView = navigationView;

        this.tabLayout = tabLayout;

        this.toolbar = toolbar;

        this.viewPager = viewPager;

    }

}
