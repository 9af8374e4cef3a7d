/*
 * Maps ExamLessonExerciseRecord objects to rows of the EXAM_LESSON_EXERCISE_RECORD table, which
 * has a nullable auto-increment long key in _id and ten nullable text columns. Properties fixes
 * each column at position 0 to 10. That same order is used by createTable, by both bindValues
 * methods as bind indexes 1 to 11, and by both readEntity methods as offset+0 to offset+10, so
 * adding or reordering a column means changing all of them together. The base DAO calls bindValues
 * when writing and readEntity or readKey when loading. After an insert it calls
 * updateKeyAfterInsert to put the new row id back into the entity.
 */
package com.norrizo.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrizo.db.bean.ExamLessonExerciseRecord;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Keyed by the entity's Long id, which may be null before the row is inserted; getKey and hasKey
 * read that id.
 */
public class ExamLessonExerciseRecordDao extends AbstractDao<ExamLessonExerciseRecord, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, because both build their SQL
     * from literals rather than from this constant.
     */
    public static final String TABLENAME = "EXAM_LESSON_EXERCISE_RECORD";

    /**
     * Builds the DAO without a session, so it has no DaoSession to reach back to.
     */
    public ExamLessonExerciseRecordDao(DaoConfig config) {
        super(config);
    }
    
    public ExamLessonExerciseRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Properties of entity ExamLessonExerciseRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are column position, Java type, property name, primary-key flag and column
         * name. Only Id is marked as the key, and its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Lesson_id = new Property(1, String.class, "lesson_id", false, "LESSON_ID");
        public final static Property Exam_id = new Property(2, String.class, "exam_id", false, "EXAM_ID");
        public final static Property Record = new Property(3, String.class, "record", false, "RECORD");
        public final static Property Level = new Property(4, String.class, "level", false, "LEVEL");
        public final static Property Recent_index = new Property(5, String.class, "recent_index", false, "RECENT_INDEX");
        public final static Property Recent_category = new Property(6, String.class, "recent_category", false, "RECENT_CATEGORY");
        public final static Property Recent_duration = new Property(7, String.class, "recent_duration", false, "RECENT_DURATION");
        public final static Property AccessToken = new Property(8, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property Uid = new Property(9, String.class, "uid", false, "UID");
        public final static Property ApiUrl = new Property(10, String.class, "apiUrl", false, "API_URL");
    }


    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is TEXT with no NOT NULL rule, which matches the null handling
        // in bindValues and readEntity. AUTOINCREMENT lets SQLite choose _id when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_LESSON_EXERCISE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LESSON_ID\" TEXT," + // 1: lesson_id
                "\"EXAM_ID\" TEXT," + // 2: exam_id
                "\"RECORD\" TEXT," + // 3: record
                "\"LEVEL\" TEXT," + // 4: level
                "\"RECENT_INDEX\" TEXT," + // 5: recent_index
                "\"RECENT_CATEGORY\" TEXT," + // 6: recent_category
                "\"RECENT_DURATION\" TEXT," + // 7: recent_duration
                "\"ACCESS_TOKEN\" TEXT," + // 8: accessToken
                "\"UID\" TEXT," + // 9: uid
                "\"API_URL\" TEXT);"); // 10: apiUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is missing; with true it does nothing
        // in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_LESSON_EXERCISE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamLessonExerciseRecord entity) {
        // Statements are reused, so without this call a field that is null now would keep the
        // value bound for the previous entity. Any index left unbound is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so the insert passes NULL for _id and SQLite assigns
        // the next row id. updateKeyAfterInsert then copies that id back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each bind index is the Properties position plus one. For example, Lesson_id at position
        // 1 binds at 2, and ApiUrl at position 10 binds at 11.
        String lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindString(2, lesson_id);
        }
 
        String exam_id = entity.getExam_id();
        if (exam_id != null) {
            stmt.bindString(3, exam_id);
        }
 
        String record = entity.getRecord();
        if (record != null) {
            stmt.bindString(4, record);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(5, level);
        }
 
        String recent_index = entity.getRecent_index();
        if (recent_index != null) {
            stmt.bindString(6, recent_index);
        }
 
        String recent_category = entity.getRecent_category();
        if (recent_category != null) {
            stmt.bindString(7, recent_category);
        }
 
        String recent_duration = entity.getRecent_duration();
        if (recent_duration != null) {
            stmt.bindString(8, recent_duration);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(9, accessToken);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
 
        String apiUrl = entity.getApiUrl();
        if (apiUrl != null) {
            stmt.bindString(11, apiUrl);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement version, but on the platform SQLiteStatement;
     * the two must change together whenever a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamLessonExerciseRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindString(2, lesson_id);
        }
 
        String exam_id = entity.getExam_id();
        if (exam_id != null) {
            stmt.bindString(3, exam_id);
        }
 
        String record = entity.getRecord();
        if (record != null) {
            stmt.bindString(4, record);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(5, level);
        }
 
        String recent_index = entity.getRecent_index();
        if (recent_index != null) {
            stmt.bindString(6, recent_index);
        }
 
        String recent_category = entity.getRecent_category();
        if (recent_category != null) {
            stmt.bindString(7, recent_category);
        }
 
        String recent_duration = entity.getRecent_duration();
        if (recent_duration != null) {
            stmt.bindString(8, recent_duration);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(9, accessToken);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
 
        String apiUrl = entity.getApiUrl();
        if (apiUrl != null) {
            stmt.bindString(11, apiUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. offset is where this entity's columns start in the cursor
        // row, for example 0 for a plain query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ExamLessonExerciseRecord readEntity(Cursor cursor, int offset) {
        // Cursor column offset+i fills the constructor argument at position i in Properties order,
        // so the constructor's parameter order must match or values land in the wrong fields.
        ExamLessonExerciseRecord entity = new ExamLessonExerciseRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lesson_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // exam_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // record
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // level
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // recent_index
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // recent_category
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // recent_duration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // accessToken
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // apiUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExamLessonExerciseRecord entity, int offset) {
        // Refills an existing object in place. Every field is overwritten from the row, and null
        // columns set their fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLesson_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExam_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecord(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRecent_index(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRecent_category(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRecent_duration(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAccessToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setApiUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ExamLessonExerciseRecord entity, long rowId) {
        // rowId is the id SQLite assigned to the insert. Storing it on the entity lets later
        // updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ExamLessonExerciseRecord entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamLessonExerciseRecord entity) {
        // Unlike getKey, a null entity here throws NullPointerException. A false result means the
        // entity has no id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls on these entities through the base DAO.
        return true;
    }
    
}
