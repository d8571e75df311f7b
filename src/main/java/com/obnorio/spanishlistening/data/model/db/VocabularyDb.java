/*
 * Plain mutable holder for one vocabulary row: two int ids and two Strings, each 0 or null until
 * its setter runs. Equality is by identity, since equals is not overridden.
 */
package com.obnorio.spanishlistening.data.model.db;

/**
 * A row of the vocabulary table. Written and read by LessonDaoImpl.
 */
public class VocabularyDb {
    private int vocabularyId;
    /**
     * Nothing here checks that a lesson row with this id exists.
     */
    private int lessonId;
    private String name;
    private String translate;

    public int getVocabularyId() {
        return vocabularyId;
    }

    public void setVocabularyId(int vocabularyId) {
        this.vocabularyId = vocabularyId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}
