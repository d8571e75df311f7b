package com.obnorio.spanishlistening.ui.conversation.playqueue;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

public class PlayQueueViewModel extends BaseViewModel<PlayQueueActions> {
    /**
     * Filled by PlayQueueDialog.onCreate from the parent's songs and cleared before each fill.
     */
    public final ObservableList<Song> songs = new ObservableArrayList<>();
    /**
     * Starts true, but onCreate overwrites it from the parent when a parent exists.
     */
    public final ObservableBoolean repeatOne = new ObservableBoolean(true);

    PlayQueueViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    @SuppressWarnings("unused")
    public void play() {
        // The navigator must already be set by onCreate, or getNavigator has nothing to forward to.
        getNavigator().play();
    }

    @SuppressWarnings("unused")
    public void toggleRepeat() {
        getNavigator().toggleRepeat();
    }
}
