/*
 * Holds one vocabulary group of a lesson as Gson parses it: an id, the lesson id, an optional name
 * and translation, and the Word list it owns. VocabularyItem.parseFromVocabulary flattens these
 * groups into rows and uses a non-empty name as a header.
 */
package com.obnorio.spanishlistening.data.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Vocabulary implements Serializable {
    @SerializedName("vocabulary_id")
    private int vocabularyId;
    @SerializedName("lesson_id")
    private int lessonId;
    private String name;
    private String translate;
    /**
     * Gson leaves this null when the JSON has no words key, and VocabularyItem loops over it
     * without a check, so that case throws NullPointerException.
     */
    private List<Word> words;

    public int getLessonId() {
        return lessonId;
    }

    public String getName() {
        return name;
    }

    public String getTranslate() {
        return translate;
    }

    public int getVocabularyId() {
        return vocabularyId;
    }

    public List<Word> getWords() {
        return words;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public void setVocabularyId(int vocabularyId) {
        this.vocabularyId = vocabularyId;
    }

    public void setWords(List<Word> words) {
        this.words = words;
    }
}
