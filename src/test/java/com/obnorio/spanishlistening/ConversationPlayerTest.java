/*
 * Drives the conversation player through its UI and reads the results back from the shared
 * AudioPlayer. The first test opens "En el café" and checks that conversation 101 plays with its
 * title and time caption. It then checks that Next and Previous step through conversation ids,
 * that the play, repeat and shuffle buttons flip the player's state, that seeking moves the
 * caption, and that the pager's dots follow its page. The second test checks what happens at the
 * end of a song under repeat all, repeat one and shuffle, and the broadcast sent when a new song
 * starts.
 */
package com.obnorio.spanishlistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obnorio.spanishlistening.common.adapter.ConversationAdapter;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.utils.custom_page_indicator.CirclePageIndicator;

import org.junit.Test;

import java.util.List;

/**
 * The conversation player, opened by tapping a lesson on the home screen, and the rules of
 * AudioPlayer at the end of a song.
 */
public class ConversationPlayerTest extends ConversationTestSupport {

    @Test
    public void openingLessonPlaysItsConversationsAndControlsChangeWhatPlays() {
        startApp();
        ConversationFragment fragment = openLesson("En el café");
        View screen = fragment.requireView();
        assertEquals(Integer.valueOf(101), playing());
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("En el café"));
        assertTrue(shown.toString(), shown.contains("Pedir un café"));
        // 0:12 is the 12 s length of the registered audio.
        assertTrue(shown.toString(), shown.contains("0:00 / 0:12"));
        // the bold line names the conversation, the line below it the time
        assertEquals("Pedir un café", ((TextView) screen.findViewById(R.id.conversation_title)).getText().toString());

        click(screen, "Next");
        waitUntil("the second conversation", () -> texts(screen).contains("Un pastel, por favor"));
        assertEquals(Integer.valueOf(102), playing());
        click(screen, "Previous");
        assertEquals(Integer.valueOf(101), playing());

        click(screen, "Play or pause");
        assertFalse(player().isPlaying());
        click(screen, "Play or pause");
        assertTrue(player().isPlaying());
        click(screen, "Repeat");
        assertTrue(player().isRepeatOne());
        click(screen, "Shuffle");
        assertTrue(player().isShuffle());

        // Seeking needs a prepared song, so the test waits for a positive duration first.
        waitUntil("the song is ready", () -> player().getDuration() > 0);
        SeekBar seekBar = (SeekBar) find(screen, v -> v instanceof SeekBar);
        // Setting progress from code does not call the stop-tracking callback, so the test fires
        // it by hand; 5000 ms of progress then reads as 0:05 after the idle.
        seekBar.setProgress(5000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle(600);
        assertTrue(texts(screen).toString(), texts(screen).contains("0:05 / 0:12"));

        // the pager: the dots follow the page; its second page (speak) shows the playing conversation
        ViewPager pager = (ViewPager) find(screen, v -> v instanceof ViewPager);
        CirclePageIndicator dots = (CirclePageIndicator) find(screen, v -> v instanceof CirclePageIndicator);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(ConversationAdapter.PAGE_AVATAR, dots.getCurrentPage());
        pager.setCurrentItem(ConversationAdapter.PAGE_SPEAK);
        assertEquals(ConversationAdapter.PAGE_SPEAK, dots.getCurrentPage());
        waitUntil("the speak page's sentences", () -> texts(screen).contains("Buenos días, ¿qué desea?"));
    }

    /** Repeat all wraps from the last song to the first, repeat one replays, shuffle picks another. */
    @Test
    public void endOfSongRepeatsWrapsOrShufflesAndBroadcastsTheNewSong() {
        startApp();
        View screen = openLesson("En el café").requireView();
        // Previous on the first of the lesson's conversations wraps round to the last, 103.
        click(screen, "Previous");
        assertEquals(Integer.valueOf(103), playing());

        // Under the starting repeat mode, the end of 103 wraps to 101 and playback carries on.
        playToEnd();
        assertEquals(Integer.valueOf(101), playing());
        assertTrue(player().isPlaying());
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The last broadcast sent is the one for the song that just started; -1 as the default
        // makes a missing extra fail.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("UPDATE_PLAY_SONG", last.getAction());
        assertEquals(101, last.getIntExtra("CONVERSATION_ID", -1));

        // One press turns on repeat one, so the end of 101 replays 101.
        click(screen, "Repeat");
        playToEnd();
        assertEquals(Integer.valueOf(101), playing());
        assertTrue(player().isPlaying());

        // A second press turns repeat one off again before shuffle goes on; ten song ends must
        // each land on a conversation other than the one that just ended.
        click(screen, "Repeat");
        click(screen, "Shuffle");
        for (int i = 0; i < 10; i++) {
            Integer before = playing();
            playToEnd();
            assertNotEquals(before, playing());
            assertTrue(player().isPlaying());
        }
    }
}
