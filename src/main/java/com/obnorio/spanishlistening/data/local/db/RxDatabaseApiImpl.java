/*
 * Turns api models into Room rows and back, and wraps every LocalDao call in a Flowable that emits
 * once. Writes copy each api object field by field into a new Db row and insert parents before
 * their children inside database.runInTransaction. Reads rebuild api objects: vocabularies and
 * buildings query their children one parent at a time, while lessons fetch all joined Song rows
 * once and group them in toLessons. The database and its DAO, taken once in the constructor, are
 * the only state.
 */
package com.obnorio.spanishlistening.data.local.db;

import com.obnorio.spanishlistening.data.local.db.dao.LocalDao;
import com.obnorio.spanishlistening.data.model.api.Building;
import com.obnorio.spanishlistening.data.model.api.Conversation;
import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.data.model.api.Vocabulary;
import com.obnorio.spanishlistening.data.model.api.VocabularyBuilding;
import com.obnorio.spanishlistening.data.model.api.Word;
import com.obnorio.spanishlistening.data.model.db.BuildingDb;
import com.obnorio.spanishlistening.data.model.db.ConversationDb;
import com.obnorio.spanishlistening.data.model.db.LessonDb;
import com.obnorio.spanishlistening.data.model.db.SentenceDb;
import com.obnorio.spanishlistening.data.model.db.VocabularyBuildingDb;
import com.obnorio.spanishlistening.data.model.db.VocabularyDb;
import com.obnorio.spanishlistening.data.model.db.WordDb;
import com.obnorio.spanishlistening.preferences.SettingsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

/**
 * RxDatabaseApi over the blocking LocalDao. Each method runs its DAO calls when subscribed, on the
 * subscribing thread (so subscribe on a background scheduler), and emits one value. Multi-row
 * writes run in one transaction, so they commit once and all or nothing.
 */
public class RxDatabaseApiImpl implements RxDatabaseApi {
    /**
     * Used only for runInTransaction; all queries go through dao.
     */
    private final AppDatabase database;
    private final LocalDao dao;

    /** settingsStore is unused: DaggerAppComponent passes it, nothing here needs it. */
    public RxDatabaseApiImpl(AppDatabase database, SettingsStore settingsStore) {
        this.database = database;
        // Fetched once and reused by every method.
        this.dao = database.localDao();
    }

    @Override
    public Flowable<Boolean> insertVocabularyBuildings(final List<VocabularyBuilding> vocabularyBuildings) {
        // runInTransaction with a Callable returns the callable's value and rolls back if it
        // throws. A failed insert therefore leaves no group half-written, and subscribers get
        // onError instead of true.
        return Flowable.fromCallable(() -> database.runInTransaction(() -> {
            for (VocabularyBuilding group : vocabularyBuildings) {
                VocabularyBuildingDb row = new VocabularyBuildingDb();
                row.setVocabularyId(group.getVocabularyId());
                row.setLessonId(group.getLessonId());
                row.setName(group.getName());
                row.setTranslate(group.getTranslate());
                dao.insertVocabularyBuilding(row);
                // A group with a null buildings list is still stored, just without child rows.
                if (group.getBuildings() == null) {
                    continue;
                }
                for (Building building : group.getBuildings()) {
                    BuildingDb buildingDb = new BuildingDb();
                    buildingDb.setBuildingId(building.getBuildingId());
                    // The group being walked is the parent, whatever the building itself carries.
                    buildingDb.setVocabularyId(group.getVocabularyId());
                    buildingDb.setText(building.getText());
                    buildingDb.setTranslate(building.getTranslate());
                    dao.insertBuilding(buildingDb);
                }
            }
            // true is the only value emitted; any failure arrives as an error instead.
            return true;
        }));
    }

    @Override
    public Flowable<Boolean> insertSentences(final List<Sentence> sentences) {
        // An empty list runs no inserts, commits an empty transaction and still emits true.
        return Flowable.fromCallable(() -> database.runInTransaction(() -> {
            for (Sentence sentence : sentences) {
                SentenceDb row = new SentenceDb();
                row.setSentenceId(sentence.getSentenceId());
                row.setConversationId(sentence.getConversationId());
                row.setName(sentence.getName());
                row.setText(sentence.getText());
                row.setTranslate(sentence.getTranslate());
                row.setStartTime(sentence.getStartTime());
                dao.insertSentence(row);
            }
            return true;
        }));
    }

