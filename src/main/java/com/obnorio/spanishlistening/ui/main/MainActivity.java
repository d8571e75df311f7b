package com.obnorio.spanishlistening.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.BannerBinding;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.ui.download.DownloadFragment;
import com.obnorio.spanishlistening.ui.home.HomeFragment;
import com.obnorio.spanishlistening.ui.playlist.PlaylistFragment;
import com.obnorio.spanishlistening.ui.setting.SettingFragment;
import com.obnorio.spanishlistening.ui.setting.upgrade.UpgradeFragment;
import com.obnorio.spanishlistening.utils.NavigationDrawer;
import com.obnorio.spanishlistening.utils.SessionManager;
import com.obnorio.spanishlistening.utils.ToolbarController;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Hosts every screen in R.id.container. The main screens replace each other; the conversation
 * and upgrade screens go on the back stack. Its injector is the one the fragments use.
 */
public class MainActivity extends AppCompatActivity implements HasAndroidInjector {

    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    ViewModelProvider.Factory viewModelFactory;
    NavigationDrawer navigationDrawer;
    ToolbarController toolbarController;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        BannerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setVariable(BR.viewModel,
                new ViewModelProvider(this, viewModelFactory).get(MainViewModel.class));
        binding.executePendingBindings();
        // No ad service is built in, so the banner area stays hidden.
        binding.bannerContainer.setVisibility(View.GONE);

        // After a re-creation the fragment manager restores the shown screen itself.
        if (savedInstanceState == null) {
            showHome();
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    public void showHome() {
        replace(new HomeFragment());
    }

    public void showPlaylist() {
        replace(new PlaylistFragment());
    }

    public void showDownloads() {
        replace(new DownloadFragment());
    }

    public void showSettings() {
        replace(new SettingFragment());
    }

    /**
     * The bottom navigation of the home, download and setting screens: shownItemId, the screen's
     * own item, is selected before the listener is set, so it does not navigate; the other items
     * go to onBottomNavigationSelected.
     */
    public void setUpBottomNavigation(BottomNavigationView navigation, int shownItemId) {
        navigation.setSelectedItemId(shownItemId);
        navigation.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() != shownItemId) {
                onBottomNavigationSelected(item.getItemId());
            }
            return true;
        });
    }

    /**
     * Called by the bottom navigation of the home, download and setting screens, and the home
     * drawer.
     */
    public void onBottomNavigationSelected(int itemId) {
        if (itemId == R.id.nav_home) {
            showHome();
        } else if (itemId == R.id.nav_playlist) {
            showPlaylist();
        } else if (itemId == R.id.nav_download) {
            showDownloads();
        } else if (itemId == R.id.nav_setting) {
            showSettings();
        }
    }

    public void openConversation(int lessonId, int level) {
        push(ConversationFragment.newInstance(lessonId, level));
    }

    public void openUpgrade(boolean autoShow) {
        UpgradeFragment fragment = new UpgradeFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("autoShow", autoShow);
        fragment.setArguments(arguments);
        push(fragment);
    }

    /**
     * The upgrade screen's Skip: back to the screen below it.
     */
    public void skipUpgrade() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * UpgradeFragment reports here when a screen it opened by itself closes; nothing waits on it.
     */
    public void onAutoUpgradeClosed() {
    }

    private void replace(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    private void push(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
