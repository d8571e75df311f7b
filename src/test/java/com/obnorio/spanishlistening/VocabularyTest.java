/*
 * Opens a lesson's vocabulary page and compares the page's texts, in order, with a fixed row list.
 * The second test first loads lesson 1, then stops the content server. Lesson 1 shows the same
 * rows again, while a lesson that was never opened shows only the error message.
 */
package com.obnorio.spanishlistening;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obnorio.spanishlistening.common.adapter.ConversationAdapter;
import com.obnorio.spanishlistening.ui.conversation.vocabulary.VocabularyFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The vocabulary page of a lesson's conversation. */
public class VocabularyTest extends LessonPagesSupport {
    /** Lesson 1: a named group, an unnamed group, then a named building group. */
    private static final List<String> LESSON_1_ROWS = Arrays.asList(
            "Bebidas", "el café", "coffee", "la leche", "milk", "el té", "tea",
            "la cuenta", "the bill", "el camarero", "the waiter",
            "Pedir con cortesía", "Quería un café.", "I'd like a coffee.", "¿Me pone un té?", "Could I have a tea?");

    /**
     * This helper polls until lastText appears, so the load has finished before any caller reads
     * the page. In the error case, lastText is the error message itself.
     */
    private View openVocabularyPage(String lesson, String lastText) {
        openLesson(lesson);
        View page = showPage(ConversationAdapter.PAGE_VOCABULARY, VocabularyFragment.class).getView();
        waitUntil("the vocabulary page of " + lesson, () -> texts(page).contains(lastText));
        return page;
    }

    @Test
    public void vocabularyPageListsGroupsWithHeaderRowsForNamedGroups() {
        startApp();
        View page = openVocabularyPage("En el café", "Could I have a tea?");
        assertEquals(LESSON_1_ROWS, texts(page));
    }

    @Test
    public void withServerStoppedCachedVocabularyShowsAndUncachedShowsTheError() {
        startApp();
        openVocabularyPage("En el café", "Could I have a tea?");
        activity.onBackPressed();
        stopContentServer();
        // With the server stopped, these rows can only come from the cache filled by the first
        // open.
        assertEquals(LESSON_1_ROWS, texts(openVocabularyPage("En el café", "Could I have a tea?")));
        activity.onBackPressed();
        // "Saludos" was never opened before, so nothing for it is cached and only the error
        // remains.
        View page = openVocabularyPage("Saludos", "The vocabulary could not be loaded.");
        assertEquals(Arrays.asList("The vocabulary could not be loaded."), texts(page));
    }
}
