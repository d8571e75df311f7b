package com.obnorio.spanishlistening.ui.setting.textsize;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.l;
import androidx.lifecycle.w;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.TextSizeSettings;
import com.obnorio.spanishlistening.binding.SettingSeekBarBaseBinding;
import com.google.android.material.bottomsheet.b_2;

/**
 * Bottom sheet for choosing the reading text size. The five seek bar stops must match the size
 * table in ChangeSizeViewModel.
 */
public class ChangeSizeDialog extends b_2 {

    private static final String TAG = ChangeSizeDialog.class.getSimpleName();

    w.a_2 viewModelFactory;
    ChangeSizeViewModel viewModel;

    /**
     * Shows the sheet under the class simple name as its tag.
     */
    public void showSizeDialog(l fragmentManager) {
        super.w2(fragmentManager, TAG);
    }

    @Override
    public void Q0(Bundle savedInstanceState) {
        super.Q0(savedInstanceState);
        c.a.f.a_2.b(this);
        // Applies the custom bottom sheet theme on top of the normal style.
        t2(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View U0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SettingSeekBarBaseBinding binding = (SettingSeekBarBaseBinding) androidx.databinding.g_2.e(inflater,
                R.layout.dialog_change_size, container, false);
        View rooView = binding.w();
        // The sheet closes when the user taps outside it.
        if (o2() != null)
            o2().setCanceledOnTouchOutside(true);

        // Starts from the view model's stored position and size so the preview matches the saved
        // setting.
        binding.seekBar.setProgress(viewModel.progress.g());
        binding.descriptionText.setTextSize(viewModel.textSize.g());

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
                // Thresholds sit roughly halfway between stops, for example 60 snaps to 50 and
                // size 16, and 87 snaps to 100 and size 20.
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
                // Reads the size back from the data manager so the preview and the app-wide
                // setting use the same value.
                binding.descriptionText.setTextSize(viewModel.getDataManager().getTextSize());
                TextSizeSettings.applyTextSize(viewModel.getDataManager().getTextSize());
            }
        });
        return rooView;
    }


    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Reports a cancel with request code 1111 and an empty Intent, only when u0() is non-null,
        // before the default cancel handling runs.
        if (u0() != null)
            u0().L0(1111, Activity.RESULT_CANCELED, new Intent());

        super.onCancel(dialogInterface);
    }


}
