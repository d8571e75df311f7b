/*
 * Bookmarks "Saludos" from the first home tab and opens the playlist screen, which should show
 * only that lesson. The test then toggles the bookmark off from the playlist row and pauses and
 * resumes the activity. After that, the row must be gone and the empty-playlist text shown.
 */
package com.obnorio.spanishlistening.ui.playlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnorio.spanishlistening.HomeScreenSupport;
import com.obnorio.spanishlistening.R;

import org.junit.Test;

import java.util.Collections;

/** The playlist screen lists the bookmarked lessons. */
public class PlaylistTest extends HomeScreenSupport {

    @Test
    public void bookmarkedLessonIsInThePlaylistUntilToggledOff() {
        startApp();
        waitUntil("the first tab's lessons", () -> tabTexts().contains("Saludos"));
        click(row(currentTab().getViewDataBinding().recyclerView, "Saludos"), "Add to playlist");
        waitUntil("the bookmark stored", () -> playlistIds().equals(Collections.singletonList(2)));

        bottomNavigation(R.id.nav_playlist);
        waitUntil("the playlist screen", () -> shownFragment() instanceof PlaylistFragment);
        PlaylistFragment playlist = (PlaylistFragment) shownFragment();
        View screen = playlist.getView();
        waitUntil("the bookmarked lesson", () -> texts(screen).contains("Saludos"));
        assertFalse(texts(screen).contains("En el café"));

        // The same toggle on the playlist screen clears the bookmark, so the stored id list
        // becomes empty.
        click(row(playlist.getViewDataBinding().recyclerView, "Saludos"), "Add to playlist");
        waitUntil("the bookmark cleared", () -> playlistIds().isEmpty());
        // Only after this pause and resume of the activity is the row expected to disappear from
        // the screen.
        controller.pause().resume();
        waitUntil("the lesson gone", () -> !texts(screen).contains("Saludos"));
        assertTrue(texts(screen).contains(activity.getString(R.string.empty_playlist)));
    }
}
