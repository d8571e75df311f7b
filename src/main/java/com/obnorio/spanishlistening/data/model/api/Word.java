/*
 * Holds one vocabulary word and its translation as Gson parses it, with word_id and vocabulary_id
 * mapped to camelCase fields. It is Serializable so it can go out with the Vocabulary whose list
 * holds it.
 */
package com.obnorio.spanishlistening.data.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Word implements Serializable {
    @SerializedName("word_id")
    private int wordId;
    /**
     * Links back to the owning group, but VocabularyItem ignores it and takes the lesson id from
     * the group.
     */
    @SerializedName("vocabulary_id")
    private int vocabularyId;
    private String word;
    private String translate;

    public String getTranslate() {
        return translate;
    }

    public int getVocabularyId() {
        return vocabularyId;
    }

    public String getWord() {
        return word;
    }

    public int getWordId() {
        return wordId;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public void setVocabularyId(int vocabularyId) {
        this.vocabularyId = vocabularyId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }
}
