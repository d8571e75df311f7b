package com.obnorio.spanishlistening.data.local.db;

import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.data.model.api.Vocabulary;
import com.obnorio.spanishlistening.data.model.api.VocabularyBuilding;
import com.obnorio.spanishlistening.data.model.db.LessonDb;

import e.a.b_2;

import java.util.List;

/**
 * Writes report their outcome as a Boolean. Reads return the api models, except getLessonDb, which
 * returns the stored LessonDb row.
 */
public interface RxDatabaseApi {
    b_2<Boolean> insertVocabularyBuildings(List<VocabularyBuilding> vocabularyBuildings);

    b_2<Boolean> insertSentences(List<Sentence> sentences);

    b_2<Boolean> insertVocabularies(List<Vocabulary> vocabularies);

    b_2<List<Song>> getSongsByLevel(int level);

    /**
     * Vocabulary is fetched per lesson, but sentences, vocabulary buildings and a single song are
     * fetched per conversation. Both ids are ints, so passing the wrong one still compiles.
     */
    b_2<List<Vocabulary>> getVocabularies(int lessonId);

    b_2<List<Lesson>> getLessons();

    b_2<List<Song>> getSongs();

    b_2<Song> getSong(int conversationId);

    b_2<List<Lesson>> getLessonsByLevelAndSeries(int level, int series);

    b_2<Boolean> updateLessonStatus(int lessonId, int status);

    b_2<Integer> getLessonStatus(int lessonId);

    b_2<Boolean> updateBookmark(int lessonId, int bookmark);

    b_2<List<Song>> getAllSongs();

    b_2<Boolean> updatePosition(int lessonId, int position);

    b_2<Boolean> insertLessons(List<Lesson> lessons);

    b_2<List<Sentence>> getSentences(int conversationId);

    b_2<LessonDb> getLessonDb(int lessonId);

    b_2<List<VocabularyBuilding>> getVocabularyBuildings(int conversationId);
}
