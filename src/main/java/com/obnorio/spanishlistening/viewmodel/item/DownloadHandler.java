package com.obnorio.spanishlistening.viewmodel.item;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.utils.AudioPlayer;
import com.obnorio.spanishlistening.utils.LogUtils;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * One downloaded conversation row (item_download). position takes the lesson's status, so the
 * text colours follow the lesson rows (0 new black, 1 started gray, else done green); favorite is
 * the lesson's bookmark (in the playlist).
 */
public class DownloadHandler {

    public final ObservableInt position = new ObservableInt();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> url = new ObservableField<>();
    public final ObservableBoolean favorite = new ObservableBoolean();

    private final List<Song> songs;
    private final int index;
    private final DataManager dataManager;
    private final Runnable onBookmarkChanged;

    /**
     * The row shows songs.get(index); a tap plays songs from it. dataManager may be null; the
     * toggle then changes only the rows. onBookmarkChanged (may be null) runs after a toggle.
     */
    public DownloadHandler(List<Song> songs, int index, DataManager dataManager,
            Runnable onBookmarkChanged) {
        this.songs = songs;
        this.index = index;
        this.dataManager = dataManager;
        this.onBookmarkChanged = onBookmarkChanged;
        Song song = songs.get(index);
        position.set(song.status);
        title.set(song.name);
        subtitle.set(song.title);
        url.set(song.image);
        favorite.set(song.bookmark == 1);
    }

    /**
     * Plays the downloaded songs from this one; the player takes the local file of each.
     */
    public void onItemClick(View view) {
        AudioPlayer player = AudioPlayer.getInstance(view.getContext());
        if (dataManager != null) {
            player.setDataManager(dataManager);
        }
        player.setQueue(songs, index);
    }

    /**
     * Adds the song's lesson to the playlist or removes it: every row of that lesson changes, and
     * the bookmark is stored in the background.
     */
    public void onFavoriteClick() {
        Song song = songs.get(index);
        int bookmark = favorite.get() ? 0 : 1;
        favorite.set(bookmark == 1);
        for (Song other : songs) {
            if (other.lesson_id == song.lesson_id) {
                other.bookmark = bookmark;
            }
        }
        if (dataManager != null) {
            dataManager.updateBookmark(song.lesson_id, bookmark)
                    .subscribeOn(Schedulers.io())
                    .subscribe(done -> { }, throwable -> LogUtils.log(throwable.toString()));
        }
        if (onBookmarkChanged != null) {
            onBookmarkChanged.run();
        }
    }
}
