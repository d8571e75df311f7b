/*
 * Builds the play queue's dependencies: a view model from the data manager and scheduler provider,
 * a factory wrapping a given view model, and a song adapter. Each method constructs a new object
 * on every call.
 */
package com.obnorio.spanishlistening.ui.conversation.playqueue;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.common.adapter.SongAdapter;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

import java.util.ArrayList;

public class PlayQueueModule {
    ViewModelProvider.Factory provideViewModelFactory(PlayQueueViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }

    /**
     * The list starts empty, and PlayQueueDialog sets its listener and attaches it.
     */
    SongAdapter provideAdapter() {
        return new SongAdapter(new ArrayList<>());
    }

    PlayQueueViewModel provideViewModel(
            DataManager dataManager,
            SchedulerProvider schedulerProvider
    ) {
        return new PlayQueueViewModel(dataManager, schedulerProvider);
    }
}
