package com.obnorio.spanishlistening.ui.download;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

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
        return 2;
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
        super.onViewCreated(view, savedInstanceState);
        DownloadBindingBase binding = getViewDataBinding();
        if (binding.recyclerView.getLayoutManager() == null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        adapter.setDataManager(viewModel.getDataManager());
        binding.recyclerView.setAdapter(adapter);
        // The binding ran before the adapter was set, so the current rows are given here.
        adapter.setSongs(viewModel.songs);
        viewModel.setPlayer(AudioPlayer.getInstance(requireContext()));

        // Selected before the listener is set, so it does not navigate.
        binding.bottomNavigation.setSelectedItemId(R.id.nav_download);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            FragmentActivity activity = getActivity();
            if (item.getItemId() != R.id.nav_download && activity instanceof MainActivity) {
                ((MainActivity) activity).onBottomNavigationSelected(item.getItemId());
            }
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadSongs();
    }
}
