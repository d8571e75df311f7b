/*
 * Stores and reads lessons, their conversations and sentences, and vocabulary lists with their
 * words and building entries in a Room SQLite database. Each write runs one per-table insertion
 * adapter or one reusable UPDATE statement inside its own transaction. Each read binds its
 * arguments into a pooled query, looks up the columns it needs by name once, maps the cursor rows
 * into model objects, and closes the cursor and releases the query in finally. Joins of lesson and
 * conversation rows yield Song objects, one per matching conversation. Every public method first
 * asserts that it is not running inside a suspending transaction.
 */
package com.obnorio.spanishlistening.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.data.model.db.BuildingDb;
import com.obnorio.spanishlistening.data.model.db.ConversationDb;
import com.obnorio.spanishlistening.data.model.db.LessonDb;
import com.obnorio.spanishlistening.data.model.db.SentenceDb;
import com.obnorio.spanishlistening.data.model.db.VocabularyBuildingDb;
import com.obnorio.spanishlistening.data.model.db.VocabularyDb;
import com.obnorio.spanishlistening.data.model.db.WordDb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LocalDao against the single RoomDatabase passed to the constructor. Every method
 * blocks until its SQL finishes and then returns plain values, objects or lists, with no
 * observable or deferred results.
 */
@SuppressWarnings("unchecked")
public final class LessonDaoImpl implements LocalDao {
  /**
   * Shared by every adapter and statement below. Its beginTransaction and endTransaction calls
   * bracket each write, and its query path serves each read.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertLesson, which also returns the row id this adapter reports.
   */
  private final EntityInsertionAdapter<LessonDb> __insertionAdapterOfLessonDb;

  /**
   * Conversation writer. Its REPLACE policy swaps in the whole new row when the insert conflicts
   * with a stored one, instead of keeping the stored row.
   */
  private final EntityInsertionAdapter<ConversationDb> __insertionAdapterOfConversationDb;

  /**
   * Sentence writer. It uses the same replace-on-conflict rule as the conversation adapter.
   */
  private final EntityInsertionAdapter<SentenceDb> __insertionAdapterOfSentenceDb;

  /**
   * Word writer. Each row is grouped by vocabulary_id, which getWords filters on.
   */
  private final EntityInsertionAdapter<WordDb> __insertionAdapterOfWordDb;

  /**
   * Vocabulary writer. Each row carries the lesson_id that getVocabularyDbs filters on.
   */
  private final EntityInsertionAdapter<VocabularyDb> __insertionAdapterOfVocabularyDb;

  /**
   * Writes to vocabulary_building, a table separate from vocabulary that has the same four
   * columns. Rows written here never show up in getVocabularyDbs.
   */
  private final EntityInsertionAdapter<VocabularyBuildingDb> __insertionAdapterOfVocabularyBuildingDb;

  /**
   * Building writer. Rows are keyed by building_id and grouped by the vocabulary_id that
   * getBuildingDbs filters on.
   */
  private final EntityInsertionAdapter<BuildingDb> __insertionAdapterOfBuildingDb;

