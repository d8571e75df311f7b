/*
 * Carries one conversation of a lesson as Gson parses it: its id, the owning lesson's id, a name
 * and an audio string.
 */
package com.obnorio.spanishlistening.data.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Conversation implements Serializable {
    /**
     * Lesson is Serializable and holds a List of these, so this class must be Serializable too, or
     * serializing a lesson fails.
     */
    @SerializedName("conversation_id")
    private int conversationId;
    @SerializedName("lesson_id")
    private int lessonId;
    private String name;
    private String audio;

    public String getAudio() {
        return audio;
    }

    public int getConversationId() {
        return conversationId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public String getName() {
        return name;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
