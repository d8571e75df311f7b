/*
 * Holds one entry of a vocabulary-building group, a text and its translation, as Gson parses it
 * from JSON.
 */
package com.obnorio.spanishlistening.data.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Building implements Serializable {
    @SerializedName("building_id")
    private int buildingId;
    /**
     * The JSON key vocabulary_building_id fills a field named vocabularyId, the same key
     * VocabularyBuilding maps to its own vocabularyId, which ties each entry to its group.
     */
    @SerializedName("vocabulary_building_id")
    private int vocabularyId;
    private String text;
    private String translate;

    public int getBuildingId() {
        return buildingId;
    }

    public String getText() {
        return text;
    }

    public String getTranslate() {
        return translate;
    }

    public int getVocabularyId() {
        return vocabularyId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public void setVocabularyId(int vocabularyId) {
        this.vocabularyId = vocabularyId;
    }
}
