package com.obnorio.spanishlistening.ui.conversation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.ConversationBinding;
import com.obnorio.spanishlistening.common.adapter.ConversationAdapter;
import com.obnorio.spanishlistening.common.base.BaseFragment;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.ui.conversation.playqueue.PlayQueueDialog;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakFragment;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakViewModel;
import com.obnorio.spanishlistening.utils.AudioPlayer;

import java.util.List;

/**
 * The player of a lesson's conversations, with a pager of pages (avatar, speak, vocabulary,
 * settings) under a dot indicator. A tap on the caption opens the play queue. The speak page is
 * kept on the conversation that plays: its view model's position is set to that conversation id.
 */
public class ConversationFragment extends BaseFragment<ConversationBinding, ConversationViewModel>
        implements AudioPlayer.Listener {

    public static final String ARG_LESSON_ID = "lesson_id";
    public static final String ARG_LEVEL = "level";

    ViewModelProvider.Factory viewModelFactory;
    ConversationAdapter adapter;
    private ConversationViewModel viewModel;
    private ConversationBinding binding;

    /**
     * The level is needed to find the lesson's conversations (DataManager.getSongsByLevel).
     */
    public static ConversationFragment newInstance(int lessonId, int level) {
        Bundle args = new Bundle();
        args.putInt(ARG_LESSON_ID, lessonId);
        args.putInt(ARG_LEVEL, level);
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public ConversationViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ConversationViewModel.class);
        return viewModel;
    }

    private AudioPlayer player() {
        return AudioPlayer.getInstance(requireContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setPlayer(player());
        if (viewModel.getSongs().isEmpty()) {
            viewModel.loadSongs(getLessonId(), requireArguments().getInt(ARG_LEVEL));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        binding.viewPager.setAdapter(adapter);
        binding.pageIndicator.setViewPager(binding.viewPager);
        binding.titleView.setOnClickListener(v -> openPlayQueue());
        player().addListener(this);
        onPlayerChanged();
    }

    @Override
    public void onDestroyView() {
        player().removeListener(this);
        super.onDestroyView();
    }

    /**
     * Keeps the seek bar's max on the song's duration and the speak page on its conversation.
     */
    @Override
    public void onPlayerChanged() {
        binding.progressBar.setMax(player().getDuration());
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof SpeakFragment) {
                showPlayingConversation((SpeakFragment) page);
            }
        }
    }

    private void showPlayingConversation(SpeakFragment page) {
        Song song = player().getCurrentSong();
        SpeakViewModel speakViewModel = getSpeakViewModel(page);
        if (song == null || speakViewModel == null) {
            return;
        }
        Integer shown = speakViewModel.conversationId.getValue();
        if (shown == null || shown != song.conversation_id) {
            speakViewModel.conversationId.setValue(song.conversation_id);
        }
    }

    /**
     * The speak page's own view model, or null before the page is created.
     */
    @Nullable
    private SpeakViewModel getSpeakViewModel(SpeakFragment page) {
        if (!page.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return null;
        }
        return new ViewModelProvider(page).get(SpeakViewModel.class);
    }

    /**
     * Shows the play queue sheet with this fragment as its target (once at a time).
     */
    public void openPlayQueue() {
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.findFragmentByTag(PlayQueueDialog.class.getSimpleName()) != null) {
            return;
        }
        PlayQueueDialog dialog = new PlayQueueDialog();
        dialog.setTargetFragment(this, 0);
        dialog.show(fragmentManager);
    }

    public int getLessonId() {
        return requireArguments().getInt(ARG_LESSON_ID);
    }

    public boolean isRepeatOne() {
        return player().isRepeatOne();
    }

    /**
     * The lesson's conversations, the player's queue once loaded.
     */
    public List<Song> getSongs() {
        return viewModel.getSongs();
    }

    /**
     * The conversation playing now, else the lesson's first, else -1.
     */
    public int getConversationId() {
        Song song = player().getCurrentSong();
        if (song != null) {
            return song.conversation_id;
        }
        List<Song> songs = getSongs();
        return songs.isEmpty() ? -1 : songs.get(0).conversation_id;
    }

    /**
     * position indexes getSongs().
     */
    public void playSong(int position) {
        player().playIndex(position);
    }

    public void toggleRepeat() {
        player().toggleRepeat();
    }

    /**
     * Plays the playing conversation from the start of its position-th sentence, as the speak
     * page lists them (SpeakFragment.replaySentence).
     */
    public void playSentence(int position) {
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof SpeakFragment) {
                ((SpeakFragment) page).replaySentence(position);
            }
        }
    }

    public void pausePlayback() {
        player().pause();
    }
}
