/*
 * Drives the home screen through the HomeScreenSupport helpers. The first test compares the
 * lessons of the first tab and of tab index 2. The second test opens the drawer from the toolbar
 * and reaches the settings, playlist and download screens. Between these steps, activity.showHome
 * followed by idle brings home back, with its bottom navigation. The third test starts a lesson
 * from a row, goes back home, and checks that the mini-player bar shows the playing conversation.
 * It then checks that the bar's button toggles playback and that a tap on the bar reopens that
 * lesson's conversation screen.
 */
package com.obnorio.spanishlistening.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.google.android.material.tabs.TabLayout;
import com.obnorio.spanishlistening.HomeScreenSupport;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.HomeBindingBase;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.ui.download.DownloadFragment;
import com.obnorio.spanishlistening.ui.playlist.PlaylistFragment;
import com.obnorio.spanishlistening.ui.setting.SettingFragment;
import com.obnorio.spanishlistening.utils.AudioPlayer;

import org.junit.Test;

import java.util.List;

/** The home screen's tabs, drawer, bottom navigation and mini player bar. */
public class HomeTest extends HomeScreenSupport {

    @Test
    public void eachTabShowsTheLessonsOfItsLevelAndSeries() {
        startApp();
        // Lessons arrive from the content server asynchronously, so the test polls for them
        // instead of asserting at once.
        waitUntil("the first tab's lessons", () -> tabTexts().contains("En el café"));
        assertTrue(tabTexts().contains("Saludos"));
        // "En el mercado" exists but does not belong to this tab, so its absence shows that the
        // list is limited to the tab's own lessons.
        assertFalse(tabTexts().contains("En el mercado"));

        TabLayout tabs = home().tabLayout;
        assertEquals("Intermediate 1", tabs.getTabAt(2).getText().toString());
        // Tapping the tab's view selects it, and the pager then loads that tab's lessons.
        tabs.getTabAt(2).view.performClick();
        waitUntil("level 2 series 1 lessons", () -> tabTexts().contains("En el aeropuerto"));
        List<String> shown = tabTexts();
        assertTrue(shown.contains("Buscar piso"));
        // The new tab shows neither another series' lesson nor the first tab's lessons.
        assertFalse(shown.contains("En el médico"));
        assertFalse(shown.contains("En el café"));
    }

    @Test
    public void drawerOpensAndNavigationReachesTheOtherScreens() {
        startApp();
        HomeBindingBase home = home();
        click(home.toolbar, "Open menu");
        // Robolectric draws no frames: draw the window so the drawer's slide runs.
        View window = decor();
        // The bitmap takes the window's laid-out size; Bitmap.createBitmap throws if either side
        // is zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888));
        // Each poll advances the looper 50 ms and draws once, which steps the slide until the
        // drawer reports open.
        waitUntil("the drawer open", () -> {
            idle(50);
            window.draw(canvas);
            return home.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        click(home.navigationView, "Settings");
        assertTrue(shownFragment() instanceof SettingFragment);

        // showHome and a drained looper put home back, so that the bottom navigation can be tapped
        // again.
        activity.showHome();
        idle();
        bottomNavigation(R.id.nav_playlist);
        assertTrue(shownFragment() instanceof PlaylistFragment);

        activity.showHome();
        idle();
        bottomNavigation(R.id.nav_download);
        assertTrue(shownFragment() instanceof DownloadFragment);
    }

    @Test
    public void miniPlayerShowsThePlayingConversationAndControlsIt() {
        startApp();
        // Before anything has played, the bar is GONE.
        assertEquals(View.GONE, home().bottomLayout.getVisibility());
        waitUntil("the first tab's lessons", () -> tabTexts().contains("En el café"));
        row(currentTab().getViewDataBinding().recyclerView, "En el café").performClick();
        AudioPlayer player = player();
        waitUntil("the conversation playing", () -> player.getCurrentSong() != null);

        // Back returns home while playback goes on, which is the state in which the bar appears.
        activity.onBackPressed();
        waitUntil("home again", () -> shownFragment() instanceof HomeFragment);
        View bar = home().bottomLayout;
        waitUntil("the bar with the song", () -> bar.getVisibility() == View.VISIBLE
                && texts(bar).contains("Pedir un café"));

        assertTrue(player.isPlaying());
        // The bar's button toggles the player's playback state each time it is tapped.
        click(bar, "Play or pause");
        assertFalse(player.isPlaying());
        click(bar, "Play or pause");
        assertTrue(player.isPlaying());

        // A tap on the bar itself opens the conversation screen for lesson 1, the lesson that is
        // playing.
        bar.performClick();
        waitUntil("the player screen", () -> shownFragment() instanceof ConversationFragment);
        assertEquals(1, ((ConversationFragment) shownFragment()).getLessonId());
    }
}
