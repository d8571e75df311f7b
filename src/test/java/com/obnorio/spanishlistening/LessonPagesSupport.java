package com.obnorio.spanishlistening;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.binding.SpeakItemBinding;
import com.obnorio.spanishlistening.common.adapter.ConversationAdapter;
import com.obnorio.spanishlistening.common.adapter.SentenceAdapter;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakFragment;

import org.robolectric.annotation.Config;

/**
 * For the conversation pages: turns the conversation's pager to a page. The screen is tall, so the
 * pages' lists show all their rows.
 */
@Config(qualifiers = "h1200dp")
public abstract class LessonPagesSupport extends ConversationTestSupport {

    /** Sets the shown conversation's pager to {@code page} and returns that page's fragment. */
    protected <T extends Fragment> T showPage(int page, Class<T> type) {
        ConversationFragment conversation = (ConversationFragment) shownFragment();
        conversation.getViewDataBinding().viewPager.setCurrentItem(page, false);
        idle();
        return page(conversation, type);
    }

    /** The speak page's sentence list (page 1). */
    protected RecyclerView speakList() {
        return showPage(ConversationAdapter.PAGE_SPEAK, SpeakFragment.class).getViewDataBinding().mRecyclerView;
    }

    protected static SpeakItemBinding sentenceRow(RecyclerView list, int position) {
        return ((SentenceAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Whether the sentence row shows the playing-sentence background. */
    protected boolean highlighted(RecyclerView list, int position) {
        Drawable background = sentenceRow(list, position).getRoot().getBackground();
        return background instanceof ColorDrawable && ((ColorDrawable) background).getColor()
                == ContextCompat.getColor(activity, R.color.colorPrimary);
    }
}