    @Override
    public Flowable<Boolean> insertVocabularies(final List<Vocabulary> vocabularies) {
        return Flowable.fromCallable(() -> database.runInTransaction(() -> {
            for (Vocabulary vocabulary : vocabularies) {
                VocabularyDb row = new VocabularyDb();
                row.setVocabularyId(vocabulary.getVocabularyId());
                row.setLessonId(vocabulary.getLessonId());
                row.setName(vocabulary.getName());
                row.setTranslate(vocabulary.getTranslate());
                dao.insertVocabulary(row);
                // As with buildings, a null words list stores the vocabulary row alone.
                if (vocabulary.getWords() == null) {
                    continue;
                }
                for (Word word : vocabulary.getWords()) {
                    WordDb wordDb = new WordDb();
                    wordDb.setWordId(word.getWordId());
                    // The parent id comes from the vocabulary being walked, so each word row
                    // points at the row just inserted.
                    wordDb.setVocabularyId(vocabulary.getVocabularyId());
                    wordDb.setWord(word.getWord());
                    wordDb.setTranslate(word.getTranslate());
                    dao.insertWord(wordDb);
                }
            }
            return true;
        }));
    }

    @Override
    public Flowable<List<Song>> getSongsByLevel(final int level) {
        // Passes the DAO's joined rows through unchanged.
        return Flowable.fromCallable(() -> dao.getSongsByLevel(level));
    }

    /**
     * Every vocabulary comes with its words set, an empty list when it has none.
     */
    @Override
    public Flowable<List<Vocabulary>> getVocabularies(final int lessonId) {
        // One getWords query per vocabulary row, outside any transaction. For example, a lesson
        // with 3 vocabularies costs 4 queries on the subscribing thread.
        return Flowable.fromCallable(() -> {
            List<Vocabulary> vocabularies = new ArrayList<>();
            for (VocabularyDb row : dao.getVocabularyDbs(lessonId)) {
                Vocabulary vocabulary = new Vocabulary();
                vocabulary.setVocabularyId(row.getVocabularyId());
                vocabulary.setLessonId(row.getLessonId());
                vocabulary.setName(row.getName());
                vocabulary.setTranslate(row.getTranslate());
                List<Word> words = new ArrayList<>();
                for (WordDb wordDb : dao.getWords(row.getVocabularyId())) {
                    Word word = new Word();
                    word.setWordId(wordDb.getWordId());
                    word.setVocabularyId(wordDb.getVocabularyId());
                    word.setWord(wordDb.getWord());
                    word.setTranslate(wordDb.getTranslate());
                    words.add(word);
                }
                vocabulary.setWords(words);
                vocabularies.add(vocabulary);
            }
            return vocabularies;
        });
    }

    /**
     * The playlist: lessons whose bookmark is 1, with their stored conversations.
     */
    @Override
    public Flowable<List<Lesson>> getPlaylistLessons() {
        // Two separate reads, bookmarked lesson rows and the joined conversation rows, matched by
        // lesson id in toLessons.
        return Flowable.fromCallable(() -> toLessons(dao.getPlaylistLessonDbs(), dao.getPlaylistSongs()));
    }

    /**
     * Conversations of the bookmarked lessons, as Songs.
     */
    @Override
    public Flowable<List<Song>> getPlaylistSongs() {
        return Flowable.fromCallable(() -> dao.getPlaylistSongs());
    }

    /**
     * Emits the song and completes, or completes without a value when nothing matches.
     */
    @Override
    public Flowable<Song> getSong(final int conversationId) {
        // Maybe turns a null DAO result into an empty completion; Flowable.fromCallable would
        // instead signal a NullPointerException for null.
        return Maybe.fromCallable(() -> dao.getSong(conversationId)).toFlowable();
    }

    @Override
    public Flowable<List<Lesson>> getLessonsByLevelAndSeries(final int level, final int series) {
        // getSongsByLevel returns the conversations of the whole level. Conversations of lessons
        // in other series are grouped too but never attached, because no row of this series has
        // their lesson id.
        return Flowable.fromCallable(() ->
                toLessons(dao.getLessonDbsByLevelAndSeries(level, series), dao.getSongsByLevel(level)));
    }

