/*
 * Maps OffHomeWorkRecord entities to rows of one SQLite table through greenDAO's AbstractDao,
 * using a Long id as the key. The Properties ordinals, the column order in createTable, the
 * 1-based parameter numbers in both bindValues overloads and the cursor offsets in readEntity all
 * follow one sequence, property ordinal n being statement parameter n + 1 and cursor column offset
 * + n. Writes go entity to bindValues to statement; reads go cursor to readEntity to entity. After
 * an insert, updateKeyAfterInsert copies the row id back into the entity so later updates and
 * deletes can find the row. createTable and dropTable are static, so they run before any DAO
 * instance exists.
 */
package com.norrizo.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrizo.db.bean.OffHomeWorkRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps OffHomeWorkRecord to the OFF_HOME_WORK_RECORD table, keyed by id.
 */
public class OffHomeWorkRecordDao extends AbstractDao<OffHomeWorkRecord, Long> {

    /**
     * DaoConfig reads this field and the nested Properties class by reflection, so the field name,
     * the class name and the value must match the table that createTable builds.
     */
    public static final String TABLENAME = "OFF_HOME_WORK_RECORD";

    /** Properties of entity OffHomeWorkRecord.*/
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity field name, primary-key flag and column name;
         * only this property is the primary key, stored in the "_id" column. An ordinal must equal
         * the column's position in createTable and its cursor offset in readEntity, so inserting a
         * property in the middle means renumbering all later ones in every method.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Hand = new Property(2, Integer.class, "hand", false, "HAND");
        public final static Property Lesson_id = new Property(3, String.class, "lesson_id", false, "LESSON_ID");
        public final static Property Exam_id = new Property(4, String.class, "exam_id", false, "EXAM_ID");
        public final static Property Level = new Property(5, String.class, "level", false, "LEVEL");
        public final static Property Exr_total = new Property(6, Integer.class, "exr_total", false, "EXR_TOTAL");
        public final static Property Ans_total = new Property(7, Integer.class, "ans_total", false, "ANS_TOTAL");
        public final static Property Duration = new Property(8, String.class, "duration", false, "DURATION");
        public final static Property RecentCategory = new Property(9, String.class, "recentCategory", false, "RECENT_CATEGORY");
        public final static Property RecentDuration = new Property(10, String.class, "recentDuration", false, "RECENT_DURATION");
        /**
         * INDEX is an SQL keyword, which is why createTable wraps every column name in double
         * quotes; an unquoted column of this name would make the CREATE TABLE statement fail.
         */
        public final static Property Index = new Property(11, String.class, "index", false, "INDEX");
        public final static Property Records = new Property(12, String.class, "records", false, "RECORDS");
        public final static Property UserExamData = new Property(13, String.class, "userExamData", false, "USER_EXAM_DATA");
        public final static Property UpdatedAt = new Property(14, Integer.class, "updatedAt", false, "UPDATED_AT");
        public final static Property Rights = new Property(15, Integer.class, "rights", false, "RIGHTS");
        /**
         * SQLite has no boolean type, so this Boolean is stored in an INTEGER column as 1 or 0 by
         * bindValues and read back by comparing with zero.
         */
        public final static Property IsAsync = new Property(16, Boolean.class, "isAsync", false, "IS_ASYNC");
    }


    /**
     * Builds a DAO without a session, so the DAO is not tied to a DaoSession.
     */
    public OffHomeWorkRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO attached to the given session, passed on unchanged to AbstractDao.
     */
    public OffHomeWorkRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and is a no-op on
        // an existing table; with false, SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL, so each can hold NULL, matching the nullable wrapper types of the
        // entity. AUTOINCREMENT makes SQLite assign ids that are larger than any id used before,
        // so ids of deleted rows are not given out again.
        db.execSQL("CREATE TABLE " + constraint + "\"OFF_HOME_WORK_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"HAND\" INTEGER," + // 2: hand
                "\"LESSON_ID\" TEXT," + // 3: lesson_id
                "\"EXAM_ID\" TEXT," + // 4: exam_id
                "\"LEVEL\" TEXT," + // 5: level
                "\"EXR_TOTAL\" INTEGER," + // 6: exr_total
                "\"ANS_TOTAL\" INTEGER," + // 7: ans_total
                "\"DURATION\" TEXT," + // 8: duration
                "\"RECENT_CATEGORY\" TEXT," + // 9: recentCategory
                "\"RECENT_DURATION\" TEXT," + // 10: recentDuration
                "\"INDEX\" TEXT," + // 11: index
                "\"RECORDS\" TEXT," + // 12: records
                "\"USER_EXAM_DATA\" TEXT," + // 13: userExamData
                "\"UPDATED_AT\" INTEGER," + // 14: updatedAt
                "\"RIGHTS\" INTEGER," + // 15: rights
                "\"IS_ASYNC\" INTEGER);"); // 16: isAsync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error; with
        // true, the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFF_HOME_WORK_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OffHomeWorkRecord entity) {
        // The statement is reused for many entities and null fields skip their bind, so without
        // clearing, a null field would silently keep the previous entity's value instead of being
        // written as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is inserted as NULL and SQLite assigns the
        // next AUTOINCREMENT id, which updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        Integer hand = entity.getHand();
        if (hand != null) {
            // Integer fields are widened to long for bindLong; SQLite stores them in the INTEGER
            // column, and readEntity narrows them back with getInt.
            stmt.bindLong(3, hand);
        }
 
        String lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindString(4, lesson_id);
        }
 
        String exam_id = entity.getExam_id();
        if (exam_id != null) {
            stmt.bindString(5, exam_id);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(6, level);
        }
 
        Integer exr_total = entity.getExr_total();
        if (exr_total != null) {
            stmt.bindLong(7, exr_total);
        }
 
        Integer ans_total = entity.getAns_total();
        if (ans_total != null) {
            stmt.bindLong(8, ans_total);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(9, duration);
        }
 
        String recentCategory = entity.getRecentCategory();
        if (recentCategory != null) {
            stmt.bindString(10, recentCategory);
        }
 
        String recentDuration = entity.getRecentDuration();
        if (recentDuration != null) {
            stmt.bindString(11, recentDuration);
        }
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(12, index);
        }
 
        String records = entity.getRecords();
        if (records != null) {
            stmt.bindString(13, records);
        }
 
        String userExamData = entity.getUserExamData();
        if (userExamData != null) {
            stmt.bindString(14, userExamData);
        }
 
        Integer updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(15, updatedAt);
        }
 
        Integer rights = entity.getRights();
        if (rights != null) {
            stmt.bindLong(16, rights);
        }
 
        Boolean isAsync = entity.getIsAsync();
        if (isAsync != null) {
            // true is bound as 1 and false as 0; a null Boolean leaves the parameter NULL, which
            // readEntity turns back into null, not false.
            stmt.bindLong(17, isAsync ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OffHomeWorkRecord entity) {
        // Overload for the platform SQLiteStatement; it must bind exactly the same fields at the
        // same parameter numbers as the DatabaseStatement overload above, or rows written through
        // the two paths would differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        Integer hand = entity.getHand();
        if (hand != null) {
            stmt.bindLong(3, hand);
        }
 
        String lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindString(4, lesson_id);
        }
 
        String exam_id = entity.getExam_id();
        if (exam_id != null) {
            stmt.bindString(5, exam_id);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(6, level);
        }
 
        Integer exr_total = entity.getExr_total();
        if (exr_total != null) {
            stmt.bindLong(7, exr_total);
        }
 
        Integer ans_total = entity.getAns_total();
        if (ans_total != null) {
            stmt.bindLong(8, ans_total);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(9, duration);
        }
 
        String recentCategory = entity.getRecentCategory();
        if (recentCategory != null) {
            stmt.bindString(10, recentCategory);
        }
 
        String recentDuration = entity.getRecentDuration();
        if (recentDuration != null) {
            stmt.bindString(11, recentDuration);
        }
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(12, index);
        }
 
        String records = entity.getRecords();
        if (records != null) {
            stmt.bindString(13, records);
        }
 
        String userExamData = entity.getUserExamData();
        if (userExamData != null) {
            stmt.bindString(14, userExamData);
        }
 
        Integer updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(15, updatedAt);
        }
 
        Integer rights = entity.getRights();
        if (rights != null) {
            stmt.bindLong(16, rights);
        }
 
        Boolean isAsync = entity.getIsAsync();
        if (isAsync != null) {
            stmt.bindLong(17, isAsync ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor, so the key is read
        // at offset + 0; a NULL id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OffHomeWorkRecord readEntity(Cursor cursor, int offset) {
        // Argument order must match the parameter order of the entity's constructor. Each isNull
        // check keeps SQL NULL as Java null; without it getInt or getLong would return 0 and a
        // missing value could not be told apart from a real zero.
        OffHomeWorkRecord entity = new OffHomeWorkRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // hand
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lesson_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // exam_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // level
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // exr_total
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // ans_total
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // duration
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // recentCategory
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // recentDuration
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // index
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // records
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userExamData
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // updatedAt
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // rights
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0 // isAsync
        );
        // Offsets run from offset + 0 to offset + 16, one per property ordinal, so a cursor must
        // hold all 17 columns starting at offset.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OffHomeWorkRecord entity, int offset) {
        // Refills an existing entity instead of creating one, with the same column-to-field
        // mapping as the constructor path; NULL columns set the fields to null, overwriting any
        // earlier values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHand(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLesson_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExam_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExr_total(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAns_total(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDuration(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRecentCategory(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRecentDuration(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIndex(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRecords(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserExamData(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUpdatedAt(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setRights(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        // Any non-zero stored value reads as true, so only 0 maps to false and NULL to null.
        entity.setIsAsync(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OffHomeWorkRecord entity, long rowId) {
        // Example: inserting an entity whose id is null gets a new row id, say 42, from SQLite;
        // this sets id to 42 so a later update or delete of the same object targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OffHomeWorkRecord entity) {
        // Returns null for a null entity instead of failing, and also for an entity whose id is
        // still null because it has not been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OffHomeWorkRecord entity) {
        // An entity that was never inserted, or whose id was cleared, has a null id and so counts
        // as having no key.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
