package com.obnorio.spanishlistening.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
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

import java.time.Duration;
import java.util.List;

/** Job 2: the home screen's tabs, drawer, bottom navigation and mini player bar. */
public class HomeTest extends HomeScreenSupport {

    @Test
    public void eachTabShowsTheLessonsOfItsLevelAndSeries() {
        startApp();
        waitUntil("the first tab's lessons", () -> tabTexts().contains("En el café"));
        assertTrue(tabTexts().contains("Saludos"));
        assertFalse(tabTexts().contains("En el mercado"));

        TabLayout tabs = home().tabLayout;
        assertEquals("Intermediate 1", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).view.performClick();
        waitUntil("level 2 series 1 lessons", () -> tabTexts().contains("En el aeropuerto"));
        List<String> shown = tabTexts();
        assertTrue(shown.contains("Buscar piso"));
        assertFalse(shown.contains("En el médico"));
        assertFalse(shown.contains("En el café"));
    }

    @Test
    public void drawerOpensAndNavigationReachesTheOtherScreens() {
        startApp();
        HomeBindingBase home = home();
        find(home.toolbar, "Open menu").performClick();
        // Robolectric draws no frames: draw the window so the drawer's slide runs.
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888));
        waitUntil("the drawer open", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.draw(canvas);
            return home.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        View item = find(home.navigationView, "Settings");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        idle();
        assertTrue(shownFragment() instanceof SettingFragment);

        activity.showHome();
        idle();
        home().bottomNavigation.findViewById(R.id.nav_playlist).performClick();
        idle();
        assertTrue(shownFragment() instanceof PlaylistFragment);

        activity.showHome();
        idle();
        home().bottomNavigation.findViewById(R.id.nav_download).performClick();
        idle();
        assertTrue(shownFragment() instanceof DownloadFragment);
    }

    @Test
    public void miniPlayerShowsThePlayingConversationAndControlsIt() {
        startApp();
        assertEquals(View.GONE, home().bottomLayout.getVisibility());
        waitUntil("the first tab's lessons", () -> tabTexts().contains("En el café"));
        row(currentTab().getViewDataBinding().recyclerView, "En el café").performClick();
        AudioPlayer player = AudioPlayer.getInstance(activity);
        waitUntil("the conversation playing", () -> player.getCurrentSong() != null);

        activity.onBackPressed();
        waitUntil("home again", () -> shownFragment() instanceof HomeFragment);
        View bar = home().bottomLayout;
        waitUntil("the bar with the song", () -> bar.getVisibility() == View.VISIBLE
                && texts(bar).contains("Pedir un café"));

        assertTrue(player.isPlaying());
        find(bar, "Play or pause").performClick();
        assertFalse(player.isPlaying());
        find(bar, "Play or pause").performClick();
        assertTrue(player.isPlaying());

        bar.performClick();
        waitUntil("the player screen", () -> shownFragment() instanceof ConversationFragment);
        assertEquals(1, ((ConversationFragment) shownFragment()).getLessonId());
    }
}
