/*
 * Plain mutable holder for one lesson row: six int columns and three String columns, each reached
 * through a getter and a setter that store the value unchecked. Until a setter runs, each int
 * reads 0 and each String reads null, so a freshly built object looks like a row with lessonId 0.
 * Equality is by identity, since equals is not overridden.
 */
package com.obnorio.spanishlistening.data.model.db;

/**
 * A row of the lesson table. Written and read by LessonDaoImpl.
 */
public class LessonDb {
    /**
     * The same id is carried as lessonId by VocabularyDb, VocabularyBuildingDb and ConversationDb
     * rows.
     */
    private int lessonId;
    private int position;
    private int level;
    private int series;
    private String title;
    private String image;
    private String titleTranslate;
    private int bookmark;
    private int status;

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSeries() {
        return series;
    }

    public void setSeries(int series) {
        this.series = series;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitleTranslate() {
        return titleTranslate;
    }

    public void setTitleTranslate(String titleTranslate) {
        this.titleTranslate = titleTranslate;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
