package com.obnorio.spanishlistening.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.model.api.Song;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One process-wide player over a single MediaPlayer. It plays a queue of Songs: at the end of a
 * song, repeat one replays it, otherwise the next one starts (the last wraps to the first; shuffle
 * picks a random other song). Listeners are told of every change on the main thread, and
 * "UPDATE_PLAY_SONG" is broadcast with "CONVERSATION_ID" when the playing conversation changes.
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static final String ACTION_UPDATE_PLAY_SONG = "UPDATE_PLAY_SONG";
    public static final String EXTRA_CONVERSATION_ID = "CONVERSATION_ID";
    private static final String TAG = AudioPlayer.class.getSimpleName();
    private static final int SEEK_STEP_MS = 10000;

    private static AudioPlayer instance;

    public interface Listener {
        void onPlayerChanged();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<Song> queue = new ArrayList<>();
    private final Random random = new Random();
    private MediaPlayer player;
    private DataManager dataManager;
    private int index = -1;
    private boolean prepared = false;
    private boolean preparing = false;
    /** What the user asked for: true from a play request until pause or an error. */
    private boolean playWhenReady = false;
    /** Applied in onPrepared when a seek comes before the song is ready. */
    private int pendingSeek = 0;
    private boolean repeatOne = false;
    private boolean shuffle = false;
    private int broadcastConversationId = -1;

    private AudioPlayer(Context context) {
        this.context = context;
    }

    /**
     * One player per application: the application context is kept, never the given one. (A new
     * application, as each Robolectric test has, gets a new player.)
     */
    public static synchronized AudioPlayer getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            if (instance != null && instance.player != null) {
                instance.player.release();
            }
            instance = new AudioPlayer(app);
        }
        return instance;
    }

    /**
     * Songs play from dataManager.getAudioSource(song); without a data manager, from song.audio.
     */
    public void setDataManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void addListener(Listener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeListener(Listener l) {
        listeners.remove(l);
    }

    /**
     * Replaces the queue with a copy of songs and starts playing songs.get(index).
     */
    public void setQueue(List<Song> songs, int index) {
        queue.clear();
        if (songs != null) {
            queue.addAll(songs);
        }
        playIndex(index);
    }

    public List<Song> getQueue() {
        return Collections.unmodifiableList(queue);
    }

    /**
     * Null when nothing is loaded.
     */
    public Song getCurrentSong() {
        return index >= 0 && index < queue.size() ? queue.get(index) : null;
    }

    public boolean isPlaying() {
        return playWhenReady && getCurrentSong() != null;
    }

    public void togglePlayPause() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * Plays the current song: resumes it when ready, loads it again after an error.
     */
    public void play() {
        if (getCurrentSong() == null) {
            return;
        }
        playWhenReady = true;
        if (prepared) {
            player.start();
        } else if (!preparing) {
            load(getCurrentSong());
        }
        notifyListeners();
    }

    public void pause() {
        playWhenReady = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
        notifyListeners();
    }

    public void next() {
        if (queue.isEmpty()) {
            return;
        }
        int next;
        if (shuffle && queue.size() > 1) {
            // a random index other than the current one
            next = random.nextInt(queue.size() - 1);
            if (next >= index) {
                next++;
            }
        } else {
            next = (index + 1) % queue.size();
        }
        playIndex(next);
    }

    public void previous() {
        if (queue.isEmpty()) {
            return;
        }
        playIndex((index - 1 + queue.size()) % queue.size());
    }

    /**
     * Starts queue[index] from its beginning. An index outside the queue is ignored.
     */
    public void playIndex(int index) {
        if (index < 0 || index >= queue.size()) {
            return;
        }
        this.index = index;
        playWhenReady = true;
        Song song = queue.get(index);
        load(song);
        if (song.conversation_id != broadcastConversationId) {
            broadcastConversationId = song.conversation_id;
            Intent intent = new Intent(ACTION_UPDATE_PLAY_SONG)
                    .putExtra(EXTRA_CONVERSATION_ID, song.conversation_id)
                    .setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        notifyListeners();
    }

    public void rewind() {
        seekTo(getPosition() - SEEK_STEP_MS);
    }

    public void forward() {
        seekTo(getPosition() + SEEK_STEP_MS);
    }

    /**
     * Clamped to the song; before the song is ready the seek waits for onPrepared.
     */
    public void seekTo(int ms) {
        int target = Math.max(0, ms);
        if (prepared) {
            int duration = player.getDuration();
            if (duration > 0) {
                target = Math.min(target, duration);
            }
            player.seekTo(target);
        } else {
            pendingSeek = target;
        }
        notifyListeners();
    }

    public int getPosition() {
        return prepared ? player.getCurrentPosition() : pendingSeek;
    }

    /**
     * 0 until the song is ready.
     */
    public int getDuration() {
        return prepared ? Math.max(0, player.getDuration()) : 0;
    }

    public boolean isRepeatOne() {
        return repeatOne;
    }

    public void toggleRepeat() {
        repeatOne = !repeatOne;
        notifyListeners();
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public void toggleShuffle() {
        shuffle = !shuffle;
        notifyListeners();
    }

    private void load(Song song) {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
        }
        player.reset();
        prepared = false;
        preparing = false;
        pendingSeek = 0;
        String source = dataManager != null ? dataManager.getAudioSource(song) : song.audio;
        try {
            player.setDataSource(source);
            preparing = true;
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + source, e);
            preparing = false;
            playWhenReady = false;
            player.reset();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        preparing = false;
        prepared = true;
        if (pendingSeek > 0) {
            mp.seekTo(pendingSeek);
        }
        if (playWhenReady) {
            mp.start();
        }
        notifyListeners();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (repeatOne) {
            mp.seekTo(0);
            mp.start();
            notifyListeners();
        } else {
            next();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "player error " + what + "/" + extra);
        prepared = false;
        preparing = false;
        playWhenReady = false;
        mp.reset();
        notifyListeners();
        // handled: no onCompletion follows
        return true;
    }

    private void notifyListeners() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (Listener l : listeners) {
                l.onPlayerChanged();
            }
        } else {
            handler.post(this::notifyListeners);
        }
    }
}
