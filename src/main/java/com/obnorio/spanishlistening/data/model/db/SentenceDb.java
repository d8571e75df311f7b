/*
 * Plain mutable holder for one sentence row, with the same six fields as the api Sentence but
 * without Gson names or Serializable. The two are separate types, so neither can be passed where
 * the other is expected. Each int starts at 0 and each String at null until its setter runs.
 */
package com.obnorio.spanishlistening.data.model.db;

/**
 * A row of the sentence table; startTime in milliseconds. Written and read by LessonDaoImpl.
 */
public class SentenceDb {
    private int sentenceId;
    private int conversationId;
    private String name;
    private String text;
    private String translate;
    /**
     * Milliseconds as an int; its largest value, 2147483647, is about 24.8 days of audio.
     */
    private int startTime;

    public int getSentenceId() {
        return sentenceId;
    }

    public void setSentenceId(int sentenceId) {
        this.sentenceId = sentenceId;
    }

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
