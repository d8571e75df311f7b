package com.obnorio.spanishlistening.data.model.db;

/**
 * A row of the conversation table; download is 1 when the audio is stored on the device, else 0.
 * Written and read by LessonDaoImpl.
 */
public class ConversationDb {
    private int conversationId;
    private int lessonId;
    private String name;
    private String audio;
    private int download;

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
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

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }
}
