package com.obnorio.spanishlistening.ui.download;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.utils.AudioPlayer;
import com.obnorio.spanishlistening.utils.LogUtils;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * The downloaded conversations. An empty list makes the binding show the empty layout; downloading
 * shows the downloading layout while the list of downloads is read. The action button plays them
 * all.
 */
public class DownloadViewModel extends BaseViewModel<Object> {

    public final ObservableList<Song> songs = new ObservableArrayList<>();
    public final ObservableBoolean downloading = new ObservableBoolean(false);

    private AudioPlayer player;

    public DownloadViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    void setPlayer(AudioPlayer player) {
        this.player = player;
    }

    /**
     * Replaces the list with the songs downloaded now.
     */
    void loadSongs() {
        downloading.set(true);
        getCompositeDisposable().add(getDataManager().getDownloadedSongs()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(songList -> {
                    songs.clear();
                    songs.addAll(songList);
                    downloading.set(false);
                }, throwable -> {
                    downloading.set(false);
                    LogUtils.log(String.valueOf(throwable));
                }));
    }

    /**
     * Plays every downloaded song from the first, from the local files.
     */
    public void onActionClick() {
        if (player == null || songs.isEmpty()) {
            return;
        }
        player.setDataManager(getDataManager());
        player.setQueue(songs, 0);
    }
}
