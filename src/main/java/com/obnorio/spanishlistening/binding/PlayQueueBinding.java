package com.obnorio.spanishlistening.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.ui.conversation.playqueue.PlayQueueViewModel;

/**
 * Base for a binding that exposes a RecyclerView and holds a PlayQueueViewModel. Subclasses
 * implement setViewModel and decide what it rebinds.
 */
public abstract class PlayQueueBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected PlayQueueViewModel viewModel;

    protected PlayQueueBinding(Object bindingComponent, View view, int localFieldCount,
                                   RecyclerView recyclerView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PlayQueueViewModel viewModel);
}
