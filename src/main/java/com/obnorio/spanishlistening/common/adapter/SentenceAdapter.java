package com.obnorio.spanishlistening.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.TextSizeSettings;
import com.obnorio.spanishlistening.binding.SpeakItemBinding;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.utils.AudioPlayer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The speak page's sentences, one item_conversation_speak row (SentenceHandler) each. A tap on a
 * row goes to the listener as onSentenceClicked(position, sentenceId); a long press asks it to
 * start recording that sentence. While the list is on screen it follows the shared AudioPlayer:
 * with speaking enabled, the sentence playing (startTime <= position < next startTime) is
 * highlighted and the listener is asked to scroll to it. Recording only marks rows: there is no
 * microphone or speech service here. Rows use TextSizeSettings' size.
 */
public class SentenceAdapter extends RecyclerView.Adapter<SentenceAdapter.ViewHolder>
        implements AudioPlayer.Listener, TextSizeSettings.Listener {

    private static final long TICK_MS = 250;
    /** text_small below text_normal in the row layout. */
    private static final int SMALLER_SP = 4;

    private final List<Sentence> sentences = new ArrayList<>();
    private final List<SentenceHandler> rows = new ArrayList<>();
    /** Ids of the sentences recorded, in order. */
    private final Set<Integer> recorded = new LinkedHashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Runs after every player change and every TICK_MS while playing. */
    private final Runnable tick = this::onPlayerChanged;
    private final View.OnAttachStateChangeListener windowListener =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    startFollowing();
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    stopFollowing();
                }
            };
    private SentenceHandler.Listener listener;
    /** Application context, from the RecyclerView. */
    private Context context;
    /** The player followed while the list is on screen, else null. */
    private AudioPlayer player;
    private boolean speakEnabled = false;
    private int highlighted = -1;
    private int recordingId = -1;
    private boolean tipShown = false;

    public SentenceAdapter(List<Sentence> sentences) {
        setSentences(sentences);
    }

    /**
     * Keeps a copy; null gives an empty list. Row states start anew (the sentence being recorded
     * stays active).
     */
    public void setSentences(List<Sentence> sentences) {
        this.sentences.clear();
        if (sentences != null) {
            this.sentences.addAll(sentences);
        }
        rows.clear();
        for (Sentence sentence : this.sentences) {
            SentenceHandler row = new SentenceHandler(sentence);
            row.active.set(sentence.getSentenceId() == recordingId);
            rows.add(row);
        }
        highlighted = -1;
        notifyDataSetChanged();
        followPlayer();
        // The tip is shown once, the first time there are sentences to show.
        if (!tipShown && !this.sentences.isEmpty() && listener != null) {
            tipShown = true;
            listener.showTip(0);
        }
    }

    public void setListener(SentenceHandler.Listener listener) {
        this.listener = listener;
    }

    /**
     * Off clears the highlight, and the list no longer moves with playback.
     */
    public void setSpeakEnabled(boolean speakEnabled) {
        this.speakEnabled = speakEnabled;
        followPlayer();
    }

    /**
     * The speaking speed (0..100) from the settings: nothing in this list speaks, so it is unused.
     */
    public void setSpeakSettings(int speed) {
    }

    /**
     * Marks the sentence with this id as the one being recorded.
     */
    public void recordSentence(int sentenceId) {
        recordingId = sentenceId;
        recorded.add(sentenceId);
        for (SentenceHandler row : rows) {
            row.active.set(row.sentence.get().getSentenceId() == sentenceId);
        }
    }

    public void stopRecording() {
        recordingId = -1;
        for (SentenceHandler row : rows) {
            row.active.set(false);
        }
    }

    /**
     * Plays the conversation from the start of sentence position, when the player is on this
     * conversation. Positions outside the list are ignored.
     */
    public void replaySentence(int position) {
        if (context == null || position < 0 || position >= sentences.size()) {
            return;
        }
        Sentence sentence = sentences.get(position);
        AudioPlayer audioPlayer = AudioPlayer.getInstance(context);
        Song song = audioPlayer.getCurrentSong();
        if (song == null || song.conversation_id != sentence.getConversationId()) {
            return;
        }
        audioPlayer.seekTo(sentence.getStartTime());
        if (!audioPlayer.isPlaying()) {
            audioPlayer.play();
        }
    }

    /**
     * How many sentences were recorded (no scoring: nothing is heard here).
     */
    public String getFeedback() {
        if (recorded.isEmpty()) {
            return "No sentence recorded yet.";
        }
        return "Recorded " + recorded.size() + (recorded.size() == 1 ? " sentence." : " sentences.");
    }

    @Override
    public int getItemCount() {
        return sentences.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SpeakItemBinding binding = SpeakItemBinding.inflateSpeakItem(
                LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder holder = new ViewHolder(binding);
        // The row's holder carries the touch feedback.
        binding.itemLayout.setOnClickListener(view -> {
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onSentenceClicked(position, sentences.get(position).getSentenceId());
            }
        });
        binding.itemLayout.setOnLongClickListener(view -> {
            int position = holder.getBindingAdapterPosition();
            if (listener == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            listener.startRecording(sentences.get(position).getSentenceId());
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setViewModel(rows.get(position));
        // The sentence takes the size; its speaker and translation stay SMALLER_SP below it.
        int size = TextSizeSettings.getTextSize();
        holder.binding.sentenceText.setTextSize(size);
        holder.binding.speakerText.setTextSize(size - SMALLER_SP);
        holder.binding.translationText.setTextSize(size - SMALLER_SP);
        holder.binding.executePendingBindings();
        // The icon's word goes with the icon, which is gone when the sentence has no translation.
        holder.binding.getRoot().findViewById(R.id.translation_word)
                .setVisibility(holder.binding.iconImage.getVisibility());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        context = recyclerView.getContext().getApplicationContext();
        recyclerView.addOnAttachStateChangeListener(windowListener);
        if (recyclerView.isAttachedToWindow()) {
            startFollowing();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        stopFollowing();
    }

    /**
     * The list is on screen. The first look at the player is posted, so the page has finished
     * setting itself up by then.
     */
    private void startFollowing() {
        if (player != null || context == null) {
            return;
        }
        player = AudioPlayer.getInstance(context);
        player.addListener(this);
        TextSizeSettings.addListener(this);
        handler.post(tick);
    }

    private void stopFollowing() {
        if (player == null) {
            return;
        }
        player.removeListener(this);
        TextSizeSettings.removeListener(this);
        handler.removeCallbacks(tick);
        player = null;
    }

    @Override
    public void onPlayerChanged() {
        handler.removeCallbacks(tick);
        if (player == null) {
            return;
        }
        followPlayer();
        if (player.isPlaying()) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    @Override
    public void onTextSizeChanged(int size) {
        notifyDataSetChanged();
    }

    /**
     * Moves the highlight to the sentence playing now and asks the listener to scroll there.
     * Nothing is highlighted while speaking is off or the list is not on screen.
     */
    private void followPlayer() {
        int index = player != null && speakEnabled ? playingIndex() : -1;
        if (index == highlighted) {
            return;
        }
        if (highlighted >= 0 && highlighted < rows.size()) {
            rows.get(highlighted).highlight.set(false);
        }
        highlighted = index;
        if (index >= 0) {
            rows.get(index).highlight.set(true);
            if (listener != null) {
                listener.smoothScrollTo(index);
            }
        }
    }

    /**
     * The sentence with startTime <= the player's position < the next one's startTime; -1 when
     * the player is not on this list's conversation.
     */
    private int playingIndex() {
        Song song = player.getCurrentSong();
        if (song == null || sentences.isEmpty()
                || sentences.get(0).getConversationId() != song.conversation_id) {
            return -1;
        }
        int position = player.getPosition();
        for (int i = 0; i < sentences.size(); i++) {
            if (sentences.get(i).getStartTime() <= position
                    && (i + 1 == sentences.size() || position < sentences.get(i + 1).getStartTime())) {
                return i;
            }
        }
        return -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final SpeakItemBinding binding;

        ViewHolder(SpeakItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
