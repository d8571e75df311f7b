/*
 * Opens the "En el café" lesson, takes the avatar page from the conversation pager, and checks
 * three things: the page follows Next pressed on the player screen, its Play button pauses and
 * then resumes the shared player, and Add to playlist bookmarks the playing song's lesson so that
 * the playlist tab lists it.
 */
package com.obnorio.spanishlistening;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.ui.conversation.avatar.AvatarFragment;

import org.junit.Test;

/**
 * The avatar page of the player shows the playing conversation, toggles playback and adds
 * the lesson to the playlist. (Download and delete: DownloadTest.)
 */
public class AvatarTest extends ConversationTestSupport {

    @Test
    public void avatarPageShowsNameTogglesPlayAndAddsLessonToPlaylist() {
        startApp();
        ConversationFragment fragment = openLesson("En el café");
        View avatar = page(fragment, AvatarFragment.class).requireView();
        assertTrue(texts(avatar).toString(), texts(avatar).contains("Pedir un café"));
        click(fragment.requireView(), "Next");
        assertTrue(texts(avatar).toString(), texts(avatar).contains("Un pastel, por favor"));

        // Opening a lesson starts playback, so the first press pauses and the second resumes.
        click(avatar, "Play");
        assertFalse(player().isPlaying());
        click(avatar, "Play");
        assertTrue(player().isPlaying());

        click(avatar, "Add to playlist");
        // The bookmark is not set at once, so the test polls until the playing song's bookmark
        // reads 1.
        waitUntil("the bookmark stored", () -> player().getCurrentSong().bookmark == 1);
        pressBack();
        bottomNavigation(R.id.nav_playlist);
        waitUntil("the lesson on the playlist", () -> texts(decor()).contains("En el café"));
        // Saludos is another lesson that was never added, so only the bookmarked lesson may show.
        assertFalse(texts(decor()).contains("Saludos"));
    }
}
