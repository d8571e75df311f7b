package com.obnorio.spanishlistening.ui.conversation.playqueue;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.g_2;
import androidx.fragment.app.l;
import androidx.lifecycle.w;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.TextSizeSettings;
import com.obnorio.spanishlistening.binding.ConversationBinding3;
import com.obnorio.spanishlistening.common.adapter.DownloadItemViewModel;
import com.obnorio.spanishlistening.common.adapter.SongAdapter;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.b_2;

/**
 * Bottom-sheet play queue shown over a ConversationFragment. Every u0() cast below assumes the
 * parent is of that type.
 */
public class PlayQueueDialog extends b_2 implements PlayQueueActions, DownloadItemViewModel.Listener {
    private static final String TAG = PlayQueueDialog.class.getSimpleName();
    private LinearLayoutManager layoutManager;
    SongAdapter adapter;
    w.a_2 viewModelFactory;
    PlayQueueViewModel viewModel;
    private ConversationBinding3 binding;
    private int scrollOffset = 0;
    private boolean buttonClicked = false;
    /**
     * Registered in l1 and unregistered in g1. It keeps the selected row on the conversation that
     * is playing now.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra is read as 1, which selects whichever song has conversation_id 1.
            int conversation_id = intent.getIntExtra("CONVERSATION_ID", 1);// playing now
            selectConversationById(conversation_id);
        }
    };

    /**
     * Only the first matching song is selected and scrolled to. With no match, nothing changes.
     */
    private void selectConversationById(int conversation_id) {
        for (int i = 0; i < viewModel.songs.size(); i++) {
            if (viewModel.songs.get(i).conversation_id == conversation_id) {
                adapter.setSelectedPosition(i);
                smoothScrollTo(i);
                break;
            }
        }
    }

    private void smoothScrollTo(int position) {
        // Computed once as 9/20 of the list height, so 1000 px gives 450. A height of 0 leaves it
        // at 0, and it is retried on the next call.
        if (scrollOffset == 0) {
            scrollOffset = binding.recyclerView.getHeight() * 9 / 20;
        }
        // Uses the integer midpoint of a2() and d2(). Values 4 and 11 give 7, so position 12 (5
        // away) takes the D2 path and position 9 takes the scroller.
        if (Math.abs((layoutManager.a2() + layoutManager.d2()) / 2 - position) > 3) {
            layoutManager.D2(position, scrollOffset);
        } else if (a0() != null) {
            RecyclerView.y smoothScroller = new j(a0()) {
                @Override
                public PointF a(int targetPosition) {
                    return super.a(targetPosition);
                }

                @Override
                public int s(int viewStart, int viewEnd, int boxStart, int boxEnd,
                             int snapPreference) {
                    // Ignores viewEnd, boxEnd and snapPreference and always adds scrollOffset to
                    // the start difference.
                    return boxStart - viewStart + scrollOffset;
                }

                @Override
                protected float v(DisplayMetrics displayMetrics) {
                    // At 420 dpi this returns about 0.714, and the value shrinks as density rises.
                    return 300f / (float) displayMetrics.densityDpi;
                }
            };
            smoothScroller.p(position);
            layoutManager.K1(smoothScroller);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        smoothScrollTo(position);
    }

    /**
     * TAG is used as the fragment tag.
     */
    public void show(l fragmentManager) {
        super.w2(fragmentManager, TAG);
    }

    @Override
    public void Q0(Bundle savedInstanceState) {
        super.Q0(savedInstanceState);
        // viewModel is only assigned through PlayQueueBindings, so this must run before the next
        // line reads it.
        c.a.f.a_2.b(this);
        viewModel.setNavigator(this);
        if (u0() != null) {
            ConversationFragment conversationFragment = (ConversationFragment) u0();
            viewModel.repeatOne.h(conversationFragment.isRepeatOne());
            // Cleared first so reopening never duplicates the queue. If getSongs throws, the queue
            // stays empty and the error is only logged.
            viewModel.songs.clear();
            try {
                viewModel.songs.addAll(conversationFragment.getSongs());
            } catch (Exception e) {
                TextSizeSettings.logException(e);
            }
        }
    }

    @Override
    public View U0(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        binding = g_2
                .e(inflater, R.layout.fragment_play_queue, container, false);
        View view = binding.w();
        binding.setConversationItem(viewModel);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        // This cast requires the layout to give the RecyclerView a LinearLayoutManager.
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // Relies on Q0 having filled songs. selectConversationById searches again and also marks
        // the row selected.
        if (u0() != null) {
            ConversationFragment conversationFragment = (ConversationFragment) u0();
            int conversation_id = conversationFragment.getConversationId();
            for (int i = 0; i < viewModel.songs.size(); i++) {
                if (viewModel.songs.get(i).conversation_id == conversation_id) {
                    smoothScrollTo(i);
                    break;
                }
            }
            selectConversationById(conversation_id);
        }
        return view;
    }

    @Override
    public void play() {
        TextSizeSettings.logPlayQueueClose("button");
        // Set before l2 so that onDismiss does not also log a "no_button" close.
        buttonClicked = true;
        super.l2();
    }

    @Override
    public void selectSong(int position) {
        // position must be a valid index into songs, because no bounds check is made.
        if (u0() != null) {
            TextSizeSettings.logSongSelected(viewModel.songs.get(position).conversation_id,
                    viewModel.songs.get(position).name);
            ConversationFragment conversationFragment = (ConversationFragment) u0();
            conversationFragment.playSong(position);
        }
    }

    @Override
    public void toggleRepeat() {
        // Logs the mode in force before the toggle. The log is written even without a parent,
        // while the flip is not.
        String item = viewModel.repeatOne.g() ? "repeat_one" : "repeat_all";
        TextSizeSettings.logRepeatMode(item, PlayQueueDialog.class.getSimpleName());
        if (u0() != null) {
            ConversationFragment conversationFragment = (ConversationFragment) u0();
            conversationFragment.toggleRepeat();
            // Mirrors the parent's toggle locally instead of reading isRepeatOne again.
            viewModel.repeatOne.h(!viewModel.repeatOne.g());
        }
    }

    @Override
    public void g1() {
        super.g1();
        if (a0() != null) {
            // Must pair with the registration in l1, because Android throws when unregistering a
            // receiver that is not registered.
            a0().unregisterReceiver(receiver);
        }
    }

    @Override
    public void l1() {
        super.l1();
        if (a0() != null) {
            IntentFilter filter = new IntentFilter("UPDATE_PLAY_SONG");
            a0().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        // Any dismissal that did not come through play() is logged as "no_button".
        if (!buttonClicked) {
            TextSizeSettings.logPlayQueueClose("no_button");
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public Dialog q2(Bundle savedInstanceState) {
        com.google.android.material.bottomsheet.a_2 dialog =
                (com.google.android.material.bottomsheet.a_2) super.q2(savedInstanceState);
        // Runs each time the dialog is shown, after the sheet view exists. If design_bottom_sheet
        // is absent, l0(false) is not applied.
        dialog.setOnShowListener(dialog1 -> {
            com.google.android.material.bottomsheet.a_2 d =
                    (com.google.android.material.bottomsheet.a_2) dialog1;
            FrameLayout bottomSheet = d
                    .findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.W(bottomSheet)
                        .l0(false);
            }
        });
        return dialog;
    }
}
