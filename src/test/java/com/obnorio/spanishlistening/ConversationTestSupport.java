package com.obnorio.spanishlistening;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.utils.AudioPlayer;

import java.io.File;
import java.time.Duration;
import java.util.function.Predicate;

/**
 * Shared steps of the player, avatar, play queue and download tests: open a lesson from the home
 * screen by tapping its row, find and click views as the user sees them, let songs run.
 */
public abstract class ConversationTestSupport extends AppTestSupport {

    /** Taps the lesson's row on the home screen; returns the player once its first song plays. */
    protected ConversationFragment openLesson(String title) {
        waitUntil("the lesson row " + title, () -> find(decor(), textIs(title)) != null);
        clickRow(decor(), title);
        waitUntil("the lesson's first conversation plays", () -> playing() != null
                && player().isPlaying() && player().getDuration() > 0);
        return (ConversationFragment) shownFragment();
    }

    protected View decor() {
        return activity.getWindow().getDecorView();
    }

    protected AudioPlayer player() {
        return AudioPlayer.getInstance(activity);
    }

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(12500));
    }

    protected void bottomNavigation(int itemId) {
        activity.findViewById(R.id.bottom_navigation).findViewById(itemId).performClick();
        idle();
    }

    protected void pressBack() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** The page of the conversation pager of the given class. */
    protected static <T extends Fragment> T page(ConversationFragment player, Class<T> type) {
        for (Fragment f : player.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    protected static void clickDescribed(View root, String description) {
        View button = find(root, v -> description.contentEquals(
                v.getContentDescription() == null ? "" : v.getContentDescription()));
        assertNotNull("button " + description, button);
        button.performClick();
        idle();
    }

    /** Clicks the nearest clickable view holding the text (a list row, a button). */
    protected static void clickRow(View root, String text) {
        View view = find(root, textIs(text));
        assertNotNull("text " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected static Predicate<View> textIs(String text) {
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    /** The first visible view in tree order that matches. */
    protected static View find(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
