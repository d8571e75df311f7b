/*
 * Groups building entries of a lesson as Gson parses it: an id, the lesson id, an optional name
 * and translation, and the Building list it owns. The vocabulary_building_id key it maps also
 * appears on each Building. VocabularyItem.parseFromVocabularyBuilding turns a list of groups into
 * header and entry rows.
 */
package com.obnorio.spanishlistening.data.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VocabularyBuilding implements Serializable {
    @SerializedName("vocabulary_building_id")
    private int vocabularyId;
    @SerializedName("lesson_id")
    private int lessonId;
    private String name;
    private String translate;
    /**
     * parseFromVocabularyBuilding loops over this list without a null check, so the JSON needs a
     * buildings array, even an empty one.
     */
    private List<Building> buildings;

    public List<Building> getBuildings() {
        return buildings;
    }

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

    public void setBuildings(List<Building> buildings) {
        this.buildings = buildings;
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
}
