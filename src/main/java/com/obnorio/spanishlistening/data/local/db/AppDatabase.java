package com.obnorio.spanishlistening.data.local.db;

import androidx.room.RoomDatabase;

import com.obnorio.spanishlistening.data.local.db.dao.LocalDao;

/**
 * The app's SQLite cache: lessons, conversations, sentences, vocabularies and vocabulary buildings.
 * No annotation processor runs in this build, so Room.databaseBuilder(context, AppDatabase.class,
 * name) finds the hand-written AppDatabase_Impl beside it, which creates the tables LessonDaoImpl
 * reads and writes.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract LocalDao localDao();
}
