package com.obnorio.spanishlistening.ui.conversation.playqueue;

import dagger.android.AndroidInjector;

/**
 * Typed to PlayQueueDialog, and the Builder declares nothing beyond AndroidInjector.Factory.
 */
public interface PlayQueueComponent extends AndroidInjector<PlayQueueDialog>
{
	interface Builder extends AndroidInjector.Factory<PlayQueueDialog> {
	}
}
