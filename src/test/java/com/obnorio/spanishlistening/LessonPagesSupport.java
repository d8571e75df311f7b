package com.obnorio.spanishlistening;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.binding.SentenceItemBinding;
import com.obnorio.spanishlistening.common.adapter.ConversationAdapter;
import com.obnorio.spanishlistening.common.adapter.SentenceAdapter;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakFragment;
import com.obnorio.spanishlistening.utils.AudioPlayer;

import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * For the conversation pages: taps a lesson row on the home screen as the user does, and turns
 * the conversation's pager to a page. The screen is tall, so the pages' lists show all their rows.
 */
@Config(qualifiers = "h1200dp")
public abstract class LessonPagesSupport extends AppTestSupport {
    protected ConversationFragment conversation;

    /** Taps the home list row titled {@code title}; returns once its conversation plays. */
    protected ConversationFragment openLesson(String title) {
        View decor = activity.getWindow().getDecorView();
        waitUntil("the lesson row " + title, () -> findRow(decor, title) != null);
        findRow(decor, title).performClick();
        waitUntil("the conversation of " + title, () -> shownFragment() instanceof ConversationFragment
                && player().getCurrentSong() != null);
        conversation = (ConversationFragment) shownFragment();
        return conversation;
    }

    /** Sets the conversation pager to {@code page} and returns that page's fragment. */
    protected <T extends Fragment> T showPage(int page, Class<T> type) {
        conversation.getViewDataBinding().viewPager.setCurrentItem(page, false);
        idle();
        for (Fragment fragment : conversation.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on page " + page);
    }

    /** The speak page's sentence list (page 1). */
    protected RecyclerView speakList() {
        return showPage(ConversationAdapter.PAGE_SPEAK, SpeakFragment.class).getViewDataBinding().mRecyclerView;
    }

    protected static SentenceItemBinding sentenceRow(RecyclerView list, int position) {
        return (SentenceItemBinding) ((SentenceAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Whether the sentence row shows the playing-sentence background. */
    protected boolean highlighted(RecyclerView list, int position) {
        Drawable background = sentenceRow(list, position).getRoot().getBackground();
        return background instanceof ColorDrawable && ((ColorDrawable) background).getColor()
                == ContextCompat.getColor(activity, R.color.colorPrimary);
    }

    /** Lets playback and the lists' quarter-second ticks run for {@code ms} of clock time. */
    protected static void play(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected AudioPlayer player() {
        return AudioPlayer.getInstance(activity);
    }

    /** The list row (child of a RecyclerView) holding a text view with this text, else null. */
    private static View findRow(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.getParent() instanceof RecyclerView) {
                    return row;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = findRow(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}
