/*
 * Walks the upgrade screen, which is opened from the settings screen after a fresh app start.
 * assertArrows checks three things together: the pager's page, the visibility of each arrow, and
 * the visibility of each arrow's word. The first test pages forward and back with the labelled
 * words, then clicks the arrow buttons directly at both ends to show that nothing moves, then
 * leaves with Skip. The second test taps Done and expects a toast, an unset remove-ads flag and a
 * return to settings.
 */
package com.obnorio.spanishlistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnorio.spanishlistening.binding.UpgradeBinding;
import com.obnorio.spanishlistening.ui.setting.SettingFragment;
import com.obnorio.spanishlistening.ui.setting.upgrade.UpgradeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The upgrade screen — its title, three pages with back/forward, Skip and Done (which
 * never grants the purchase).
 */
public class UpgradeTest extends SettingsTestSupport {

    /**
     * This helper starts the app itself and then reaches Upgrade through the settings screen, so
     * each test begins from a fresh start.
     */
    private UpgradeFragment openUpgrade() {
        startApp();
        click(openSettings().requireView(), "Upgrade");
        assertTrue(shownFragment() instanceof UpgradeFragment);
        return (UpgradeFragment) shownFragment();
    }

    /**
     * back and forward are View visibility constants, such as View.VISIBLE or View.INVISIBLE.
     */
    private static void assertArrows(UpgradeBinding binding, int page, int back, int forward) {
        assertEquals(page, binding.pager.getCurrentItem());
        assertEquals("back arrow on page " + page, back, binding.prevButton.getVisibility());
        assertEquals("forward arrow on page " + page, forward, binding.nextButton.getVisibility());
        // Each arrow's word shows with its arrow.
        assertEquals(back, binding.getRoot().findViewById(R.id.upgrade_previous_word).getVisibility());
        assertEquals(forward, binding.getRoot().findViewById(R.id.upgrade_next_word).getVisibility());
    }

    @Test
    public void titlePagesAndSkip() {
        UpgradeFragment upgrade = openUpgrade();
        View screen = upgrade.requireView();
        UpgradeBinding binding = upgrade.getViewDataBinding();
        assertTrue(texts(screen).contains(activity.getString(R.string.upgrade_title)));
        // The pager holds exactly three pages, indexed 0 to 2.
        assertEquals(3, binding.pager.getAdapter().getCount());
        assertTrue(texts(screen).contains("Listen without ads"));
        // On the first page only the forward arrow shows.
        assertArrows(binding, 0, View.INVISIBLE, View.VISIBLE);

        click(screen, "Next");
        assertArrows(binding, 1, View.VISIBLE, View.VISIBLE);
        click(screen, "Next");
        assertArrows(binding, 2, View.VISIBLE, View.INVISIBLE);
        // Past either end nothing moves.
        binding.nextButton.performClick();
        assertEquals(2, binding.pager.getCurrentItem());
        click(screen, "Previous");
        click(screen, "Previous");
        assertArrows(binding, 0, View.INVISIBLE, View.VISIBLE);
        binding.prevButton.performClick();
        assertEquals(0, binding.pager.getCurrentItem());

        // Skip returns to the settings screen.
        click(screen, "Skip");
        assertTrue(shownFragment() instanceof SettingFragment);
    }

    @Test
    public void doneGrantsNothingAndSaysSo() {
        UpgradeFragment upgrade = openUpgrade();
        click(upgrade.requireView(), "Done");
        // Done only shows this toast. The stored remove-ads flag stays false.
        assertEquals("The purchase did not complete.", ShadowToast.getTextOfLatestToast());
        assertFalse(dataManager().isRemoveAds());
        assertTrue(shownFragment() instanceof SettingFragment);
    }
}
