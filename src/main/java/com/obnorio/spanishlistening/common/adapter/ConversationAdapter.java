/*
 * Builds the conversation screen's four pages, each made anew in getItem, with a Bundle holding
 * the lesson and conversation ids read from the owning ConversationFragment at that moment. The
 * pages live in that fragment's child fragment manager, so they follow its lifecycle.
 */
package com.obnorio.spanishlistening.common.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.ui.conversation.avatar.AvatarFragment;
import com.obnorio.spanishlistening.ui.conversation.settings.ConversationSettingsFragment;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakFragment;
import com.obnorio.spanishlistening.ui.conversation.vocabulary.VocabularyFragment;

/**
 * The conversation screen's pages: avatar, speak, vocabulary and settings. Each page gets the
 * arguments ARG_LESSON_ID and ARG_CONVERSATION_ID (the conversation playing when the page was
 * made; -1 when none yet).
 */
public class ConversationAdapter extends FragmentStatePagerAdapter {

    public static final String ARG_LESSON_ID = "lesson_id";
    public static final String ARG_CONVERSATION_ID = "conversation_id";
    public static final int PAGE_AVATAR = 0;
    public static final int PAGE_SPEAK = 1;
    public static final int PAGE_VOCABULARY = 2;
    public static final int PAGE_SETTINGS = 3;
    /**
     * Must stay one more than the last PAGE_ constant: a larger count would send the extra
     * positions to the default case and add more settings pages.
     */
    private static final int PAGE_COUNT = 4;

    private final ConversationFragment fragment;

    public ConversationAdapter(ConversationFragment fragment) {
        // With this behavior only the page on screen is resumed; the other pages stop at started.
        super(fragment.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment page;
        switch (position) {
            case PAGE_AVATAR:
                page = new AvatarFragment();
                break;
            case PAGE_SPEAK:
                page = new SpeakFragment();
                break;
            case PAGE_VOCABULARY:
                page = new VocabularyFragment();
                break;
            // Covers PAGE_SETTINGS and any other position, so getItem never returns null.
            default:
                page = new ConversationSettingsFragment();
                break;
        }
        Bundle args = new Bundle();
        // The ids are read when each page is made, so a page made earlier keeps the ids it got
        // then.
        args.putInt(ARG_LESSON_ID, fragment.getLessonId());
        args.putInt(ARG_CONVERSATION_ID, fragment.getConversationId());
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
