package com.obnorio.spanishlistening;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnorio.spanishlistening.ui.setting.SettingFragment;
import com.obnorio.spanishlistening.ui.setting.textsize.ChangeSizeDialog;

/** What the settings-area tests share: the way to the settings screen and its text size sheet. */
public abstract class SettingsTestSupport extends AppTestSupport {

    /** Bottom navigation → settings. */
    protected SettingFragment openSettings() {
        bottomNavigation(R.id.nav_setting);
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
}
