package com.obnorio.spanishlistening;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.ui.setting.SettingFragment;
import com.obnorio.spanishlistening.ui.setting.SettingViewModel;
import com.obnorio.spanishlistening.ui.setting.textsize.ChangeSizeDialog;

/**
 * What the settings-area tests share: the way to the settings screen and its text size sheet, and
 * taps on the view that shows a label.
 */
public abstract class SettingsTestSupport extends AppTestSupport {

    /** Bottom navigation → settings. */
    protected SettingFragment openSettings() {
        activity.findViewById(R.id.nav_setting).performClick();
        idle();
        assertTrue(shownFragment() instanceof SettingFragment);
        return (SettingFragment) shownFragment();
    }

    /** The settings' text size row → the sheet it shows. */
    protected ChangeSizeDialog openTextSize() {
        click(shownFragment().requireView(), "Text size");
        ChangeSizeDialog dialog = (ChangeSizeDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("ChangeSizeDialog");
        assertNotNull("text size sheet", dialog);
        return dialog;
    }

    /** The store behind the screen's view model (it is created, so the provider returns it). */
    protected static DataManager dataManager(Fragment fragment, Class<? extends BaseViewModel> type) {
        return new ViewModelProvider(fragment).get(type).getDataManager();
    }

    protected DataManager settingsStore() {
        return dataManager(shownFragment(), SettingViewModel.class);
    }

    /** Taps what the user taps for this label: the nearest view up from it with a click listener. */
    protected static void click(View root, String label) {
        View view = find(root, label);
        assertNotNull(label, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The view whose text or content description is exactly label, else null. */
    protected static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())
                || label.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
