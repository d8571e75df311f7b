/*
 * Holds the home title and mirrors one AudioPlayer into song and isPlaying, which the mini player
 * bar binds to. attachPlayer registers this object as the player's listener and copies the current
 * state, and each later onPlayerChanged copies it again. detachPlayer unregisters it and is called
 * from the fragment's onDestroyView and from onCleared. The bar's buttons forward to the attached
 * player, and a tap on the bar asks the navigator for the current song's lesson.
 */
package com.obnorio.spanishlistening.ui.home;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.utils.AudioPlayer;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Home toolbar title and the mini player bar. The bar follows the AudioPlayer given to
 * attachPlayer; with no song the binding hides it.
 */
public class HomeViewModel extends BaseViewModel<HomeNavigator> implements AudioPlayer.Listener {

    /**
     * HomeFragment sets it in onCreate.
     */
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Null until a player is attached, and whenever getCurrentSong returns null.
     */
    public final ObservableField<Song> song = new ObservableField<>();
    public final ObservableBoolean isPlaying = new ObservableBoolean();

    /**
     * Null while detached; every method that calls the player checks for that first.
     */
    private AudioPlayer player;

    public HomeViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Starts following player and shows its current state.
     */
    void attachPlayer(AudioPlayer player) {
        // Detaching first means a second attach, even of the same player, leaves one registration.
        detachPlayer();
        this.player = player;
        player.addListener(this);
        // Copies the state at once instead of waiting for the next player event.
        onPlayerChanged();
    }

    void detachPlayer() {
        if (player != null) {
            player.removeListener(this);
            player = null;
        }
    }

    @Override
    public void onPlayerChanged() {
        // A call while detached changes nothing, so the bar keeps its last song and state.
        if (player == null) {
            return;
        }
        song.set(player.getCurrentSong());
        isPlaying.set(player.isPlaying());
    }

    public void onPlayerBarClick(View view) {
        Song current = song.get();
        // With no song or no navigator, the tap does nothing.
        if (current != null && getNavigator() != null) {
            getNavigator().openConversation(current.lesson_id, current.level);
        }
    }

    public void onForwardClick() {
        if (player != null) {
            player.forward();
        }
    }

    public void onPlayPauseClick() {
        if (player != null) {
            player.togglePlayPause();
        }
    }

    public void onRewindClick() {
        if (player != null) {
            player.rewind();
        }
    }

    @Override
    protected void onCleared() {
        // Unregisters, so the player keeps no reference to a cleared view model.
        detachPlayer();
        super.onCleared();
    }
}
