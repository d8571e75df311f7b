/*
 * Bundles five ints in one Serializable object: a typeOpen code, a conversation id, level, series
 * and lesson id, all in public fields.
 */
package com.obnorio.spanishlistening.data.model.api;

import java.io.Serializable;

public class ConversationArgs implements Serializable {
    public int typeOpen;
    public int conversationId;
    public int level;
    public int series;
    public int lessonId;

    /**
     * The five arguments are all ints, so callers must keep this exact order.
     */
    public ConversationArgs(int typeOpen, int conversationId, int level, int series, int lessonId) {
        this.typeOpen = typeOpen;
        this.conversationId = conversationId;
        this.level = level;
        this.series = series;
        this.lessonId = lessonId;
    }
}
