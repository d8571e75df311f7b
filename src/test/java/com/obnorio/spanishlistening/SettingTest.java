/*
 * Checks the settings screen through the shared support's start, open and click helpers. The first
 * test reads the three switches' defaults, taps them, checks that the data manager stored each new
 * value, and then checks that a fresh app start shows the stored states. The second test taps each
 * item in turn: Rate, Share, Text size and Upgrade. It checks the intent, sheet or screen that
 * each one produces.
 */
package com.obnorio.spanishlistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;

import com.obnorio.spanishlistening.ui.setting.SettingFragment;
import com.obnorio.spanishlistening.ui.setting.textsize.ChangeSizeDialog;
import com.obnorio.spanishlistening.ui.setting.upgrade.UpgradeFragment;

import org.junit.Test;

/**
 * The settings screen — its switches are stored, its status text, and its four items.
 */
public class SettingTest extends SettingsTestSupport {

    /**
     * Reads the checked state straight from the activity's view tree, so the id must name a
     * compound button that the shown screen contains.
     */
    private boolean checked(int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void switchesAreStoredAndShownAfterRestart() {
        startApp();
        SettingFragment setting = openSettings();
        assertTrue(texts(setting.requireView()).contains("Text size: 16"));
        assertTrue(checked(R.id.btn_notification));
        assertTrue(checked(R.id.btn_headset));
        // These are the fresh-install defaults: reminder and headset on, night mode off, text size
        // 16.
        assertFalse(checked(R.id.btn_night_mode));

        // A tap on a row toggles its switch; night mode has only its switch.
        click(setting.requireView(), "Daily reminder");
        click(setting.requireView(), "Headset controls");
        activity.findViewById(R.id.btn_night_mode).performClick();
        // The stored values are read rather than the switches, so these checks prove that each tap
        // reached the data manager and did not only flip a widget.
        assertFalse(dataManager().isNotificationEnabled());
        assertFalse(dataManager().isHeadset());
        assertTrue(dataManager().isNightMode());

        // A new start of the app reads them back (a recreate would only restore the views' state).
        startApp();
        openSettings();
        assertFalse(checked(R.id.btn_notification));
        assertFalse(checked(R.id.btn_headset));
        assertTrue(checked(R.id.btn_night_mode));
    }

    @Test
    public void itemsOpenTextSizeUpgradeRateAndShare() {
        startApp();
        SettingFragment setting = openSettings();

        click(setting.requireView(), "Rate app");
        // getNextStartedActivity takes the oldest queued intent, so each item's intent is read
        // right after its own click.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.obnorio.spanishlistening",
                rate.getDataString());

        click(setting.requireView(), "Share app");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));

        ChangeSizeDialog dialog = openTextSize();
        // The sheet has the settings fragment as its target, with request code 1111, which is
        // where its result goes back.
        assertSame(setting, dialog.getTargetFragment());
        assertEquals(1111, dialog.getTargetRequestCode());
        // The sheet is dismissed and the looper drained, so that the Upgrade tap lands on the
        // settings view and not on the sheet.
        dialog.dismiss();
        idle();

        click(setting.requireView(), "Upgrade");
        assertTrue(shownFragment() instanceof UpgradeFragment);
    }
}
