/*
 * Inflates each of the app's layouts through DataBindingUtil.inflate and checks which binding
 * class comes back. It then runs each binding's pending bindings with no variables set. A layout
 * paired with the wrong class fails the test, and so does a binding expression that fails on unset
 * variables.
 */
package com.obnorio.spanishlistening;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.binding.*;

import org.junit.Test;

/** The data-binding stand-in through the app's real layouts. */
public class DataBindingTest extends AppTestSupport {

    @Test
    public void everyLayoutInflatesThroughDataBindingUtilToItsBindingClass() {
        startApp();
        // Each row pairs a layout id with the binding class it must inflate to; the loop casts the
        // first element to int, so every row must keep this two-column shape.
        Object[][] layouts = {
                {R.layout.item_conversation, ConversationItemBinding.class},
                {R.layout.activity_main, BannerBindingImpl.class},
                {R.layout.activity_splash, SplashBinding.class},
                {R.layout.item_upgrade, CardItemBinding.class},
                {R.layout.fragment_conversation, ConversationBindingImpl.class},
                {R.layout.fragment_play_queue, PlayQueueBindingImpl.class},
                {R.layout.fragment_conversation_vocabulary, VocabularyListBinding.class},
                {R.layout.fragment_conversation_settings, PlaybackControlBinding.class},
                {R.layout.fragment_download, DownloadFragmentBinding.class},
                {R.layout.item_download, PlaylistItemBinding.class},
                {R.layout.fragment_home, HomeActivityBinding.class},
                {R.layout.item_lesson, PlaylistToggleBinding.class},
                {R.layout.item_vocabulary, VocabularyItemBinding.class},
                {R.layout.item_native_ad, NativeAdBinding.class},
                {R.layout.item_play_queue, SongItemBinding.class},
                {R.layout.fragment_playlist, LessonsPlaylistBinding.class},
                {R.layout.fragment_lesson_list, LessonListBinding.class},
                {R.layout.fragment_conversation_speak, SentenceListBinding.class},
                {R.layout.fragment_setting, SettingBindingImpl.class},
                {R.layout.dialog_change_size, SettingSeekBarBinding.class},
                {R.layout.include_divide_setting, DividerBinding.class},
                {R.layout.item_conversation_speak, SentenceItemBinding.class},
                {R.layout.fragment_upgrade, SettingUpgradeBinding.class},
                {R.layout.item_upgrade_data, ScrollItemsBinding.class},
        };
        // The parent lends layout params to each root, but with attachToParent false the views are
        // never added to it, so one FrameLayout serves every layout.
        FrameLayout parent = new FrameLayout(activity);
        for (Object[] layout : layouts) {
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), (int) layout[0], parent, false);
            // The resource entry name is the failure message, so a mismatch names the layout whose
            // class differs.
            assertEquals(activity.getResources().getResourceEntryName((int) layout[0]), layout[1], binding.getClass());
            // each binds with no variable set
            binding.executePendingBindings();
        }
    }
}
