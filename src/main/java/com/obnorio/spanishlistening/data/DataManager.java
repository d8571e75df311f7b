package com.obnorio.spanishlistening.data;

import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.data.model.api.Vocabulary;
import com.obnorio.spanishlistening.data.model.api.VocabularyBuilding;
import com.obnorio.spanishlistening.data.model.response.ResponseData;

import java.io.File;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * The one entry point of view models to settings, the content API (Observable) and the local cache
 * (Flowable). Network and database calls do their work on the thread they are subscribed on.
 */
public interface DataManager {
    /** Reading text size, 12..20; 16 until set. */
    int getTextSize();

    void setTextSize(int size);

    String getUpgradeTitle();

    /** true until set. */
    boolean isSpeakEnabled();

    void setSpeakEnabled(boolean enabled);

    /** Speaking speed on the seek bar's 0..100 scale; 50 until set. */
    int getSpeakSettings();

    void setSpeakSettings(int speed);

    boolean isNotificationEnabled();

    void setNotification(boolean enabled);

    boolean isHeadset();

    void setHeadset(boolean enabled);

    boolean isNightMode();

    void setNightMode(boolean enabled);

    boolean isRemoveAds();

    Observable<ResponseData<List<Lesson>>> fetchLessons(int level, int series);

    Observable<ResponseData<List<Sentence>>> fetchSentences(int conversationId);

    Observable<ResponseData<List<Vocabulary>>> fetchVocabularies(int lessonId);

    Observable<ResponseData<List<VocabularyBuilding>>> fetchVocabularyBuildings(int lessonId);

    /** Keeps the stored bookmark, status and download flags of lessons already saved. */
    Flowable<Boolean> saveLessons(List<Lesson> lessons);

    /** Ordered by lesson id, each with its stored conversations; empty when none are stored. */
    Flowable<List<Lesson>> getLessons(int level, int series);

    /** Lessons whose bookmark is 1, ordered by lesson id. */
    Flowable<List<Lesson>> getPlaylistLessons();

    Flowable<Boolean> updateBookmark(int lessonId, int bookmark);

    /** One Song per stored conversation of the level's lessons, in no fixed order. */
    Flowable<List<Song>> getSongsByLevel(int level);

    /** Songs whose download flag is 1, ordered by conversation id. */
    Flowable<List<Song>> getDownloadedSongs();

    Flowable<Boolean> saveSentences(List<Sentence> sentences);

    /** Ordered by sentence id; empty when none are stored. */
    Flowable<List<Sentence>> getSentences(int conversationId);

    Flowable<Boolean> saveVocabularies(List<Vocabulary> vocabularies);

    /** Each with its words set (never null). */
    Flowable<List<Vocabulary>> getVocabularies(int lessonId);

    Flowable<Boolean> saveVocabularyBuildings(List<VocabularyBuilding> buildings);

    /** Each with its buildings set (never null). */
    Flowable<List<VocabularyBuilding>> getVocabularyBuildings(int lessonId);

    /** GETs song.audio into getAudioFile(song), then sets the download flag to 1; errors on failure. */
    Flowable<Boolean> downloadSong(Song song);

    /** Deletes getAudioFile(song) and sets the download flag to 0. */
    Flowable<Boolean> deleteSong(Song song);

    /** {@code <filesDir>/audio/<conversation_id>.mp3}. */
    File getAudioFile(Song song);

    /** The audio file's path when it exists, else song.audio. */
    String getAudioSource(Song song);
}
