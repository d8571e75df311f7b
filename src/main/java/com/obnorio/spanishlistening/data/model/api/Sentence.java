/*
 * Holds one transcript line as Gson reads it from the content API. The fields tagged with a
 * serialized name map the snake_case keys sentence_id, conversation_id and start_time, while name,
 * text and translate match keys of the same spelling. A key missing from the JSON leaves an int at
 * 0 and a String at null.
 */
package com.obnorio.spanishlistening.data.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a conversation's transcript. startTime is the offset into the conversation audio, in
 * milliseconds.
 */
public class Sentence implements Serializable {
    @SerializedName("sentence_id")
    private int sentenceId;
    @SerializedName("conversation_id")
    private int conversationId;
    private String name;
    private String text;
    private String translate;
    /**
     * Stored as an int count of milliseconds; for example, 90500 is 1 min 30.5 s into the audio.
     */
    @SerializedName("start_time")
    private int startTime;

    public int getConversationId() {
        return conversationId;
    }

    public String getName() {
        return name;
    }

    public int getSentenceId() {
        return sentenceId;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getText() {
        return text;
    }

    public String getTranslate() {
        return translate;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSentenceId(int sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}
