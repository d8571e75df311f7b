/*
 * Checks one home tab's lesson list against the content server. The first test covers a load, with
 * its stored ids, and then a cached display after the server is stopped. The second test stops the
 * server before the first start, so no cache exists and the tab shows only the error box; a
 * restart of the server followed by Retry then loads the lessons. The third test bookmarks a row
 * and then taps another row, which opens its conversation with a queue of conversations.
 */
package com.obnorio.spanishlistening.ui.home.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.HomeScreenSupport;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.utils.AudioPlayer;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A home tab's lesson list, its cache, error box with Retry, playlist toggle and row tap. */
public class LessonListTest extends HomeScreenSupport {
    /**
     * These are the tab's exact texts when loading fails. They are compared with equals, so no
     * lesson row may show beside them.
     */
    private static final List<String> ERROR_BOX =
            Arrays.asList("Could not load the lessons. Check your connection.", "Retry");

    @Test
    public void lessonsComeFromTheServerAndStayCached() {
        startApp();
        waitUntil("the first tab's lessons", () -> tabTexts().contains("En el café"));
        // get waits for the data manager's lessons for (1, 1), which must hold ids 1 and 2, in
        // order, after the first load.
        assertEquals(Arrays.asList(1, 2), ids(get(dataManager().getLessons(1, 1))));

        stopContentServer();
        // A new start while the server is down still shows the lessons, so they come from storage.
        startApp();
        waitUntil("the cached lessons", () -> tabTexts().contains("En el café"));
        List<String> shown = tabTexts();
        assertTrue(shown.contains("Saludos"));
        assertFalse(shown.contains("En el mercado"));
    }

    @Test
    public void serverDownOnFreshInstallShowsErrorBoxAndRetryLoads() {
        // The server is stopped before the first start, so there is no cache to fall back on.
        stopContentServer();
        startApp();
        waitUntil("the error box", () -> tabTexts().equals(ERROR_BOX));
        // the pull spinner follows loading, not the error
        assertFalse(currentTab().getViewDataBinding().swipeRefresh.isRefreshing());

        restartContentServer();
        click(currentTab().getView(), "Retry");
        waitUntil("the lessons after Retry", () -> tabTexts().contains("En el café"));
        assertTrue(tabTexts().contains("Saludos"));
    }

    @Test
    public void playlistToggleStoresBookmarkAndRowTapOpensConversation() {
        startApp();
        waitUntil("the first tab's lessons", () -> tabTexts().contains("Saludos"));
        RecyclerView list = currentTab().getViewDataBinding().recyclerView;
        // The row's toggle stores a bookmark with the lesson's id, 2.
        click(row(list, "Saludos"), "Add to playlist");
        waitUntil("the bookmark stored", () -> playlistIds().equals(Collections.singletonList(2)));

        row(list, "En el café").performClick();
        waitUntil("the conversation screen", () -> shownFragment() instanceof ConversationFragment);
        assertEquals(1, ((ConversationFragment) shownFragment()).getLessonId());
        AudioPlayer player = player();
        waitUntil("the lesson's first conversation", () -> player.getCurrentSong() != null);
        // Lesson 1 starts with conversation 101, and its queue holds three conversations.
        assertEquals(101, player.getCurrentSong().conversation_id);
        assertEquals(3, player.getQueue().size());
    }
}
