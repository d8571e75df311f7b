/*
 * Plain mutable holder for one word row: the word, its translation and two int ids, each 0 or null
 * until set, with identity-based equality.
 */
package com.obnorio.spanishlistening.data.model.db;

/**
 * A row of the word table. Written and read by LessonDaoImpl.
 */
public class WordDb {
    private int wordId;
    /**
     * Never validated here; a value of 0 cannot be told apart from one never set.
     */
    private int vocabularyId;
    private String word;
    private String translate;

    public int getWordId() {
        return wordId;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }

    public int getVocabularyId() {
        return vocabularyId;
    }

    public void setVocabularyId(int vocabularyId) {
        this.vocabularyId = vocabularyId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}
