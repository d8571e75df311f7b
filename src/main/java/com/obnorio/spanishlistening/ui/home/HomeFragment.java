/*
 * Assembles the home screen from an injected view model factory and pager adapter. createViewModel
 * is the only place the viewModel field is set, so it must run before onCreate, onViewCreated or
 * onDestroyView dereference it. onViewCreated connects the tabs, the drawer, the bottom navigation
 * and the shared AudioPlayer; onDestroyView detaches the player again. When the mini player bar is
 * tapped, the view model calls openConversation, which forwards the lesson to a MainActivity host.
 */
package com.obnorio.spanishlistening.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.HomeBindingBase;
import com.obnorio.spanishlistening.common.adapter.HomeAdapter;
import com.obnorio.spanishlistening.common.base.BaseFragment;
import com.obnorio.spanishlistening.ui.main.MainActivity;
import com.obnorio.spanishlistening.utils.AudioPlayer;

/**
 * Home screen: tabs of lesson lists, the drawer, the bottom navigation and the mini player bar.
 * Drawer and bottom navigation items go to MainActivity.onBottomNavigationSelected.
 */
public class HomeFragment extends BaseFragment<HomeBindingBase, HomeViewModel> implements HomeNavigator {

    /**
     * Set by HomeFragment_MembersInjector, and read only by createViewModel.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Set by the injector; onViewCreated makes it the view pager's adapter.
     */
    HomeAdapter adapter;

    private HomeViewModel viewModel;

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomeViewModel createViewModel() {
        // ViewModelProvider keeps one HomeViewModel per fragment store, so the factory is
        // consulted only when none is stored yet.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model calls openConversation through this navigator when the mini player bar is
        // tapped.
        viewModel.setNavigator(this);
        viewModel.title.set(getString(R.string.title_home));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final HomeBindingBase binding = getViewDataBinding();

        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter is set
        // first.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.toolbar.setNavigationOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        // Marks Home as the checked drawer item; picking it again reaches navigate, which ignores
        // it.
        binding.navigationView.setCheckedItem(R.id.nav_home);
        binding.navigationView.setNavigationItemSelectedListener(item -> {
            // The drawer closes for every pick, including Home, where nothing else happens.
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            navigate(item.getItemId());
            return true;
        });

        // Only a MainActivity host wires the bottom navigation, with nav_home as this screen's own
        // item.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setUpBottomNavigation(binding.bottomNavigation, R.id.nav_home);
        }

        // attachPlayer first detaches any earlier player, so a view created again still leaves a
        // single listener registration.
        viewModel.attachPlayer(AudioPlayer.getInstance(requireContext()));
    }

    @Override
    public void onDestroyView() {
        // Detached before super; onCleared detaches too, and that second call does nothing because
        // player is already null.
        viewModel.detachPlayer();
        super.onDestroyView();
    }

    @Override
    public void openConversation(int lessonId, int level) {
        FragmentActivity activity = getActivity();
        // A missing or different host makes the tap do nothing.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openConversation(lessonId, level);
        }
    }

    /**
     * Home is already shown, so its own item does nothing.
     */
    private void navigate(int itemId) {
        FragmentActivity activity = getActivity();
        // Any other item, for example nav_playlist, makes MainActivity replace this fragment.
        if (itemId != R.id.nav_home && activity instanceof MainActivity) {
            ((MainActivity) activity).onBottomNavigationSelected(itemId);
        }
    }
}
