/*
 * Declares the synchronous data access calls beneath the local database, each returning its result
 * directly on the calling thread. Inserts take one db row object at a time. Reads return db row
 * objects, or flat Song objects that mix lesson and conversation fields. Updates change single
 * columns of one lesson or conversation chosen by id.
 */
package com.obnorio.spanishlistening.data.local.db.dao;

import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.data.model.db.BuildingDb;
import com.obnorio.spanishlistening.data.model.db.ConversationDb;
import com.obnorio.spanishlistening.data.model.db.LessonDb;
import com.obnorio.spanishlistening.data.model.db.SentenceDb;
import com.obnorio.spanishlistening.data.model.db.VocabularyBuildingDb;
import com.obnorio.spanishlistening.data.model.db.VocabularyDb;
import com.obnorio.spanishlistening.data.model.db.WordDb;

import java.util.List;

public interface LocalDao {
    /**
     * Only insertLesson returns a value, a long; every other insert returns nothing.
     */
    long insertLesson(LessonDb lessonDb);

    void insertVocabulary(VocabularyDb vocabularyDb);

    void insertConversation(ConversationDb conversationDb);

    void insertSentence(SentenceDb sentenceDb);

    void insertVocabularyBuilding(VocabularyBuildingDb vocabularyBuildingDb);

    void insertBuilding(BuildingDb buildingDb);

    /**
     * A lesson's metadata is written column by column rather than as a row object. Every id here is an
     * int, so argument order is the only guard.
     */
    void updateLessonInfo(int lessonId, int position, int level, int series, String title, String image, String titleTranslate);

    void insertWord(WordDb wordDb);

    List<LessonDb> getPlaylistLessonDbs();

    List<Song> getPlaylistSongs();

    List<Song> getSongsByLevel(int level);

    Song getSong(int conversationId);

    List<LessonDb> getLessonDbsByLevelAndSeries(int level, int series);

    void updateLessonStatus(int lessonId, int status);

    void updateBookmark(int lessonId, int bookmark);

    List<Song> getDownloadedSongs();

    /**
     * The status comes back as a plain int, the same type as the Lesson.StatusLesson constants 0,
     * 1 and 2.
     */
    int getLessonStatus(int lessonId);

    List<VocabularyDb> getVocabularyDbs(int lessonId);

    List<WordDb> getWords(int vocabularyId);

    /**
     * Both this query and getSentenceDbs below take a bare int key named id_.
     */
    List<VocabularyBuildingDb> getVocabularyBuildingDbs(int id_);

    List<SentenceDb> getSentenceDbs(int id_);

    void updateDownload(int conversationId, int download);

    /**
     * Returns one LessonDb, while getLessonDbsByLevelAndSeries returns a list.
     */
    LessonDb getLessonDb(int lessonId);

    List<BuildingDb> getBuildingDbs(int buidling_id);
}