    @Override
    public Flowable<Boolean> updateLessonStatus(final int lessonId, final int status) {
        // A single UPDATE, so no transaction is needed.
        return Flowable.fromCallable(() -> {
            dao.updateLessonStatus(lessonId, status);
            return true;
        });
    }

    @Override
    public Flowable<Integer> getLessonStatus(final int lessonId) {
        return Flowable.fromCallable(() -> dao.getLessonStatus(lessonId));
    }

    @Override
    public Flowable<Boolean> updateBookmark(final int lessonId, final int bookmark) {
        return Flowable.fromCallable(() -> {
            // Emits true even when no lesson has this id, since the update's row count is not
            // checked.
            dao.updateBookmark(lessonId, bookmark);
            return true;
        });
    }

    /**
     * The downloaded conversations (download = 1), as Songs ordered by conversation id.
     */
    @Override
    public Flowable<List<Song>> getDownloadedSongs() {
        // Read again by insertLessons to carry flags over.
        return Flowable.fromCallable(() -> dao.getDownloadedSongs());
    }

    /**
     * The DAO statement behind this sets conversation.download for the conversation with this id
     * (see LessonDaoImpl.updateDownload), which is how a download is marked (1) or cleared (0).
     */
    @Override
    public Flowable<Boolean> updateDownload(final int conversationId, final int download) {
        return Flowable.fromCallable(() -> {
            dao.updateDownload(conversationId, download);
            return true;
        });
    }

    /**
     * Per lesson: insertLesson (OR IGNORE, so a stored bookmark and status survive), then the
     * UPDATE behind updateLessonInfo for the other columns, then each conversation (OR REPLACE). The
     * api Conversation has no download flag, so the stored flag is read first and carried over;
     * saving a lesson again keeps its downloads marked.
     */
    @Override
    public Flowable<Boolean> insertLessons(final List<Lesson> lessons) {
        return Flowable.fromCallable(() -> database.runInTransaction(() -> {
            // Read inside the same transaction, before any conversation is replaced, so it holds
            // the flags as they stood before this save. For example, if conversation 7 is
            // downloaded and its lesson is saved again listing 7, the new row gets download 1,
            // while a new conversation 8 gets 0.
            Set<Integer> downloaded = new HashSet<>();
            for (Song song : dao.getDownloadedSongs()) {
                downloaded.add(song.conversation_id);
            }
            for (Lesson lesson : lessons) {
                LessonDb row = new LessonDb();
                row.setLessonId(lesson.getLessonId());
                row.setPosition(lesson.getPosition());
                row.setLevel(lesson.getLevel());
                row.setSeries(lesson.getSeries());
                row.setTitle(lesson.getTitle());
                row.setImage(lesson.getImage());
                row.setTitleTranslate(lesson.getTitleTranslate());
                row.setBookmark(lesson.getBookmark());
                row.setStatus(lesson.getStatus());
                dao.insertLesson(row);
                // Runs for new lessons too, where it rewrites the values just inserted. It must
                // follow the insert, because updating first would match no row for a new lesson.
                dao.updateLessonInfo(lesson.getLessonId(), lesson.getPosition(), lesson.getLevel(),
                        lesson.getSeries(), lesson.getTitle(), lesson.getImage(), lesson.getTitleTranslate());
                // Conversations already stored for this lesson are never deleted, so one missing
                // from the new list stays in the table.
                if (lesson.getConversations() == null) {
                    continue;
                }
                for (Conversation conversation : lesson.getConversations()) {
                    ConversationDb conversationDb = new ConversationDb();
                    conversationDb.setConversationId(conversation.getConversationId());
                    // The lesson it is listed under, so the lesson/conversation joins find it.
                    conversationDb.setLessonId(lesson.getLessonId());
                    conversationDb.setName(conversation.getName());
                    conversationDb.setAudio(conversation.getAudio());
                    conversationDb.setDownload(downloaded.contains(conversation.getConversationId()) ? 1 : 0);
                    // OR REPLACE rewrites name and audio for an existing conversation id; the
                    // download flag was set above so it is not lost.
                    dao.insertConversation(conversationDb);
                }
            }
            return true;
        }));
    }

