package com.obnorio.spanishlistening.ui.conversation.playqueue;

import c.a.b_2;

/**
 * Typed to PlayQueueDialog, and the Builder declares nothing beyond b_2.a_2.
 */
public interface PlayQueueComponent extends b_2<PlayQueueDialog>
{
	interface Builder extends b_2.a_2<PlayQueueDialog> {
	}
}
