/*
 * Builds the greenDAO schema for the app's SQLite database. It registers each DAO class so that
 * their configs fill daoConfigMap, and it creates or drops the matching tables through each DAO's
 * static createTable and dropTable. A caller opens the database with an OpenHelper subclass, wraps
 * it in a DaoMaster, then calls newSession to get a DaoSession holding DAO instances built from
 * those configs. SCHEMA_VERSION is handed to the open helper, and a change in it is what makes the
 * platform run onUpgrade on an existing database.
 */
package com.norrizo.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's database: creates and drops the tables of every DAO and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this sends an existing database through onUpgrade; a table added to createAllTables
     * without a raise is only created for fresh databases, because onCreate runs only when the
     * database is new.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Runs one CREATE TABLE per DAO; with ifNotExists false, any table that already exists
        // makes execSQL throw.
        ApiCacheDao.createTable(db, ifNotExists);
        ApiExamDao.createTable(db, ifNotExists);
        ApiExerciseDao.createTable(db, ifNotExists);
        ApiJsonDataDao.createTable(db, ifNotExists);
        ExamLessonExerciseRecordDao.createTable(db, ifNotExists);
        ExamTestRecordDao.createTable(db, ifNotExists);
        GoogleOrderDao.createTable(db, ifNotExists);
        HSKKExamFinishedDataDao.createTable(db, ifNotExists);
        LessonRecordDao.createTable(db, ifNotExists);
        OffExamDao.createTable(db, ifNotExists);
        OffExamRecordDao.createTable(db, ifNotExists);
        OffHomeWorkRecordDao.createTable(db, ifNotExists);
        SectionUserDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ApiCacheDao.dropTable(db, ifExists);
        ApiExamDao.dropTable(db, ifExists);
        ApiExerciseDao.dropTable(db, ifExists);
        ApiJsonDataDao.dropTable(db, ifExists);
        ExamLessonExerciseRecordDao.dropTable(db, ifExists);
        ExamTestRecordDao.dropTable(db, ifExists);
        GoogleOrderDao.dropTable(db, ifExists);
        HSKKExamFinishedDataDao.dropTable(db, ifExists);
        LessonRecordDao.dropTable(db, ifExists);
        OffExamDao.dropTable(db, ifExists);
        OffExamRecordDao.dropTable(db, ifExists);
        OffHomeWorkRecordDao.dropTable(db, ifExists);
        SectionUserDataDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // The helper is not kept; the session keeps the writable database, and opening it may
        // trigger onCreate or the dropping onUpgrade.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's StandardDatabase so the rest of the code works
        // against the Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO missing from this list has no config in daoConfigMap, so sessions opened from this
        // master cannot provide it.
        registerDaoClass(ApiCacheDao.class);
        registerDaoClass(ApiExamDao.class);
        registerDaoClass(ApiExerciseDao.class);
        registerDaoClass(ApiJsonDataDao.class);
        registerDaoClass(ExamLessonExerciseRecordDao.class);
        registerDaoClass(ExamTestRecordDao.class);
        registerDaoClass(GoogleOrderDao.class);
        registerDaoClass(HSKKExamFinishedDataDao.class);
        registerDaoClass(LessonRecordDao.class);
        registerDaoClass(OffExamDao.class);
        registerDaoClass(OffExamRecordDao.class);
        registerDaoClass(OffHomeWorkRecordDao.class);
        registerDaoClass(SectionUserDataDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope keeps one entity instance per key for the life of the
        // session, so repeated loads return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // A plain CREATE is enough because onCreate only runs on an empty database, where none
            // of the tables exists yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true tolerates tables missing from the old schema; the following onCreate
            // then rebuilds every table empty, so stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
