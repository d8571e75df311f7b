/*
 * Flattens nested vocabulary groups into one ordered list of rows, each either a header or an
 * entry, with text, translation and lesson id. Both static parsers walk the groups in order, emit
 * a header row when the group name is not empty, then one row per child. The constructor is
 * private, so the parsers are the only way to create items.
 */
package com.obnorio.spanishlistening.data.model.api;

import com.obnorio.spanishlistening.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VocabularyItem {
    private String text;
    private String translate;
    private int lessonId;
    /**
     * True for a header row, whose text is the group name; false for a word or building row.
     */
    private boolean header;

    private VocabularyItem(boolean header, String text, String translate, int lessonId) {
        this.header = header;
        this.text = text;
        this.translate = translate;
        this.lessonId = lessonId;
    }

    /**
     * Example: groups [name Food, words pan and agua] and [empty name, word sí] give four rows:
     * header Food, then pan, agua, sí. Every row takes its lesson id from the group, not from the
     * Word. An empty input gives an empty list, and a null input or null words list throws
     * NullPointerException.
     */
    public static List<VocabularyItem> parseFromVocabulary(List<Vocabulary> vocabularies) {
        List<VocabularyItem> items = new ArrayList<>();
        for (Vocabulary vocabulary : vocabularies) {
            // A named group gets a header row before its words
            if (!StringUtils.isEmpty(vocabulary.getName())) {
                items.add(new VocabularyItem(true, vocabulary.getName(), vocabulary.getTranslate(), vocabulary.getLessonId()));
            }
            List<Word> words = vocabulary.getWords();
            for (Word word : words) {
                // A word row takes its text from getWord and its own translation. A header row
                // takes the group's translation instead.
                items.add(new VocabularyItem(false, word.getWord(), word.getTranslate(), vocabulary.getLessonId()));
            }
        }
        return items;
    }

    /**
     * Same walk as parseFromVocabulary, reading Building text instead of Word.
     */
    public static List<VocabularyItem> parseFromVocabularyBuilding(List<VocabularyBuilding> vocabularyBuildings) {
        List<VocabularyItem> items = new ArrayList<>();
        for (VocabularyBuilding vocabularyBuilding : vocabularyBuildings) {
            // A name that StringUtils.isEmpty treats as empty skips only the header, and the
            // group's buildings are still added.
            if (!StringUtils.isEmpty(vocabularyBuilding.getName())) {
                items.add(new VocabularyItem(true, vocabularyBuilding.getName(), vocabularyBuilding.getTranslate(), vocabularyBuilding.getLessonId()));
            }
            List<Building> buildings = vocabularyBuilding.getBuildings();
            for (Building building : buildings) {
                items.add(new VocabularyItem(false, building.getText(), building.getTranslate(), vocabularyBuilding.getLessonId()));
            }
        }
        return items;
    }

    public int getLessonId() {
        return lessonId;
    }

    public String getText() {
        return text;
    }

    public String getTranslate() {
        return translate;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}
