/*
 * A flat row with public fields that joins a lesson's fields to one conversation's id, audio and
 * name, as the song queries return it.
 */
package com.obnorio.spanishlistening.data.model.api;

public class Song {
    public int level;
    public int series;
    public int bookmark;
    public int status;
    public String image;
    public int lesson_id;
    public int conversation_id;
    public String audio;
    public String name;
    public String title;
    public int position;
}
