package com.obnorio.spanishlistening.ui.conversation.playqueue;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.common.adapter.SongAdapter;

/**
 * These setters write the package-private fields directly. viewModel must be set before onCreate reads
 * it.
 */
public final class PlayQueueBindings {
  public static void setAdapter(PlayQueueDialog instance, SongAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void setViewModelFactory(PlayQueueDialog instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setViewModel(PlayQueueDialog instance, PlayQueueViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
