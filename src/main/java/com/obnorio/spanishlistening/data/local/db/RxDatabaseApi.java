/*
 * Declares the reactive interface to the local database, where every read and write returns an
 * RxJava Flowable that callers subscribe to. Writes take lists of API model objects and emit a
 * Boolean. Reads emit API models such as Lesson, Song and Vocabulary, except getLessonDb, which
 * emits the stored LessonDb row.
 */
package com.obnorio.spanishlistening.data.local.db;

import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.data.model.api.Vocabulary;
import com.obnorio.spanishlistening.data.model.api.VocabularyBuilding;
import com.obnorio.spanishlistening.data.model.db.LessonDb;

import io.reactivex.Flowable;

import java.util.List;

public interface RxDatabaseApi {
    Flowable<Boolean> insertVocabularyBuildings(List<VocabularyBuilding> vocabularyBuildings);

    Flowable<Boolean> insertSentences(List<Sentence> sentences);

    Flowable<Boolean> insertVocabularies(List<Vocabulary> vocabularies);

    Flowable<List<Song>> getSongsByLevel(int level);

    Flowable<List<Vocabulary>> getVocabularies(int lessonId);

    Flowable<List<Lesson>> getPlaylistLessons();

    Flowable<List<Song>> getPlaylistSongs();

    /**
     * A song is looked up by conversation id, while the lesson calls below take a lesson id; both
     * are plain ints, so the compiler cannot catch a swap.
     */
    Flowable<Song> getSong(int conversationId);

    Flowable<List<Lesson>> getLessonsByLevelAndSeries(int level, int series);

    Flowable<Boolean> updateLessonStatus(int lessonId, int status);

    Flowable<Integer> getLessonStatus(int lessonId);

    Flowable<Boolean> updateBookmark(int lessonId, int bookmark);

    Flowable<List<Song>> getDownloadedSongs();

    Flowable<Boolean> updateDownload(int conversationId, int download);

    Flowable<Boolean> insertLessons(List<Lesson> lessons);

    /**
     * Sentences and vocabulary buildings are keyed by conversation id, whereas getVocabularies
     * takes a lesson id.
     */
    Flowable<List<Sentence>> getSentences(int conversationId);

    Flowable<LessonDb> getLessonDb(int lessonId);

    Flowable<List<VocabularyBuilding>> getVocabularyBuildings(int conversationId);
}
