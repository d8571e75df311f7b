/*
 * Opens the settings page of a lesson's conversation, turns speaking off and raises the speed with
 * one right-arrow key press on the seek bar. It then checks the status text and the values stored
 * in DataManager. Last, it checks that with speaking off, no row of the speak page's sentence list
 * is highlighted after the player seeks to 4 s.
 */
package com.obnorio.spanishlistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.binding.ConversationSettingsBinding;
import com.obnorio.spanishlistening.common.adapter.ConversationAdapter;
import com.obnorio.spanishlistening.ui.conversation.settings.ConversationSettingsFragment;

import org.junit.Test;

/** The settings page of a lesson's conversation. */
public class ConversationSettingsTest extends LessonPagesSupport {

    @Test
    public void switchAndSpeedAreStoredAndShownAndSpeakingOffStopsTheListFollowingPlayback() {
        startApp();
        openLesson("En el café");
        ConversationSettingsFragment page =
                showPage(ConversationAdapter.PAGE_SETTINGS, ConversationSettingsFragment.class);
        ConversationSettingsBinding binding = page.getViewDataBinding();
        assertEquals("Speaking on · speed 50", binding.statusText.getText().toString());

        binding.speakSwitch.performClick();
        // The size of one key step belongs to the seek bar, so the test reads the new progress
        // instead of assuming a value.
        binding.speedSeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Lets the switch and the seek bar changes reach the binding before the status text is
        // read.
        idle();
        int speed = binding.speedSeekBar.getProgress();
        assertTrue(speed > 50);
        assertEquals("Speaking off · speed " + speed, binding.statusText.getText().toString());
        assertFalse(dataManager().isSpeakEnabled());
        assertEquals(speed, dataManager().getSpeakSettings());

        RecyclerView list = speakList();
        waitUntil("the sentences", () -> texts(list).contains("Un café con leche, por favor."));
        // The seek and the short idle give the list a chance to mark a playing sentence; none of
        // the three rows may show the highlight.
        player().seekTo(4000);
        idle(250);
        for (int row = 0; row < 3; row++) {
            assertFalse("row " + row, highlighted(list, row));
        }
    }
}
