/*
 * Dagger fills viewModelFactory and adapter, and createViewModel obtains the view model through
 * that factory. onViewCreated attaches the adapter, the player and the bottom navigation, and
 * onResume asks the view model to read the downloads again.
 */
package com.obnorio.spanishlistening.ui.download;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.DownloadBindingBase;
import com.obnorio.spanishlistening.common.adapter.DownloadAdapter;
import com.obnorio.spanishlistening.common.base.BaseFragment;
import com.obnorio.spanishlistening.ui.main.MainActivity;
import com.obnorio.spanishlistening.utils.AudioPlayer;

/**
 * The downloads: downloaded conversations, reloaded each time the screen resumes. Bottom
 * navigation items go to MainActivity.onBottomNavigationSelected.
 */
public class DownloadFragment extends BaseFragment<DownloadBindingBase, DownloadViewModel> {

    ViewModelProvider.Factory viewModelFactory;
    DownloadAdapter adapter;

    private DownloadViewModel viewModel;

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download;
    }

    @Override
    public DownloadViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DownloadViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        DownloadBindingBase binding = getViewDataBinding();
        // Gives the adapter the same DataManager the view model reads from, before the adapter is
        // attached.
        adapter.setDataManager(viewModel.getDataManager());
        // The adapter is set before the first binding pass, so the bound list reaches it.
        binding.recyclerView.setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
        // Sets the shared AudioPlayer from getInstance; the view model's play-all action does
        // nothing until this is set.
        viewModel.setPlayer(AudioPlayer.getInstance(requireContext()));

        // Under any other host activity the bottom bar is left unwired.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setUpBottomNavigation(binding.bottomNavigation, R.id.nav_download);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the screen, so files downloaded or deleted elsewhere show up;
        // every call adds a new subscription.
        viewModel.loadSongs();
    }
}
