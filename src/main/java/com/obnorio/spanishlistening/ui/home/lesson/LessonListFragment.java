/*
 * Shows one tab's lessons. newInstance stores level and series in the arguments, and the injected
 * factory and adapter supply the view model and the list. onViewCreated gives the adapter the view
 * model's DataManager, attaches it, runs the base setup, wires pull to refresh to refresh, and
 * then starts loading with the stored level and series.
 */
package com.obnorio.spanishlistening.ui.home.lesson;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.RecyclerRefreshBinding;
import com.obnorio.spanishlistening.common.adapter.LessonAdapter;
import com.obnorio.spanishlistening.common.base.BaseFragment;

/**
 * One home tab: the lessons of a level and series, with pull to refresh.
 */
public class LessonListFragment extends BaseFragment<RecyclerRefreshBinding, LessonListViewModel> {

    /**
     * Argument keys; onViewCreated reads them back.
     */
    private static final String ARG_LEVEL = "level";
    private static final String ARG_SERIES = "series";

    /**
     * Set by LessonListFragment_MembersInjector before createViewModel reads it.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Set by the injector; onViewCreated attaches it to the recycler view.
     */
    LessonAdapter adapter;

    /**
     * Assigned only by createViewModel; onViewCreated dereferences it.
     */
    private LessonListViewModel viewModel;

    public static LessonListFragment newInstance(int level, int series) {
        Bundle args = new Bundle();
        args.putInt(ARG_LEVEL, level);
        args.putInt(ARG_SERIES, series);
        LessonListFragment fragment = new LessonListFragment();
        // The arguments are restored with a re-created fragment, so level and series survive a
        // restore.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson_list;
    }

    @Override
    public LessonListViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LessonListViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerRefreshBinding binding = getViewDataBinding();
        // The adapter gets the same DataManager that the view model loads from.
        adapter.setDataManager(viewModel.getDataManager());
        // The adapter is set before the first binding pass, so the bound list reaches it.
        binding.recyclerView.setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
        // The binding shows the pull spinner while the lessons load.
        binding.swipeRefresh.setOnRefreshListener(viewModel::refresh);

        Bundle args = requireArguments();
        // requireArguments throws if no arguments were set; the default of 1 applies only to a
        // bundle without these keys.
        viewModel.start(args.getInt(ARG_LEVEL, 1), args.getInt(ARG_SERIES, 1));
    }
}
