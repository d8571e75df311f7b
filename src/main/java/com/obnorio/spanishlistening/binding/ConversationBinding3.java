package com.obnorio.spanishlistening.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.ui.conversation.playqueue.PlayQueueViewModel;

/**
 * Base for a binding that exposes a RecyclerView and holds a PlayQueueViewModel. Subclasses
 * implement setConversationItem and decide what it rebinds.
 */
public abstract class ConversationBinding3 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected PlayQueueViewModel conversationItem;

    protected ConversationBinding3(Object bindingComponent, View view, int localFieldCount,
                                   RecyclerView recyclerView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setConversationItem(PlayQueueViewModel conversationItem);
}
