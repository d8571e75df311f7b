package com.obnorio.spanishlistening.ui.conversation.playqueue;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.l;
import androidx.databinding.n;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.manager.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

public class PlayQueueViewModel extends BaseViewModel<PlayQueueActions> {
    /**
     * Filled by PlayQueueDialog.Q0 from the parent's songs and cleared before each fill.
     */
    public final n<Song> songs = new l<>();
    /**
     * Starts true, but Q0 overwrites it from the parent when a parent exists.
     */
    public final ObservableBoolean repeatOne = new ObservableBoolean(true);

    PlayQueueViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    @SuppressWarnings("unused")
    public void play() {
        // The navigator must already be set by Q0, or getNavigator has nothing to forward to.
        getNavigator().play();
    }

    @SuppressWarnings("unused")
    public void toggleRepeat() {
        getNavigator().toggleRepeat();
    }
}