    @Override
    public Flowable<List<Sentence>> getSentences(final int conversationId) {
        return Flowable.fromCallable(() -> {
            List<Sentence> sentences = new ArrayList<>();
            // One query and no child rows; an unknown conversation id gives an empty list.
            for (SentenceDb row : dao.getSentenceDbs(conversationId)) {
                Sentence sentence = new Sentence();
                sentence.setSentenceId(row.getSentenceId());
                sentence.setConversationId(row.getConversationId());
                sentence.setName(row.getName());
                sentence.setText(row.getText());
                sentence.setTranslate(row.getTranslate());
                sentence.setStartTime(row.getStartTime());
                sentences.add(sentence);
            }
            return sentences;
        });
    }

    /**
     * Emits the stored row and completes, or completes without a value when no lesson has this id.
     */
    @Override
    public Flowable<LessonDb> getLessonDb(final int lessonId) {
        // Emits the raw stored row, so callers see bookmark and status exactly as stored.
        return Maybe.fromCallable(() -> dao.getLessonDb(lessonId)).toFlowable();
    }

    /**
     * The DAO filters vocabulary_building by lesson_id, so the id passed here is a lesson id. Every
     * group comes with its buildings set, an empty list when it has none.
     */
    @Override
    public Flowable<List<VocabularyBuilding>> getVocabularyBuildings(final int conversationId) {
        return Flowable.fromCallable(() -> {
            List<VocabularyBuilding> groups = new ArrayList<>();
            for (VocabularyBuildingDb row : dao.getVocabularyBuildingDbs(conversationId)) {
                VocabularyBuilding group = new VocabularyBuilding();
                group.setVocabularyId(row.getVocabularyId());
                group.setLessonId(row.getLessonId());
                group.setName(row.getName());
                group.setTranslate(row.getTranslate());
                List<Building> buildings = new ArrayList<>();
                // One getBuildingDbs query per group, outside any transaction.
                for (BuildingDb buildingDb : dao.getBuildingDbs(row.getVocabularyId())) {
                    Building building = new Building();
                    building.setBuildingId(buildingDb.getBuildingId());
                    building.setVocabularyId(buildingDb.getVocabularyId());
                    building.setText(buildingDb.getText());
                    building.setTranslate(buildingDb.getTranslate());
                    buildings.add(building);
                }
                group.setBuildings(buildings);
                groups.add(group);
            }
            return groups;
        });
    }

    /**
     * Lesson rows as api Lessons, each with the conversations found for it among the given joined
     * rows (ordered by conversation id; an empty list when none are stored).
     */
    private static List<Lesson> toLessons(List<LessonDb> rows, List<Song> songs) {
        // Groups conversations by lesson id in one pass, so each lesson's lookup below costs no
        // extra query.
        Map<Integer, List<Conversation>> byLesson = new HashMap<>();
        for (Song song : songs) {
            Conversation conversation = new Conversation();
            conversation.setConversationId(song.conversation_id);
            conversation.setLessonId(song.lesson_id);
            conversation.setName(song.name);
            conversation.setAudio(song.audio);
            // The first conversation seen for a lesson creates its list.
            List<Conversation> list = byLesson.get(song.lesson_id);
            if (list == null) {
                list = new ArrayList<>();
                byLesson.put(song.lesson_id, list);
            }
            list.add(conversation);
        }
        List<Lesson> lessons = new ArrayList<>();
        for (LessonDb row : rows) {
            Lesson lesson = new Lesson();
            lesson.setLessonId(row.getLessonId());
            lesson.setPosition(row.getPosition());
            lesson.setLevel(row.getLevel());
            lesson.setSeries(row.getSeries());
            lesson.setTitle(row.getTitle());
            lesson.setImage(row.getImage());
            lesson.setTitleTranslate(row.getTitleTranslate());
            lesson.setBookmark(row.getBookmark());
            lesson.setStatus(row.getStatus());
            // A lesson with no matching rows gets an empty list, never null.
            List<Conversation> conversations = byLesson.get(row.getLessonId());
            if (conversations == null) {
                conversations = new ArrayList<>();
            }
            // Sorts in place so the order does not depend on how the join returned rows. For
            // example, rows 12 then 10 for lesson 5 become [10, 12].
            Collections.sort(conversations, (a, b) -> Integer.compare(a.getConversationId(), b.getConversationId()));
            lesson.setConversations(conversations);
            // Lessons keep the order of the given rows; only the conversations inside each one are
            // re-sorted.
            lessons.add(lesson);
        }
        return lessons;
    }
}