  /**
   * One compiled UPDATE that is reused across updateLessonInfo calls. Each acquire must be matched
   * by a release, and the finally block there guarantees that.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLessonInfo;

  /**
   * Reusable UPDATE for the conversation download flag. updateDownload acquires and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownload;

  /**
   * Reusable UPDATE for lesson status. updateLessonStatus acquires and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLessonStatus;

  /**
   * Reusable UPDATE for the lesson bookmark flag. updateBookmark acquires and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookmark;

  /**
   * Only builds the adapters and statements and does no database work here. Each createQuery
   * supplies its SQL text when that statement is compiled on first use.
   */
  public LessonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonDb = new EntityInsertionAdapter<LessonDb>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps the existing row untouched when the new lesson row conflicts with one
        // already stored. The stored bookmark and status therefore survive a second insert of the
        // same lesson. To change the other columns of an existing row, use the UPDATE run by
        // updateLessonInfo.
        return "INSERT OR IGNORE INTO `lesson` (`lesson_id`,`position`,`level`,`series`,`title`,`image`,`title_translate`,`bookmark`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonDb value) {
        // Placeholders 1 to 9 follow the column list in createQuery. Each int goes through
        // bindLong, and each string that may be null gets bindNull instead, because the platform
        // bindString does not accept null.
        stmt.bindLong(1, value.getLessonId());
        stmt.bindLong(2, value.getPosition());
        stmt.bindLong(3, value.getLevel());
        stmt.bindLong(4, value.getSeries());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getTitleTranslate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitleTranslate());
        }
        stmt.bindLong(8, value.getBookmark());
        stmt.bindLong(9, value.getStatus());
      }
    };
    this.__insertionAdapterOfConversationDb = new EntityInsertionAdapter<ConversationDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `conversation` (`conversation_id`,`lesson_id`,`name`,`audio`,`download`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationDb value) {
        // The conversation id is bound first and lesson_id second. The Song queries pair
        // conversation.lesson_id with lesson.lesson_id, so a conversation stored with a lesson_id
        // that has no lesson row never appears in any Song result.
        stmt.bindLong(1, value.getConversationId());
        stmt.bindLong(2, value.getLessonId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAudio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAudio());
        }
        // The download flag is written from the object. On a REPLACE of an existing conversation,
        // this value overwrites any flag set earlier through updateDownload.
        stmt.bindLong(5, value.getDownload());
      }
    };
    this.__insertionAdapterOfSentenceDb = new EntityInsertionAdapter<SentenceDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sentence` (`sentence_id`,`conversation_id`,`name`,`text`,`translate`,`start_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SentenceDb value) {
        stmt.bindLong(1, value.getSentenceId());
        // conversation_id decides which list getSentenceDbs returns this sentence in.
        stmt.bindLong(2, value.getConversationId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getTranslate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTranslate());
        }
        // start_time is stored as given. getSentenceDbs reads it back with getInt and does not
        // order by it.
        stmt.bindLong(6, value.getStartTime());
      }
    };
    this.__insertionAdapterOfWordDb = new EntityInsertionAdapter<WordDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `word` (`word_id`,`vocabulary_id`,`word`,`translate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordDb value) {
        stmt.bindLong(1, value.getWordId());
        // vocabulary_id groups the word for getWords, which returns each group in word_id order.
        stmt.bindLong(2, value.getVocabularyId());
        if (value.getWord() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWord());
        }
        if (value.getTranslate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTranslate());
        }
      }
    };
    this.__insertionAdapterOfVocabularyDb = new EntityInsertionAdapter<VocabularyDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `vocabulary` (`vocabulary_id`,`lesson_id`,`name`,`translate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VocabularyDb value) {
        stmt.bindLong(1, value.getVocabularyId());
        // lesson_id is the only link from a vocabulary row to its lesson, and getVocabularyDbs
        // filters on it.
        stmt.bindLong(2, value.getLessonId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getTranslate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTranslate());
        }
      }
    };
    this.__insertionAdapterOfVocabularyBuildingDb = new EntityInsertionAdapter<VocabularyBuildingDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `vocabulary_building` (`vocabulary_id`,`lesson_id`,`name`,`translate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VocabularyBuildingDb value) {
        // Same binding layout as the vocabulary adapter, aimed at vocabulary_building.
        // getVocabularyBuildingDbs reads these rows back.
        stmt.bindLong(1, value.getVocabularyId());
        stmt.bindLong(2, value.getLessonId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getTranslate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTranslate());
        }
      }
    };
    this.__insertionAdapterOfBuildingDb = new EntityInsertionAdapter<BuildingDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `building` (`building_id`,`vocabulary_id`,`text`,`translate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BuildingDb value) {
        stmt.bindLong(1, value.getBuildingId());
        // vocabulary_id is the grouping key that getBuildingDbs filters on, and building_id fixes
        // the order within a group.
        stmt.bindLong(2, value.getVocabularyId());
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        if (value.getTranslate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTranslate());
        }
      }
    };
    this.__preparedStmtOfUpdateLessonInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites every descriptive column except bookmark and status. A refresh of lesson
        // details therefore keeps the stored playlist flag and status.
        final String _query = "UPDATE lesson SET position = (?), level = (?), series = (?), title = (?), image = (?), title_translate = (?) WHERE lesson_id = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the download flag of the conversation whose id updateDownload binds second.
        final String _query = "UPDATE conversation SET download = (?) WHERE conversation_id = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLessonStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only status. getLessonStatus and the status field of each Song read this column
        // back.
        final String _query = "UPDATE lesson SET status = (?) WHERE lesson_id = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets bookmark, the playlist flag (getPlaylistLessonDbs and getPlaylistSongs read bookmark = 1).
        final String _query = "UPDATE lesson SET bookmark = (?) WHERE lesson_id = (?)";
        return _query;
      }
    };
  }

  @Override
  public long insertLesson(final LessonDb lesson) {
    // When a row with the same key already exists, the OR IGNORE insert changes nothing. In that
    // case insertAndReturnId gives -1 rather than a row id, so callers can tell a fresh insert
    // from a skipped one by that value.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the transaction back. The finally block also runs on success, so no transaction is
    // left open.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLessonDb.insertAndReturnId(lesson);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertConversation(final ConversationDb conversation) {
    // Each call commits on its own. Storing a conversation and then its sentences call by call
    // commits them separately, so a failure part way through leaves the earlier rows stored.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationDb.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSentence(final SentenceDb sentence) {
    // Called once per sentence, and each call is a separate transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSentenceDb.insert(sentence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWord(final WordDb word) {
    // Called once per word, and each call is a separate transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWordDb.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVocabularyBuilding(final VocabularyBuildingDb vocabulary) {
    // Writes only to vocabulary_building. The vocabulary table is filled through insertVocabulary.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVocabularyBuildingDb.insert(vocabulary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBuilding(final BuildingDb building) {
    // Called once per building row, and each call is a separate transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuildingDb.insert(building);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLessonInfo(final int lessonId, final int position, final int level, final int series,
      final String title, final String image, final String titleTranslate) {
    __db.assertNotSuspendingTransaction();
    // All seven values are bound before the transaction opens. The bind order follows the UPDATE
    // text, not the parameter order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLessonInfo.acquire();
    _stmt.bindLong(1, position);
    _stmt.bindLong(2, level);
    _stmt.bindLong(3, series);
    if (title == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, title);
    }
    if (image == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, image);
    }
    if (titleTranslate == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, titleTranslate);
    }
    // lessonId is the first parameter but binds to placeholder 7, which is the WHERE clause. An
    // unknown id updates no rows and raises nothing.
    _stmt.bindLong(7, lessonId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, and this method does not pass that
      // count on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs after endTransaction in the same finally block, so the shared statement goes
      // back for reuse whether or not the update threw.
      __preparedStmtOfUpdateLessonInfo.release(_stmt);
    }
  }

  @Override
  public void insertVocabulary(final VocabularyDb vocabulary) {
    // Writes only to the vocabulary table. vocabulary_building rows go through
    // insertVocabularyBuilding.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVocabularyDb.insert(vocabulary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds download to the first placeholder and conversationId to the second, matching the UPDATE
   * text of the shared statement. An id that matches no row changes nothing.
   */
  @Override
  public void updateDownload(final int conversationId, final int download) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownload.acquire();
    _stmt.bindLong(1, download);
    _stmt.bindLong(2, conversationId);
    __db.beginTransaction();
    try {
      // getDownloadedSongs selects conversations whose download equals 1. Writing 1 makes this
      // conversation appear there, and any other value removes it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownload.release(_stmt);
    }
  }

  /**
   * Follows the same acquire, bind, execute and release order as updateLessonInfo. An id that matches no
   * row is a no-op.
   */
  @Override
  public void updateBookmark(final int lessonId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookmark.acquire();
    // The second parameter, named status, is the value written to bookmark. lessonId binds to the
    // WHERE clause.
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, lessonId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookmark.release(_stmt);
    }
  }

  @Override
  public void updateLessonStatus(final int lessonId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLessonStatus.acquire();
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, lessonId);
    __db.beginTransaction();
    try {
      // A later insertLesson of the same id does not overwrite the status set here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLessonStatus.release(_stmt);
    }
  }

  @Override
  public List<LessonDb> getPlaylistLessonDbs() {
    // Only a bookmark of exactly 1 qualifies. Ordering by lesson_id gives the same list order
    // regardless of when each lesson was bookmarked.
    final String _sql = "SELECT * FROM lesson WHERE bookmark = 1 ORDER BY lesson_id";
    // The filter is a literal in the SQL, so the query is acquired with zero arguments and nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop, so SELECT * maps correctly whatever the
      // table's column order is. A missing column throws here rather than in the middle of the
      // loop.
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitleTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "title_translate");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // getCount presizes the list. When no row matches, the result is an empty list, never null.
      final List<LessonDb> _result = new ArrayList<LessonDb>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and stops after
      // the last one.
      while (_cursor.moveToNext()) {
        final LessonDb _item;
        _item = new LessonDb();
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        _item.setLessonId(_tmpLessonId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final int _tmpSeries;
        _tmpSeries = _cursor.getInt(_cursorIndexOfSeries);
        _item.setSeries(_tmpSeries);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpTitleTranslate;
        _tmpTitleTranslate = _cursor.getString(_cursorIndexOfTitleTranslate);
        _item.setTitleTranslate(_tmpTitleTranslate);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws. The released
      // query must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LessonDb> getLessonDbsByLevelAndSeries(final int level, final int series) {
    // Both filters must match. For example, level 2 and series 3 returns only lessons with exactly
    // those two values, in lesson_id order, or an empty list.
    final String _sql = "SELECT * FROM lesson WHERE level = (?) AND series = (?) ORDER BY lesson_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // _argIndex follows the placeholders in the SQL: index 1 takes level and index 2 takes series.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, level);
    _argIndex = 2;
    _statement.bindLong(_argIndex, series);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitleTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "title_translate");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<LessonDb> _result = new ArrayList<LessonDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LessonDb _item;
        _item = new LessonDb();
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        _item.setLessonId(_tmpLessonId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final int _tmpSeries;
        _tmpSeries = _cursor.getInt(_cursorIndexOfSeries);
        _item.setSeries(_tmpSeries);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpTitleTranslate;
        _tmpTitleTranslate = _cursor.getString(_cursorIndexOfTitleTranslate);
        _item.setTitleTranslate(_tmpTitleTranslate);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LessonDb getLessonDb(final int lessonId) {
    // Filters on lesson_id alone, and only the first matching row is mapped.
    final String _sql = "SELECT * FROM lesson WHERE lesson_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitleTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "title_translate");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final LessonDb _result;
      // When no row matches, the method returns null rather than an empty LessonDb, so callers
      // must check the result before use.
      if (_cursor.moveToFirst()) {
        _result = new LessonDb();
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        _result.setLessonId(_tmpLessonId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
        final int _tmpSeries;
        _tmpSeries = _cursor.getInt(_cursorIndexOfSeries);
        _result.setSeries(_tmpSeries);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpTitleTranslate;
        _tmpTitleTranslate = _cursor.getString(_cursorIndexOfTitleTranslate);
        _result.setTitleTranslate(_tmpTitleTranslate);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _result.setBookmark(_tmpBookmark);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Song> getSongsByLevel(final int level) {
    // The FROM list with the pairing in WHERE is an inner join. A lesson with no conversation
    // yields no Song, and a lesson with three conversations yields three Songs that share the
    // lesson fields. name, audio and conversation_id come from the conversation row. There is no
    // ORDER BY, so row order is whatever SQLite produces.
    final String _sql = "SELECT lesson.lesson_id, name, conversation_id, audio, lesson.level, lesson.series, lesson.title, lesson.image, lesson.bookmark, lesson.position, lesson.status FROM lesson, conversation WHERE conversation.lesson_id = lesson.lesson_id AND level = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, level);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // title_translate and the download flag are not selected, so a Song carries neither value.
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        _item = new Song();
        // Song values are assigned straight to its public fields, one per selected column.
        _item.lesson_id = _cursor.getInt(_cursorIndexOfLessonId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.conversation_id = _cursor.getInt(_cursorIndexOfConversationId);
        _item.audio = _cursor.getString(_cursorIndexOfAudio);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.series = _cursor.getInt(_cursorIndexOfSeries);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _item.bookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Song> getPlaylistSongs() {
    // Uses the same join and columns as getSongsByLevel, filtered on bookmark = 1. A bookmarked
    // lesson with two conversations appears twice and one with none is absent, unlike
    // getPlaylistLessonDbs, which lists the lesson itself.
    final String _sql = "SELECT lesson.lesson_id, name, conversation_id, audio, lesson.level, lesson.series, lesson.title, lesson.image, lesson.bookmark, lesson.position, lesson.status FROM lesson, conversation WHERE conversation.lesson_id = lesson.lesson_id and lesson.bookmark = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        _item = new Song();
        _item.lesson_id = _cursor.getInt(_cursorIndexOfLessonId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.conversation_id = _cursor.getInt(_cursorIndexOfConversationId);
        _item.audio = _cursor.getString(_cursorIndexOfAudio);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.series = _cursor.getInt(_cursorIndexOfSeries);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _item.bookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Song> getDownloadedSongs() {
    // download belongs to conversation, so this filter works per conversation: of a lesson's two
    // conversations, only the one set to 1 appears. Unlike the other Song lists, results come in
    // conversation_id order.
    final String _sql = "SELECT lesson.lesson_id, name, conversation_id, audio, lesson.level, lesson.series, lesson.title, lesson.image, lesson.bookmark, lesson.position, lesson.status FROM lesson, conversation WHERE download = 1 AND lesson.lesson_id = conversation.lesson_id ORDER BY conversation_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        _item = new Song();
        _item.lesson_id = _cursor.getInt(_cursorIndexOfLessonId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.conversation_id = _cursor.getInt(_cursorIndexOfConversationId);
        _item.audio = _cursor.getString(_cursorIndexOfAudio);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.series = _cursor.getInt(_cursorIndexOfSeries);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _item.bookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLessonStatus(final int lessonId) {
    // Only status is selected, so the value is read from column 0 without a name lookup.
    final String _sql = "SELECT status FROM lesson WHERE lesson_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A missing lesson returns 0, the same as a stored status of 0, so this value alone cannot
        // show whether the lesson exists.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Song getSong(final int conversationIdent) {
    // Finds one conversation by id and attaches its lesson's fields. If the conversation's
    // lesson_id has no lesson row, the inner join drops it and the method returns null.
    final String _sql = "SELECT lesson.lesson_id, name, conversation_id, audio, lesson.level, lesson.series, lesson.title, lesson.image, lesson.bookmark, lesson.position, lesson.status FROM lesson, conversation WHERE conversation.lesson_id = lesson.lesson_id AND conversation_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationIdent);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Song _result;
      // Only the first row is mapped. When there is no row, the result is null rather than an
      // empty Song.
      if (_cursor.moveToFirst()) {
        _result = new Song();
        _result.lesson_id = _cursor.getInt(_cursorIndexOfLessonId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.conversation_id = _cursor.getInt(_cursorIndexOfConversationId);
        _result.audio = _cursor.getString(_cursorIndexOfAudio);
        _result.level = _cursor.getInt(_cursorIndexOfLevel);
        _result.series = _cursor.getInt(_cursorIndexOfSeries);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.image = _cursor.getString(_cursorIndexOfImage);
        _result.bookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WordDb> getWords(final int vocabularyId) {
    // Returns the words of one vocabulary_id in word_id order. An unknown id gives an empty list.
    final String _sql = "SELECT word_id, vocabulary_id, word, translate FROM word WHERE word.vocabulary_id = (?) ORDER BY word_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vocabularyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfVocabularyId = CursorUtil.getColumnIndexOrThrow(_cursor, "vocabulary_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final List<WordDb> _result = new ArrayList<WordDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordDb _item;
        _item = new WordDb();
        final int _tmpWordId;
        _tmpWordId = _cursor.getInt(_cursorIndexOfWordId);
        _item.setWordId(_tmpWordId);
        final int _tmpVocabularyId;
        _tmpVocabularyId = _cursor.getInt(_cursorIndexOfVocabularyId);
        _item.setVocabularyId(_tmpVocabularyId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item.setWord(_tmpWord);
        final String _tmpTranslate;
        _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        _item.setTranslate(_tmpTranslate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VocabularyDb> getVocabularyDbs(final int lessonId) {
    // Reads only the vocabulary table. vocabulary_building rows with the same lesson_id come from
    // getVocabularyBuildingDbs instead.
    final String _sql = "SELECT vocabulary_id, lesson_id, name, translate FROM vocabulary WHERE lesson_id = (?) ORDER BY vocabulary_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVocabularyId = CursorUtil.getColumnIndexOrThrow(_cursor, "vocabulary_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final List<VocabularyDb> _result = new ArrayList<VocabularyDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VocabularyDb _item;
        _item = new VocabularyDb();
        final int _tmpVocabularyId;
        _tmpVocabularyId = _cursor.getInt(_cursorIndexOfVocabularyId);
        _item.setVocabularyId(_tmpVocabularyId);
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        _item.setLessonId(_tmpLessonId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTranslate;
        _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        _item.setTranslate(_tmpTranslate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VocabularyBuildingDb> getVocabularyBuildingDbs(final int lessonId) {
    // Returns vocabulary_building rows for one lesson in vocabulary_id order. The mapping mirrors
    // getVocabularyDbs, but into VocabularyBuildingDb objects.
    final String _sql = "SELECT vocabulary_id, lesson_id, name, translate FROM vocabulary_building WHERE lesson_id = (?) ORDER BY vocabulary_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVocabularyId = CursorUtil.getColumnIndexOrThrow(_cursor, "vocabulary_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final List<VocabularyBuildingDb> _result = new ArrayList<VocabularyBuildingDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VocabularyBuildingDb _item;
        _item = new VocabularyBuildingDb();
        final int _tmpVocabularyId;
        _tmpVocabularyId = _cursor.getInt(_cursorIndexOfVocabularyId);
        _item.setVocabularyId(_tmpVocabularyId);
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        _item.setLessonId(_tmpLessonId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTranslate;
        _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        _item.setTranslate(_tmpTranslate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SentenceDb> getSentenceDbs(final int conversationId) {
    // The list order comes from sentence_id, not start_time. Sentences inserted with ids out of
    // time order come back in id order.
    final String _sql = "SELECT * FROM sentence WHERE conversation_id = (?) ORDER BY sentence_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final List<SentenceDb> _result = new ArrayList<SentenceDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SentenceDb _item;
        _item = new SentenceDb();
        final int _tmpSentenceId;
        _tmpSentenceId = _cursor.getInt(_cursorIndexOfSentenceId);
        _item.setSentenceId(_tmpSentenceId);
        final int _tmpConversationId;
        _tmpConversationId = _cursor.getInt(_cursorIndexOfConversationId);
        _item.setConversationId(_tmpConversationId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final String _tmpTranslate;
        _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        _item.setTranslate(_tmpTranslate);
        final int _tmpStartTime;
        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        // start_time is read with getInt, matching the int it was bound from by the sentence
        // adapter.
        _item.setStartTime(_tmpStartTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BuildingDb> getBuildingDbs(final int vocabularyId) {
    // Returns building rows for one vocabulary_id in building_id order. The result is an empty
    // list when none match.
    final String _sql = "SELECT building_id, vocabulary_id, text, translate FROM building WHERE vocabulary_id = (?) ORDER BY building_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vocabularyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "building_id");
      final int _cursorIndexOfVocabularyId = CursorUtil.getColumnIndexOrThrow(_cursor, "vocabulary_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final List<BuildingDb> _result = new ArrayList<BuildingDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BuildingDb _item;
        _item = new BuildingDb();
        final int _tmpBuildingId;
        _tmpBuildingId = _cursor.getInt(_cursorIndexOfBuildingId);
        _item.setBuildingId(_tmpBuildingId);
        final int _tmpVocabularyId;
        _tmpVocabularyId = _cursor.getInt(_cursorIndexOfVocabularyId);
        _item.setVocabularyId(_tmpVocabularyId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final String _tmpTranslate;
        _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        _item.setTranslate(_tmpTranslate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in every read here, closing the cursor and releasing the pooled query in finally
      // returns both resources even if mapping fails.
      _cursor.close();
      _statement.release();
    }
  }
}
