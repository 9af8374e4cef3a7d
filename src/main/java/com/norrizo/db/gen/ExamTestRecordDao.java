/*
 * Persists ExamTestRecord rows in EXAM_TEST_RECORD through greenDAO, as an auto-assigned integer
 * id plus text, integer and boolean fields. On insert, AbstractDao calls bindValues to map each
 * non-null field to its parameter, then updateKeyAfterInsert to copy SQLite's new row id into the
 * entity. On query it calls readEntity with the cursor offset where this entity's columns start.
 * SQLite has no boolean type of its own, so isAsync travels as INTEGER 1 or 0 and is read back as
 * true for any nonzero value. The nine column positions must agree across Properties, createTable,
 * both bindValues and both readEntity.
 */
package com.norrizo.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrizo.db.bean.ExamTestRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ExamTestRecord to the EXAM_TEST_RECORD table, keyed by id.
 */
public class ExamTestRecordDao extends AbstractDao<ExamTestRecord, Long> {

    public static final String TABLENAME = "EXAM_TEST_RECORD";

    /** Properties of entity ExamTestRecord.*/
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id; each later ordinal n maps to bind index n + 1 and to
         * cursor column offset + n.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Aid = new Property(1, String.class, "aid", false, "AID");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        /**
         * Integer on the entity but bound with bindLong, which widens it; it is read back with
         * getInt.
         */
        public final static Property Submitted = new Property(3, Integer.class, "submitted", false, "SUBMITTED");
        public final static Property RecentIndex = new Property(4, String.class, "recentIndex", false, "RECENT_INDEX");
        public final static Property RecentCategory = new Property(5, String.class, "recentCategory", false, "RECENT_CATEGORY");
        public final static Property Records = new Property(6, String.class, "records", false, "RECORDS");
        public final static Property UserExamData = new Property(7, String.class, "userExamData", false, "USER_EXAM_DATA");
        /**
         * Boolean property stored in an INTEGER column; see the 1/0 conversion in bindValues.
         */
        public final static Property IsAsync = new Property(8, Boolean.class, "isAsync", false, "IS_ASYNC");
    }


    public ExamTestRecordDao(DaoConfig config) {
        super(config);
    }
    
    public ExamTestRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_TEST_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AID\" TEXT," + // 1: aid
                "\"UID\" TEXT," + // 2: uid
                "\"SUBMITTED\" INTEGER," + // 3: submitted
                "\"RECENT_INDEX\" TEXT," + // 4: recentIndex
                "\"RECENT_CATEGORY\" TEXT," + // 5: recentCategory
                "\"RECORDS\" TEXT," + // 6: records
                "\"USER_EXAM_DATA\" TEXT," + // 7: userExamData
                "\"IS_ASYNC\" INTEGER);"); // 8: isAsync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_TEST_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamTestRecord entity) {
        // Reset first, so any field skipped for being null is written as NULL instead of the
        // previous entity's value on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the next AUTOINCREMENT
        // value; a set id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String aid = entity.getAid();
        if (aid != null) {
            stmt.bindString(2, aid);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        Integer submitted = entity.getSubmitted();
        if (submitted != null) {
            stmt.bindLong(4, submitted);
        }
 
        String recentIndex = entity.getRecentIndex();
        if (recentIndex != null) {
            stmt.bindString(5, recentIndex);
        }
 
        String recentCategory = entity.getRecentCategory();
        if (recentCategory != null) {
            stmt.bindString(6, recentCategory);
        }
 
        String records = entity.getRecords();
        if (records != null) {
            stmt.bindString(7, records);
        }
 
        String userExamData = entity.getUserExamData();
        if (userExamData != null) {
            stmt.bindString(8, userExamData);
        }
 
        Boolean isAsync = entity.getIsAsync();
        if (isAsync != null) {
            // true is stored as 1 and false as 0; a null isAsync stays NULL, so all three states
            // survive the round trip.
            stmt.bindLong(9, isAsync ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamTestRecord entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement; any column
        // change has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String aid = entity.getAid();
        if (aid != null) {
            stmt.bindString(2, aid);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        Integer submitted = entity.getSubmitted();
        if (submitted != null) {
            stmt.bindLong(4, submitted);
        }
 
        String recentIndex = entity.getRecentIndex();
        if (recentIndex != null) {
            stmt.bindString(5, recentIndex);
        }
 
        String recentCategory = entity.getRecentCategory();
        if (recentCategory != null) {
            stmt.bindString(6, recentCategory);
        }
 
        String records = entity.getRecords();
        if (records != null) {
            stmt.bindString(7, records);
        }
 
        String userExamData = entity.getUserExamData();
        if (userExamData != null) {
            stmt.bindString(8, userExamData);
        }
 
        Boolean isAsync = entity.getIsAsync();
        if (isAsync != null) {
            stmt.bindLong(9, isAsync ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the id at the start of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExamTestRecord readEntity(Cursor cursor, int offset) {
        // With offset 0, id is read from column 0 and isAsync from column 8; getShort returning 1
        // gives true, 0 gives false, and NULL keeps isAsync null rather than false.
        ExamTestRecord entity = new ExamTestRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // submitted
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // recentIndex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // recentCategory
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // records
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userExamData
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // isAsync
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExamTestRecord entity, int offset) {
        // Refreshes an existing instance field by field, with the same column mapping as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubmitted(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setRecentIndex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRecentCategory(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRecords(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserExamData(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsAsync(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExamTestRecord entity, long rowId) {
        // SQLite's row id equals the AUTOINCREMENT _id: an insert with a null id returning rowId
        // 12 sets id to 12 and returns 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExamTestRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamTestRecord entity) {
        // Throws NullPointerException on a null entity; returns false while id is still null, as
        // it is before the first insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets the base class set fields on existing instances through the setters used above.
        return true;
    }
    
}
