/*
 * Writes injected dependencies into SpeakFragment's package-private fields. createViewModel reads
 * viewModelFactory and onViewCreated uses adapter, so both must be set first.
 */
package com.obnorio.spanishlistening.ui.conversation.speak;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.common.adapter.SentenceAdapter;

public final class SpeakBindings {
  public static void setViewModelFactory(SpeakFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setAdapter(SpeakFragment instance, SentenceAdapter adapter) {
    instance.adapter = adapter;
  }
}
