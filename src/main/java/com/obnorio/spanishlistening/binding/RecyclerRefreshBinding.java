/*
 * Base for bindings built around a swipe-refresh container and a recycler view. It exposes both
 * views to callers and holds the LessonListViewModel that a subclass binds, passing the
 * observable-slot count to ViewDataBinding.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnorio.spanishlistening.ui.home.lesson.LessonListViewModel;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected LessonListViewModel viewModel;

    protected RecyclerRefreshBinding(Object bindingComponent, View root, int localFieldCount, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }
}
