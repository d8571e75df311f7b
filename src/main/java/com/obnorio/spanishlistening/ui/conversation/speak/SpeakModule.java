/*
 * Builds the speak screen's dependencies: a view model from the data manager and scheduler
 * provider, a factory that wraps a given view model, and a sentence adapter. Each call constructs
 * a new object, and nothing is cached here.
 */
package com.obnorio.spanishlistening.ui.conversation.speak;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.common.adapter.SentenceAdapter;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

import java.util.ArrayList;

public class SpeakModule
{
	/**
	 * SpeakFragment.createViewModel hands this factory to ViewModelProvider.
	 */
	ViewModelProvider.Factory provideViewModelFactory(SpeakViewModel viewModel) {
		return new ViewModelFactory<>(viewModel);
	}

	SentenceAdapter provideAdapter() {
		// The adapter starts empty, and SpeakFragment.onViewCreated sets its listener and settings.
		return new SentenceAdapter(new ArrayList<>());
	}

	SpeakViewModel provideViewModel(
            DataManager dataManager,
            SchedulerProvider schedulerProvider
    ) {
		return new SpeakViewModel(dataManager, schedulerProvider);
	}
}
