/*
 * Opens "En el café" and taps its caption to open the play queue sheet, found by its fragment tag.
 * It checks that the sheet lists the lesson's three conversations and marks the playing one by
 * background colour. The mark must move when a song ends, a tapped row must play, Repeat must
 * toggle repeat one on and off, and Close must remove the sheet.
 */
package com.obnorio.spanishlistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.ui.conversation.playqueue.PlayQueueDialog;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The play queue sheet, opened from the player's caption.
 */
public class PlayQueueTest extends ConversationTestSupport {

    @Test
    public void playQueueListsSelectsPicksRepeatsAndCloses() {
        startApp();
        ConversationFragment fragment = openLesson("En el café");
        click(fragment.requireView(), "En el café");
        PlayQueueDialog sheet = (PlayQueueDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("PlayQueueDialog");
        View queue = sheet.requireView();
        RecyclerView list = (RecyclerView) find(queue, v -> v instanceof RecyclerView);
        // The rows may be laid out after the sheet appears, so the test waits until all three are
        // there.
        waitUntil("the queue's rows", () -> list.getChildCount() == 3);
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of(
                "Pedir un café", "Un pastel, por favor", "Pagar la cuenta")));
        assertEquals(List.of("Pedir un café"), selectedRows(list));

        // the song ends, the next one plays: UPDATE_PLAY_SONG moves the selection
        playToEnd();
        assertEquals(Integer.valueOf(102), playing());
        // The selection moves only when the sheet learns of the new song, so it is polled.
        waitUntil("the second row selected", () -> selectedRows(list).equals(List.of("Un pastel, por favor")));

        // Tapping a row switches playback to that conversation at once.
        click(list, "Pagar la cuenta");
        assertEquals(Integer.valueOf(103), playing());

        assertFalse(player().isRepeatOne());
        click(queue, "Repeat");
        assertTrue(player().isRepeatOne());
        click(queue, "Repeat");
        assertFalse(player().isRepeatOne());

        click(queue, "Close");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PlayQueueDialog"));
    }

    /** The rows shown with the selection colour (not the layout's white). */
    private static List<String> selectedRows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's first child carries the background; the cast to ColorDrawable means a row
            // with any other kind of background throws instead of counting as unselected.
            View holder = ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            if (((ColorDrawable) holder.getBackground()).getColor() != Color.WHITE) {
                out.addAll(texts(holder));
            }
        }
        return out;
    }
}
