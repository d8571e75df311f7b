package com.obnorio.spanishlistening.ui.conversation;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.SeekBar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.utils.AudioPlayer;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The player screen: caption (toolbar) is the lesson title, name (the bold line) the
 * conversation name, subtitle (the line below it) the time "0:12 / 3:05", index the seek bar
 * progress in ms. Everything follows the AudioPlayer; the progress is refreshed every half second
 * while playing.
 */
public class ConversationViewModel extends BaseViewModel<Object> implements AudioPlayer.Listener {

    private static final String TAG = ConversationViewModel.class.getSimpleName();
    private static final long TICK_MS = 500;

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableInt index = new ObservableInt(0);
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> caption = new ObservableField<>();
    public final ObservableBoolean playing = new ObservableBoolean(false);
    public final ObservableBoolean repeating = new ObservableBoolean(false);
    private final List<Song> songs = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (player.isPlaying()) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };
    private AudioPlayer player;

    public ConversationViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Hands the player this data manager (audio sources) and follows it from then on.
     */
    void setPlayer(AudioPlayer player) {
        if (this.player == player) {
            return;
        }
        this.player = player;
        player.setDataManager(getDataManager());
        player.addListener(this);
        onPlayerChanged();
    }

    /**
     * The conversations of the lesson; empty until loadSongs has delivered.
     */
    List<Song> getSongs() {
        return Collections.unmodifiableList(songs);
    }

    /**
     * Loads the lesson's conversations (from the level's songs) and plays the first, unless the
     * player already plays this lesson's queue.
     */
    void loadSongs(int lessonId, int level) {
        getCompositeDisposable().add(getDataManager().getSongsByLevel(level)
                .take(1)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(levelSongs -> {
                    songs.clear();
                    for (Song song : levelSongs) {
                        if (song.lesson_id == lessonId) {
                            songs.add(song);
                        }
                    }
                    startQueue();
                }, throwable -> Log.e(TAG, "cannot load the songs of lesson " + lessonId, throwable)));
    }

    private void startQueue() {
        if (songs.isEmpty() || isQueued()) {
            return;
        }
        // keep the conversation that plays now when it belongs to this lesson
        int start = 0;
        Song current = player.getCurrentSong();
        for (int i = 0; current != null && i < songs.size(); i++) {
            if (songs.get(i).conversation_id == current.conversation_id) {
                start = i;
            }
        }
        player.setQueue(songs, start);
    }

    /**
     * Whether the player's queue is already this lesson's conversations, in this order.
     */
    private boolean isQueued() {
        List<Song> queue = player.getQueue();
        if (queue.size() != songs.size()) {
            return false;
        }
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).conversation_id != songs.get(i).conversation_id) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onPlayerChanged() {
        Song song = player.getCurrentSong();
        name.set(song != null ? song.name : null);
        caption.set(song != null ? song.title : null);
        playing.set(player.isPlaying());
        repeating.set(player.isRepeatOne());
        updateProgress();
        handler.removeCallbacks(tick);
        if (player.isPlaying()) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void updateProgress() {
        int position = player.getPosition();
        index.set(position);
        subtitle.set(formatTime(position) + " / " + formatTime(player.getDuration()));
    }

    static String formatTime(int ms) {
        int seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public void onSeekBarStopTracking(SeekBar seekBar) {
        player.seekTo(seekBar.getProgress());
    }

    public void onRepeatClick() {
        player.toggleRepeat();
    }

    public void onShuffleClick() {
        player.toggleShuffle();
    }

    public void onPlayPauseClick() {
        player.togglePlayPause();
    }

    public void onPreviousClick() {
        player.previous();
    }

    public void onNextClick() {
        player.next();
    }

    @Override
    protected void onCleared() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.removeListener(this);
        }
        super.onCleared();
    }
}
