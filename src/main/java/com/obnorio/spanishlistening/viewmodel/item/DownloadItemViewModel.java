package com.obnorio.spanishlistening.viewmodel.item;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.obnorio.spanishlistening.data.model.api.Song;

/**
 * Row state of the play queue (item_play_queue): the song, whose name is the title, and the
 * downloading flag that shows the spinner. A row click selects the row's song.
 */
public class DownloadItemViewModel {

    public final ObservableField<Song> song = new ObservableField<>();
    public final ObservableBoolean downloading = new ObservableBoolean(false);
    private final int position;
    private final Listener listener;

    public DownloadItemViewModel(Song song, int position, Listener listener) {
        this.song.set(song);
        this.position = position;
        this.listener = listener;
    }

    public void onItemClick() {
        if (listener != null) {
            listener.selectSong(position);
        }
    }

    /**
     * Implemented by PlayQueueDialog.
     */
    public interface Listener {
        void onPositionChanged(int position);

        void selectSong(int position);
    }
}
