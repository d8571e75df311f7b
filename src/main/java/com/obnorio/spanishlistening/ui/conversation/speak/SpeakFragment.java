/*
 * Lists one conversation's sentences inside a parent ConversationFragment and lets the user play
 * or record them. onViewCreated picks the conversation id and observes it, so each value set on
 * conversationId triggers a sentence load. A click plays the sentence through the parent unless
 * recording is on, in which case the adapter records it. startRecording turns recording on and
 * pauses the parent's playback, and only stopRecording turns it off. smoothScrollTo is ignored
 * while recording or while speaking is disabled.
 */
package com.obnorio.spanishlistening.ui.conversation.speak;

import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.TextSizeSettings;
import com.obnorio.spanishlistening.binding.RecyclerViewBinding;
import com.obnorio.spanishlistening.common.adapter.ConversationAdapter;
import com.obnorio.spanishlistening.common.adapter.SentenceAdapter;
import com.obnorio.spanishlistening.common.adapter.SentenceHandler;
import com.obnorio.spanishlistening.common.base.BaseFragment;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.ui.conversation.TipFactory;
import com.obnorio.spanishlistening.utils.AudioPlayer;
import com.obnorio.spanishlistening.utils.ViewUtils;

public class SpeakFragment extends BaseFragment<RecyclerViewBinding, SpeakViewModel>
        implements SentenceHandler.Listener
{

    /**
     * Assigned in onViewCreated, and smoothScrollTo dereferences it.
     */
    private LinearLayoutManager layoutManager;
    SentenceAdapter adapter;
    ViewModelProvider.Factory viewModelFactory;
    private SpeakViewModel viewModel;
    private RecyclerViewBinding binding;

    /**
     * Lazily measured rest point for scrolled-to rows, where 0 means not measured yet.
     */
    private int scrollOffset = 0;
    /**
     * Set by the first startRecording call and cleared only by stopRecording.
     */
    private boolean recording = false;

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_speak;
    }

    /**
     * While recording, a click records the sentence identified by sentenceId instead of playing
     * position in the parent.
     */
    @Override
    public void onSentenceClicked(int position, int sentenceId) {

        // May be null or another type. The instanceof check then makes a normal click only log.
        Fragment parent = getParentFragment();

        if (!recording) {
            TextSizeSettings.logSentenceClick(sentenceId);
            if(parent instanceof ConversationFragment) {
                ((ConversationFragment) parent).playSentence(position);
            }
        } else {
            TextSizeSettings.logRecordingSentenceClick(sentenceId);
            adapter.recordSentence(sentenceId);
        }
    }

    @Override
    public void smoothScrollTo(int position) {
        // Returns before measuring anything, so scrollOffset also stays unmeasured in these cases.
        if (recording || !viewModel.speakEnabled){
            return;
        }

        if (scrollOffset == 0) {
            // A 1200 px list gives 1200*9/20 = 540.
            scrollOffset = binding.mRecyclerView.getHeight() * 9 / 20;
        }

        // Targets more than 3 away from the findFirstVisibleItemPosition()/findLastVisibleItemPosition() midpoint take scrollToPositionWithOffset, and nearer ones use the
        // scroller below.
        if ((Math.abs((layoutManager.findFirstVisibleItemPosition() + layoutManager.findLastVisibleItemPosition()) / 2 - position) > 3)) {
            // With first and last visible at 10 and 20 the midpoint is 15, so position 19 jumps
            // and position 18 is animated.
            layoutManager.scrollToPositionWithOffset(position, scrollOffset);
        } else if (getContext() != null) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return super.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                             int snapPreference) {
                    // Places the row's start scrollOffset pixels below the list's top rather than
                    // at the top itself.
                    return boxStart - viewStart + scrollOffset;
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // At 480 dpi this is 0.625 ms per pixel, so 540 px takes about 340 ms.
                    return 300f / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(smoothScroller);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createViewModel must already have set viewModel, or this throws NullPointerException.
        viewModel.setNavigator(this);
    }

    @Override
    public void startRecording(int sentenceId) {

        // The first call logs, sets recording and pauses the parent. Later calls only switch the
        // adapter to the new sentence, with no further log or pause.
        if (!recording) {
            TextSizeSettings.logStartRecording(sentenceId);
            recording = true;
            Fragment parent = getParentFragment();
            if (parent instanceof ConversationFragment) {
                ((ConversationFragment) parent).pausePlayback();
            }
            adapter.recordSentence(sentenceId);
        } else {
            adapter.recordSentence(sentenceId);
        }
    }

    @Override
    public void showTip(int tipId) {
        TipFactory.Tip tip = TipFactory.createTip(false);
        ViewUtils.showTip(binding.getRoot(), tip);
    }

    @Override
    public void onViewCreated(View view,
                   Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        // Read before the adapter calls, so they get the stored setting rather than the default
        // false.
        viewModel.loadSettings();
        adapter.setListener(this);
        adapter.setSpeakEnabled(viewModel.speakEnabled);
        adapter.setSpeakSettings(viewModel.getDataManager()
            .getSpeakSettings());
        // The rows use the stored text size.
        TextSizeSettings.applyTextSize(viewModel.getDataManager().getTextSize());
        binding.mRecyclerView.setAdapter(adapter);
        layoutManager = (LinearLayoutManager) binding.mRecyclerView.getLayoutManager();
        // The page shows the conversation that plays now, else the one it was opened for.
        Song playing = AudioPlayer.getInstance(requireContext()).getCurrentSong();
        // With nothing playing and arguments holding 5, the id is 5. With no arguments or no key
        // it is -1, and the view model keeps its previous value.
        int conversationId = playing != null ? playing.conversation_id
            : (getArguments() != null ? getArguments().getInt(ConversationAdapter.ARG_CONVERSATION_ID, -1) : -1);
        if (conversationId != -1) {
            // Set before observing. LiveData hands the latest value to the observer once the view
            // lifecycle is started, so the first load comes then.
            viewModel.conversationId.setValue(conversationId);
        }
        // The lambda ignores its value, because loadSentences reads the id from conversationId itself.
        viewModel.conversationId.observe(getViewLifecycleOwner(), id -> viewModel.loadSentences());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Speaking may have been switched on the settings page since the view was made.
        viewModel.loadSettings();
        adapter.setSpeakEnabled(viewModel.speakEnabled);
    }

    public String getFeedback() {
        // The adapter field is null until injection, and the fixed message is returned instead.
        if (adapter != null) {
            return adapter.getFeedback();
        }

        return "Sorry, something error";
    }

    public String getTranscriptHtml(String conversationName) {
        // viewModel is null until createViewModel runs, and the fixed fallback text is returned
        // until then.
        if (viewModel != null) {
            return viewModel.buildTranscriptHtml(conversationName);
        }

        return "Something error! Please try again";
    }

    @Override
    public SpeakViewModel createViewModel() {
        // Kept in a field because smoothScrollTo and onViewCreated read viewModel directly.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SpeakViewModel.class);
        return viewModel;
    }

    public void stopRecording() {
        // Cleared even when adapter is null, so the next click plays rather than records.
        recording = false;
        if (adapter != null) {
            adapter.stopRecording();
        }
    }

    public void replaySentence(int position) {
        // Skipped unless adapter.getItemCount() is above 0.
        if (adapter.getItemCount() > 0) {
            adapter.replaySentence(position);
        }
    }

}
