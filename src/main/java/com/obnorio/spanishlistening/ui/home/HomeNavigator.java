package com.obnorio.spanishlistening.ui.home;

/**
 * What HomeViewModel asks of its screen.
 */
public interface HomeNavigator {

    void openConversation(int lessonId, int level);
}
