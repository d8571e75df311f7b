/*
 * Base for the download screen binding: stores the bindable DownloadViewModel and final references
 * to the bottom navigation, the song list RecyclerView and the toolbar. These are assigned once
 * from views a subclass has resolved; DownloadFragmentBinding fills them from its mapped view
 * array.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.ui.download.DownloadViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class DownloadBindingBase extends ViewDataBinding {

    @Bindable
    protected DownloadViewModel viewModel;

    public final BottomNavigationView bottomNavigation;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * Each view argument is marked non-null, and the references never change after construction.
     */
    protected DownloadBindingBase(Object _bindingComponent, @NonNull View _root,
            int _localFieldCount
        , @NonNull BottomNavigationView bottomNavigation
        , @NonNull RecyclerView recyclerView
        , @NonNull Toolbar toolbar
            ) {

        super(_bindingComponent, _root, _localFieldCount);

        this.bottomNavigation = bottomNavigation;

        this.recyclerView = recyclerView;

        this.toolbar = toolbar;

    }

}
