/*
 * Settings screen bound to SettingViewModel, which calls back into this fragment through
 * SettingNavigator. viewModel must exist by the time super.onCreate returns, because the navigator
 * is registered on it right after. onViewCreated fills the status text and sets the three switches
 * from DataManager before it attaches listeners that store each change. The fragment then joins
 * the activity's bottom navigation.
 */
package com.obnorio.spanishlistening.ui.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.SettingBinding;
import com.obnorio.spanishlistening.common.base.BaseFragment;
import com.obnorio.spanishlistening.ui.main.MainActivity;
import com.obnorio.spanishlistening.ui.setting.textsize.ChangeSizeDialog;
import com.obnorio.spanishlistening.utils.LogUtils;

/**
 * The settings screen. The switches start from the stored values and store each change. The text
 * size sheet reports to this fragment (request code 1111) when it closes. Bottom navigation items
 * go to MainActivity.onBottomNavigationSelected.
 */
public class SettingFragment extends BaseFragment<SettingBinding, SettingViewModel> implements SettingNavigator {

    /**
     * The request code that both openTextSize and onActivityResult use.
     */
    public static final int REQUEST_TEXT_SIZE = 1111;

    /**
     * Assigned by SettingFragment_MembersInjector, and it must be set before createViewModel.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Assigned in createViewModel and read by the lifecycle callbacks.
     */
    private SettingViewModel viewModel;

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public SettingViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SettingViewModel.class);
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the view model's item clicks would have no navigator to call.
        viewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettingBinding binding = getViewDataBinding();
        // Reads the stored size again on every view creation.
        viewModel.updateStatus(getString(R.string.title_text_size));

        // Set before the listeners, so only the user's changes are stored.
        binding.notificationSwitch.setChecked(viewModel.getDataManager().isNotificationEnabled());
        binding.headsetSwitch.setChecked(viewModel.getDataManager().isHeadset());
        binding.nightModeSwitch.setChecked(viewModel.getDataManager().isNightMode());
        // From here on, any change of checked state is written through, whether it comes from the
        // user or from code.
        binding.notificationSwitch.setOnCheckedChangeListener(
                (button, checked) -> viewModel.setNotification(checked));
        binding.headsetSwitch.setOnCheckedChangeListener(
                (button, checked) -> viewModel.setHeadset(checked));
        binding.nightModeSwitch.setOnCheckedChangeListener(
                (button, checked) -> viewModel.setNightMode(checked));

        // Under a host other than MainActivity, the bottom navigation stays unconnected.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setUpBottomNavigation(binding.bottomNavigation, R.id.nav_setting);
        }
    }

    /**
     * The text size sheet reports only its closing; the size it stored is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Runs for every result, but only REQUEST_TEXT_SIZE refreshes the status text. resultCode
        // and data are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TEXT_SIZE) {
            viewModel.updateStatus(getString(R.string.title_text_size));
        }
    }

    @Override
    public void openTextSize() {
        ChangeSizeDialog dialog = new ChangeSizeDialog();
        // Makes this fragment the dialog's target under REQUEST_TEXT_SIZE, the code
        // onActivityResult checks.
        dialog.setTargetFragment(this, REQUEST_TEXT_SIZE);
        // Uses the parent fragment manager, which is the manager that holds this fragment.
        dialog.showSizeDialog(getParentFragmentManager());
    }

    @Override
    public void openUpgrade() {
        FragmentActivity activity = getActivity();
        // Outside MainActivity the tap does nothing.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openUpgrade(false);
        }
    }

    /**
     * Opens the app's store page (the store app takes the link when installed).
     */
    @Override
    public void rateApp() {
        try {
            // The link is built from the running app's package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName())));
        } catch (ActivityNotFoundException e) {
            // When no app can open the link, the failure is only logged.
            LogUtils.log(e.toString());
        }
    }

    @Override
    public void shareApp() {
        // A plain-text share of share_text, and the chooser asks for the target app each time.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
        startActivity(Intent.createChooser(intent, getString(R.string.setting_share_app)));
    }

    @Override
    public void toggleNotification() {
        // toggle() fires the listener set in onViewCreated, so the new value is stored at once.
        getViewDataBinding().notificationSwitch.toggle();
    }

    @Override
    public void toggleHeadset() {
        // This also goes through the headset listener, which stores the value.
        getViewDataBinding().headsetSwitch.toggle();
    }
}
