/*
 * Shows the parent fragment's song queue in a bottom sheet and keeps it in step with playback.
 * onCreate injects the fields and copies the repeat mode and songs from the target fragment.
 * onCreateView then attaches the adapter, and scrolls to and selects the parent's current
 * conversation. Between onResume and onPause a receiver moves the selection to whichever
 * conversation the player reports. Taps and repeat toggles go on to the target fragment, and
 * buttonClicked lets onDismiss tell a close by play from any other close.
 */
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.TextSizeSettings;
import com.obnorio.spanishlistening.binding.PlayQueueBinding;
import com.obnorio.spanishlistening.utils.AudioPlayer;
import com.obnorio.spanishlistening.viewmodel.item.DownloadItemViewModel;
import com.obnorio.spanishlistening.common.adapter.SongAdapter;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * Bottom-sheet play queue shown over a ConversationFragment. Every getTargetFragment() cast below assumes the
 * parent is of that type.
 */
public class PlayQueueDialog extends BottomSheetDialogFragment implements PlayQueueActions, DownloadItemViewModel.Listener {
    private static final String TAG = PlayQueueDialog.class.getSimpleName();
    /**
     * Taken from the RecyclerView in onCreateView, and smoothScrollTo dereferences it, so no
     * scroll may be asked for before the view exists.
     */
    private LinearLayoutManager layoutManager;
    SongAdapter adapter;
    ViewModelProvider.Factory viewModelFactory;
    PlayQueueViewModel viewModel;
    private PlayQueueBinding binding;
    /**
     * Pixels from the list's top at which a scrolled-to row should rest. 0 means not yet measured,
     * so it is computed on a later call.
     */
    private int scrollOffset = 0;
    /**
     * Set only by play, and onDismiss reads it to choose which close event to log.
     */
    private boolean buttonClicked = false;
    /**
     * Registered in onResume and unregistered in onPause. It keeps the selected row on the conversation that
     * is playing now.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra is treated as conversation 1.
            int conversation_id = intent.getIntExtra(AudioPlayer.EXTRA_CONVERSATION_ID, 1);// playing now
            selectConversationById(conversation_id);
        }
    };

    /**
     * Scans songs in order and acts on the first match only. If no song has the id, neither the
     * selection nor the scroll changes.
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
        // Measured lazily because the list has no height before layout. A 1000 px list gives
        // 1000*9/20 = 450. If the height is still 0, the offset stays 0 and is tried again on the
        // next call.
        if (scrollOffset == 0) {
            scrollOffset = binding.recyclerView.getHeight() * 9 / 20;
        }
        // Uses the integer midpoint of findFirstVisibleItemPosition() and findLastVisibleItemPosition(). Values 4 and 11 give 7, so position 12 (5
        // away) takes the scrollToPositionWithOffset path and position 9 takes the scroller.
        if (Math.abs((layoutManager.findFirstVisibleItemPosition() + layoutManager.findLastVisibleItemPosition()) / 2 - position) > 3) {
            layoutManager.scrollToPositionWithOffset(position, scrollOffset);
        } else if (getContext() != null) {
            // Close targets are animated with a scroller that lands the row at the same offset the
            // jump uses.
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return super.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                             int snapPreference) {
                    // Snaps the row's start to the box start, then moves it scrollOffset further
                    // down. A row at 600 px with box start 0 and offset 450 gives -150, so it ends
                    // at 450.
                    return boxStart - viewStart + scrollOffset;
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel. At 420 dpi this is about 0.71 ms, so 450 px takes
                    // about 320 ms.
                    return 300f / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        smoothScrollTo(position);
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills adapter, viewModelFactory and viewModel. The next line dereferences viewModel, so
        // injection has to come first.
        AndroidSupportInjection.inject(this);
        viewModel.setNavigator(this);
        if (getTargetFragment() != null) {
            ConversationFragment conversationFragment = (ConversationFragment) getTargetFragment();
            // The local flag starts as a copy of the parent's mode, and toggleRepeat then flips
            // both together.
            viewModel.repeatOne.set(conversationFragment.isRepeatOne());
            // Cleared so the list holds only the parent's songs and not those of an earlier fill.
            viewModel.songs.clear();
            try {
                viewModel.songs.addAll(conversationFragment.getSongs());
            } catch (Exception e) {
                TextSizeSettings.logException(e);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_play_queue, container, false);
        View view = binding.getRoot();
        binding.setViewModel(viewModel);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // Relies on onCreate having filled songs. selectConversationById searches again and also marks
        // the row selected.
        if (getTargetFragment() != null) {
            ConversationFragment conversationFragment = (ConversationFragment) getTargetFragment();
            int conversation_id = conversationFragment.getConversationId();
            for (int i = 0; i < viewModel.songs.size(); i++) {
                if (viewModel.songs.get(i).conversation_id == conversation_id) {
                    // This runs before the list is laid out, so its height is 0 and both
                    // visible-position lookups return -1. The midpoint is then -1, so rows at
                    // index 3 or beyond jump and rows 0 to 2 use the scroller.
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
        // Set before dismiss so that onDismiss does not also log a "no_button" close.
        buttonClicked = true;
        super.dismiss();
    }

    @Override
    public void selectSong(int position) {
        // Without a target fragment nothing happens, not even the log entry.
        if (getTargetFragment() != null) {
            TextSizeSettings.logSongSelected(viewModel.songs.get(position).conversation_id,
                    viewModel.songs.get(position).name);
            ConversationFragment conversationFragment = (ConversationFragment) getTargetFragment();
            conversationFragment.playSong(position);
        }
    }

    @Override
    public void toggleRepeat() {
        // Logs the mode in force before the toggle. With repeatOne true, "repeat_one" is logged
        // and the flag then becomes false.
        String item = viewModel.repeatOne.get() ? "repeat_one" : "repeat_all";
        TextSizeSettings.logRepeatMode(item, PlayQueueDialog.class.getSimpleName());
        if (getTargetFragment() != null) {
            ConversationFragment conversationFragment = (ConversationFragment) getTargetFragment();
            conversationFragment.toggleRepeat();
            // Flipped only when the parent was toggled too, so both stay in step if they started
            // equal.
            viewModel.repeatOne.set(!viewModel.repeatOne.get());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() != null) {
            // Must pair with the registration in onResume, because Android throws when unregistering a
            // receiver that is not registered.
            getContext().unregisterReceiver(receiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            // Only this action is received, and the receiver reads the conversation id from it.
            IntentFilter filter = new IntentFilter(AudioPlayer.ACTION_UPDATE_PLAY_SONG);
            getContext().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        // Any close other than through play arrives here with buttonClicked still false.
        if (!buttonClicked) {
            TextSizeSettings.logPlayQueueClose("no_button");
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs each time the dialog is shown, after the sheet view exists. If design_bottom_sheet
        // is absent, setHideable(false) is not applied.
        dialog.setOnShowListener(shown -> {
            FrameLayout bottomSheet = dialog
                    .findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet)
                        .setHideable(false);
            }
        });
        return dialog;
    }
}
