/*
 * Wires the Room database by hand: createOpenHelper builds a RoomOpenHelper whose delegate creates
 * all seven tables plus Room's master table on first open. createInvalidationTracker watches the
 * same TABLES list, and clearAllTables empties them. localDao lazily creates a single
 * LessonDaoImpl on first use.
 */
package com.obnorio.spanishlistening.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obnorio.spanishlistening.data.local.db.dao.LessonDaoImpl;
import com.obnorio.spanishlistening.data.local.db.dao.LocalDao;

import java.util.HashMap;
import java.util.Set;

/**
 * Hand-written in the shape of Room 2.3's generated code (no room-compiler). The tables and columns
 * are the ones LessonDaoImpl's SQL names. The join queries there use name, conversation_id, audio,
 * download and level unqualified, so each of those columns exists in only one of lesson and
 * conversation.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Passed as both the identity hash and the legacy hash. RoomOpenHelper compares it with the
     * value stored in room_master_table on each open, so changing it makes existing databases fail
     * to open unless the builder allows a destructive migration.
     */
    private static final String IDENTITY_HASH = "spanishlistening-v1";

    /**
     * One list drives dropAllTables, clearAllTables and the invalidation tracker, so a new table
     * must be added here as well as in createAllTables.
     */
    private static final String[] TABLES = {
            "lesson", "conversation", "sentence", "word", "vocabulary", "vocabulary_building", "building"};

    /**
     * Volatile so the unlocked null check in localDao sees a fully constructed DAO published by
     * another thread.
     */
    private volatile LocalDao _localDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1, so any upgrade path starts from this number.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `lesson` (`lesson_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `level` INTEGER NOT NULL, `series` INTEGER NOT NULL, `title` TEXT, `image` TEXT, `title_translate` TEXT, `bookmark` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`lesson_id`))");
                // There is no foreign key to lesson, so deleting or replacing a lesson never
                // touches its conversations, and the table order in TABLES does not matter for
                // deletes.
                db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`conversation_id` INTEGER NOT NULL, `lesson_id` INTEGER NOT NULL, `name` TEXT, `audio` TEXT, `download` INTEGER NOT NULL, PRIMARY KEY(`conversation_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sentence` (`sentence_id` INTEGER NOT NULL, `conversation_id` INTEGER NOT NULL, `name` TEXT, `text` TEXT, `translate` TEXT, `start_time` INTEGER NOT NULL, PRIMARY KEY(`sentence_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `word` (`word_id` INTEGER NOT NULL, `vocabulary_id` INTEGER NOT NULL, `word` TEXT, `translate` TEXT, PRIMARY KEY(`word_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `vocabulary` (`vocabulary_id` INTEGER NOT NULL, `lesson_id` INTEGER NOT NULL, `name` TEXT, `translate` TEXT, PRIMARY KEY(`vocabulary_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `vocabulary_building` (`vocabulary_id` INTEGER NOT NULL, `lesson_id` INTEGER NOT NULL, `name` TEXT, `translate` TEXT, PRIMARY KEY(`vocabulary_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `building` (`building_id` INTEGER NOT NULL, `vocabulary_id` INTEGER NOT NULL, `text` TEXT, `translate` TEXT, PRIMARY KEY(`building_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that later opens are checked against.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks holds the callbacks given to the database builder; they run only when
                // the file is first created.
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Assigned before the tracker is initialised because the tracker uses this
                // database to set up its trigger tables.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Returns a passing result without inspecting any table, so an existing file opens
                // whatever columns it holds.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        // Uses the factory chosen in the builder configuration, so the same code works with
        // whatever SQLite helper that factory supplies.
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so both maps stay empty.
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the write-ahead log holding the deletes is flushed into
            // the main file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller already
            // holds one open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LocalDao localDao() {
        // The fast path takes no lock once the DAO exists; the synchronized block checks again so
        // two first callers still create only one instance.
        if (_localDao != null) {
            return _localDao;
        }
        synchronized (this) {
            if (_localDao == null) {
                _localDao = new LessonDaoImpl(this);
            }
            return _localDao;
        }
    }
}
