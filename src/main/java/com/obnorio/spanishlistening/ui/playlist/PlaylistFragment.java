/*
 * Shows the bookmarked lessons in a RecyclerView bound to PlaylistViewModel. viewModelFactory and
 * adapter must be injected before createViewModel runs. createViewModel must run before
 * onViewCreated and onResume, because both read the stored viewModel. onViewCreated wires the
 * adapter and the toolbar arrow, and onResume starts a reload.
 */
package com.obnorio.spanishlistening.ui.playlist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.PlaylistBaseBinding;
import com.obnorio.spanishlistening.common.adapter.LessonAdapter;
import com.obnorio.spanishlistening.common.base.BaseFragment;
import com.obnorio.spanishlistening.ui.main.MainActivity;

/**
 * The playlist: bookmarked lessons, reloaded each time the screen resumes.
 */
public class PlaylistFragment extends BaseFragment<PlaylistBaseBinding, PlaylistViewModel> {

    /**
     * Assigned directly by PlaylistFragment_MembersInjector, and read once in createViewModel.
     */
    ViewModelProvider.Factory viewModelFactory;
    LessonAdapter adapter;

    /**
     * Null until createViewModel stores the provider's instance.
     */
    private PlaylistViewModel viewModel;

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_playlist;
    }

    @Override
    public PlaylistViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PlaylistViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        PlaylistBaseBinding binding = getViewDataBinding();
        // Gives the adapter the same DataManager the view model reads from.
        adapter.setDataManager(viewModel.getDataManager());
        // The adapter is set before the first binding pass, so the bound list reaches it.
        binding.recyclerView.setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
        // The playlist has no bottom navigation: its toolbar arrow goes back home.
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.toolbar.setNavigationOnClickListener(v -> {
            // Under any other host activity the arrow does nothing.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showHome();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, and each run replaces the list with the current cache contents.
        viewModel.loadLessons();
    }
}
