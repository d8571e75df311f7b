/*
 * Callbacks that PlayQueueViewModel forwards to its navigator, which PlayQueueDialog implements.
 */
package com.obnorio.spanishlistening.ui.conversation.playqueue;

interface PlayQueueActions
{
	void play();
	void toggleRepeat();
}
