/*
 * Holds what playlist bindings share: the RecyclerView and Toolbar found in the layout, handed
 * over by the subclass constructor, and the PlaylistViewModel field that subclasses fill in their
 * setter and read when they bind.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.ui.playlist.PlaylistViewModel;

public abstract class PlaylistBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    protected PlaylistViewModel playlistViewModel;

    protected PlaylistBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                  RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
