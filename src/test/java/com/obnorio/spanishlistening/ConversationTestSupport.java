package com.obnorio.spanishlistening;

import androidx.fragment.app.Fragment;

import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;

import java.io.File;

/** Shared steps of the player, avatar, play queue and download tests: its pages, what plays, songs run. */
public abstract class ConversationTestSupport extends AppTestSupport {

    /** The conversation id playing now, null when none. */
    protected Integer playing() {
        Song song = player().getCurrentSong();
        return song == null ? null : song.conversation_id;
    }

    /** Where the app keeps a downloaded conversation. */
    protected File audioFile(int conversationId) {
        return new File(new File(activity.getFilesDir(), "audio"), conversationId + ".mp3");
    }

    /** Lets the playing song run to its end (the registered audio lasts 12 s). */
    protected static void playToEnd() {
        idle(12500);
    }

    protected void pressBack() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** The page of the conversation pager of the given class. */
    protected static <T extends Fragment> T page(ConversationFragment conversation, Class<T> type) {
        for (Fragment f : conversation.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
