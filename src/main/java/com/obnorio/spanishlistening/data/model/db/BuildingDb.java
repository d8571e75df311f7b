/*
 * Plain mutable holder for one building row. It has no equals or hashCode of its own, so two
 * objects with the same buildingId compare unequal and count twice in a set.
 */
package com.obnorio.spanishlistening.data.model.db;

/**
 * A row of the building table; vocabularyId is the parent vocabulary_building row. Written and
 * read by LessonDaoImpl.
 */
public class BuildingDb {
    private int buildingId;
    /**
     * Zero until set; the setter stores any int unchecked.
     */
    private int vocabularyId;
    private String text;
    private String translate;

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getVocabularyId() {
        return vocabularyId;
    }

    public void setVocabularyId(int vocabularyId) {
        this.vocabularyId = vocabularyId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}
