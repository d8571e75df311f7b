/*
 * Declares a layout binding that holds one RecyclerView and a SpeakViewModel field, leaving the
 * binding logic to subclasses such as SentenceListBinding.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.ui.conversation.speak.SpeakViewModel;

public abstract class RecyclerViewBinding extends ViewDataBinding
    {

    /**
     * Protected so a subclass can set it in setViewModel and read it during executeBindings().
     */
    @Nullable
    protected SpeakViewModel viewModel;
    @NonNull
    public final RecyclerView mRecyclerView;

    protected RecyclerViewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , RecyclerView recyclerViewParam
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = recyclerViewParam;
    }

}
