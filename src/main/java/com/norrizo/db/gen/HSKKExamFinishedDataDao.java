/*
 * Persists HSKKExamFinishedData objects through greenDAO as rows of one SQLite table, with eight
 * text columns and the examId string as primary key. createTable and dropTable manage the schema.
 * The two bindValues methods copy an entity's fields into a prepared statement's parameters for
 * writes, and readKey and the readEntity methods copy a cursor row back out. The Properties
 * ordinals, the column order in createTable, the bind indexes and the cursor offsets must all line
 * up: property n is column n, parameter n + 1 and cursor column offset + n.
 */
package com.norrizo.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrizo.db.bean.HSKKExamFinishedData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps HSKKExamFinishedData to the HSKKEXAM_FINISHED_DATA table, keyed by examId.
 */
public class HSKKExamFinishedDataDao extends AbstractDao<HSKKExamFinishedData, String> {

    /**
     * Kept equal to the quoted table name that createTable and dropTable spell out literally;
     * renaming one needs the other changed too.
     */
    public static final String TABLENAME = "HSKKEXAM_FINISHED_DATA";

    /** Properties of entity HSKKExamFinishedData.*/
    public static class Properties {
        /**
         * The fourth argument marks examId as the primary key. Every column here is TEXT, so
         * numeric-looking values such as totalScore compare as text in SQL, where "10" sorts
         * before "9".
         */
        public final static Property ExamId = new Property(0, String.class, "examId", true, "EXAM_ID");
        public final static Property HskkId = new Property(1, String.class, "hskkId", false, "HSKK_ID");
        public final static Property TotalScore = new Property(2, String.class, "totalScore", false, "TOTAL_SCORE");
        public final static Property TotalExercise = new Property(3, String.class, "totalExercise", false, "TOTAL_EXERCISE");
        public final static Property TotalAnswer = new Property(4, String.class, "totalAnswer", false, "TOTAL_ANSWER");
        public final static Property Duration = new Property(5, String.class, "duration", false, "DURATION");
        public final static Property Records = new Property(6, String.class, "records", false, "RECORDS");
        public final static Property Uid = new Property(7, String.class, "uid", false, "UID");
    }


    /**
     * Builds the DAO from its configuration alone; the second constructor also passes the
     * DaoSession.
     */
    public HSKKExamFinishedDataDao(DaoConfig config) {
        super(config);
    }
    
    public HSKKExamFinishedDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "HSKKEXAM_FINISHED_DATA"
        // (...), which leaves an existing table untouched; with false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // EXAM_ID is NOT NULL, so an entity whose examId is null cannot be inserted. bindValues
        // leaves that parameter unbound, it reads as NULL, and the constraint rejects the row.
        db.execSQL("CREATE TABLE " + constraint + "\"HSKKEXAM_FINISHED_DATA\" (" + //
                "\"EXAM_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: examId
                "\"HSKK_ID\" TEXT," + // 1: hskkId
                "\"TOTAL_SCORE\" TEXT," + // 2: totalScore
                "\"TOTAL_EXERCISE\" TEXT," + // 3: totalExercise
                "\"TOTAL_ANSWER\" TEXT," + // 4: totalAnswer
                "\"DURATION\" TEXT," + // 5: duration
                "\"RECORDS\" TEXT," + // 6: records
                "\"UID\" TEXT);"); // 7: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HSKKEXAM_FINISHED_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HSKKExamFinishedData entity) {
        // Statements are reused across writes, so old parameters are cleared first. Without this,
        // a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // Each field is bound only when non-null, at parameter index ordinal + 1 because SQLite
        // parameters count from 1. For example, uid has ordinal 7 and goes to index 8.
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(1, examId);
        }
 
        String hskkId = entity.getHskkId();
        if (hskkId != null) {
            stmt.bindString(2, hskkId);
        }
 
        String totalScore = entity.getTotalScore();
        if (totalScore != null) {
            stmt.bindString(3, totalScore);
        }
 
        String totalExercise = entity.getTotalExercise();
        if (totalExercise != null) {
            stmt.bindString(4, totalExercise);
        }
 
        String totalAnswer = entity.getTotalAnswer();
        if (totalAnswer != null) {
            stmt.bindString(5, totalAnswer);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(6, duration);
        }
 
        String records = entity.getRecords();
        if (records != null) {
            stmt.bindString(7, records);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(8, uid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HSKKExamFinishedData entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's own SQLiteStatement;
        // a change to one must be mirrored in the other.
        stmt.clearBindings();
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(1, examId);
        }
 
        String hskkId = entity.getHskkId();
        if (hskkId != null) {
            stmt.bindString(2, hskkId);
        }
 
        String totalScore = entity.getTotalScore();
        if (totalScore != null) {
            stmt.bindString(3, totalScore);
        }
 
        String totalExercise = entity.getTotalExercise();
        if (totalExercise != null) {
            stmt.bindString(4, totalExercise);
        }
 
        String totalAnswer = entity.getTotalAnswer();
        if (totalAnswer != null) {
            stmt.bindString(5, totalAnswer);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(6, duration);
        }
 
        String records = entity.getRecords();
        if (records != null) {
            stmt.bindString(7, records);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(8, uid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the cursor. The slice starts at
        // offset rather than 0, so the row can be read from a wider result set.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public HSKKExamFinishedData readEntity(Cursor cursor, int offset) {
        // Column offset + n feeds constructor argument n, and a SQL NULL becomes a Java null.
        HSKKExamFinishedData entity = new HSKKExamFinishedData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // examId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hskkId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // totalScore
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // totalExercise
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // totalAnswer
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // duration
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // records
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // uid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HSKKExamFinishedData entity, int offset) {
        // Overwrites every field of an existing instance from the row, in the same column order as
        // the constructing readEntity.
        entity.setExamId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHskkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTotalScore(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTotalExercise(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotalAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDuration(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRecords(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(HSKKExamFinishedData entity, long rowId) {
        // The key is the caller-supplied examId, so the SQLite rowId is ignored and the entity is
        // left unchanged.
        return entity.getExamId();
    }
    
    @Override
    public String getKey(HSKKExamFinishedData entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getExamId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HSKKExamFinishedData entity) {
        // greenDAO's save() updates when this is true and inserts otherwise, so any entity with an
        // examId is treated as an existing row.
        return entity.getExamId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets the library reload rows into existing instances through the three-argument
        // readEntity.
        return true;
    }
    
}
