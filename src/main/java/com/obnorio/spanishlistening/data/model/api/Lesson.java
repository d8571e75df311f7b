/*
 * Models a lesson as Gson parses it from JSON, with its nested conversations. Plain getters and
 * setters expose every field. toString gives a short title-and-id string. StatusLesson names the
 * int values the status field holds.
 */
package com.obnorio.spanishlistening.data.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Lesson implements Serializable {

    /**
     * Only lesson_id and title_translate need SerializedName, because every other field reads the
     * JSON key that has its own name.
     */
    @SerializedName("lesson_id")
    private int lessonId;
    @SerializedName("title_translate")
    private String titleTranslate;
    private String title;
    private String image;
    private int level;
    private int series;
    private int bookmark;
    /**
     * Meant to hold a StatusLesson value, but Gson and setStatus accept any int without a check.
     */
    private int status;
    /**
     * Conversations nest inside the lesson. Because Lesson is Serializable, every element must be
     * too, which Conversation is.
     */
    private List<Conversation> conversations;
    private int position;

    public int getBookmark() {
        return bookmark;
    }

    public List<Conversation> getConversations() {
        return conversations;
    }

    public String getImage() {
        return image;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getLevel() {
        return level;
    }

    public int getPosition() {
        return position;
    }

    public int getSeries() {
        return series;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTranslate() {
        return titleTranslate;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public void setConversations(List<Conversation> conversations) {
        this.conversations = conversations;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSeries(int series) {
        this.series = series;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleTranslate(String titleTranslate) {
        this.titleTranslate = titleTranslate;
    }

    @Override
    public String toString() {
        // Example: title Hola with id 7 gives "Title:Hola lesson_id7", with no space between the
        // key and the id.
        return "Title:" + getTitle() + " lesson_id" + this.getLessonId();
    }

    /**
     * An annotation type that declares no elements and serves only to hold the int constants NEW
     * 0, PROCESSING 1 and COMPLETE 2.
     */
    public @interface StatusLesson {
        int NEW = 0;
        int PROCESSING = 1;
        int COMPLETE = 2;
    }
}
