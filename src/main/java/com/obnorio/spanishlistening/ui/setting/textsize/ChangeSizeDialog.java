/*
 * A bottom-sheet dialog that lets the user pick one of five text sizes with a seek bar. Injection
 * in onCreate supplies the view model. onCreateView sets the bar and the preview text from the
 * view model's progress and textSize. Each time a drag ends, the bar snaps to 0, 25, 50, 75 or
 * 100, the matching size from 12 to 20 is written to the data manager, and the stored size is
 * applied to the preview and passed to TextSizeSettings. Cancelling the sheet reports
 * RESULT_CANCELED to the target fragment.
 */
package com.obnorio.spanishlistening.ui.setting.textsize;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.TextSizeSettings;
import com.obnorio.spanishlistening.binding.SettingSeekBarBaseBinding;
import com.obnorio.spanishlistening.ui.setting.SettingFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

public class ChangeSizeDialog extends BottomSheetDialogFragment {

    /**
     * The tag under which showSizeDialog adds this dialog to the fragment manager.
     */
    private static final String TAG = ChangeSizeDialog.class.getSimpleName();

    ViewModelProvider.Factory viewModelFactory;
    /**
     * Set through ChangeSizeDialog_MembersInjector.injectViewModel. onCreateView dereferences it,
     * so the inject call in onCreate must have run before the view is built.
     */
    ChangeSizeViewModel viewModel;

    public void showSizeDialog(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SettingSeekBarBaseBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_change_size, container, false);
        View rootView = binding.getRoot();
        // getDialog() is null when the fragment is not shown as a dialog, so the outside-touch
        // setting is guarded.
        if (getDialog() != null)
            getDialog().setCanceledOnTouchOutside(true);

        binding.seekBar.setProgress(viewModel.progress.get());
        binding.descriptionText.setTextSize(viewModel.textSize.get());

        // Snap the seek bar to the nearest of five steps and store the matching text size
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // do nothing
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int seek = seekBar.getProgress();
                // Each threshold sits about halfway between two steps. For example, a release at
                // 40 fails 87 and 62, passes 37, snaps to 50 and stores 16. A release at 11 falls
                // through to 0 and stores 12.
                if (seek >= 87) {
                    seekBar.setProgress(100);
                    viewModel.getDataManager().setTextSize(20);
                } else if (seek >= 62) {
                    seekBar.setProgress(75);
                    viewModel.getDataManager().setTextSize(18);
                } else if (seek >= 37) {
                    seekBar.setProgress(50);
                    viewModel.getDataManager().setTextSize(16);
                } else if (seek >= 12) {
                    seekBar.setProgress(25);
                    viewModel.getDataManager().setTextSize(14);
                } else {
                    seekBar.setProgress(0);
                    viewModel.getDataManager().setTextSize(12);
                }
                // Both the preview and TextSizeSettings read the size back from the data manager
                // rather than reusing the constant just written.
                binding.descriptionText.setTextSize(viewModel.getDataManager().getTextSize());
                TextSizeSettings.applyTextSize(viewModel.getDataManager().getTextSize());
            }
        });
        return rootView;
    }


    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Reports a cancel with request code 1111 and an empty Intent, only when getTargetFragment() is non-null,
        // before the default cancel handling runs.
        if (getTargetFragment() != null)
            getTargetFragment().onActivityResult(SettingFragment.REQUEST_TEXT_SIZE, Activity.RESULT_CANCELED, new Intent());

        super.onCancel(dialogInterface);
    }


}
