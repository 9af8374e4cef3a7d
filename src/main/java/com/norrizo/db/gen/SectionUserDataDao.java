/*
 * Maps SectionUserData objects to rows of the SECTION_USER_DATA SQLite table for the greenDAO
 * AbstractDao base class. The Properties ordinals fix one column order, and every other part
 * depends on it: the CREATE TABLE statement, the 1-based parameter positions in both bindValues
 * methods, and the cursor offsets in readKey and both readEntity methods. On write, each non-null
 * entity field is bound to its parameter, and a null field leaves the parameter NULL. On read,
 * each NULL column becomes a null field. After an insert, the row id SQLite assigns is written
 * back as the entity's key.
 */
package com.norrizo.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrizo.db.bean.SectionUserData;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The key type is Long and comes from the _id column, so an entity with a null id has not yet been
 * stored.
 */
public class SectionUserDataDao extends AbstractDao<SectionUserData, Long> {

    /**
     * This must match the quoted table name in createTable and dropTable, because those statements
     * repeat the literal instead of using this constant.
     */
    public static final String TABLENAME = "SECTION_USER_DATA";

    /** Properties of entity SectionUserData.*/
    public static class Properties {
        /**
         * The first argument is the column's position in the row, counted from 0; the fourth marks
         * the primary key. Parameter numbers in bindValues are this ordinal plus one, so Id is
         * bound at 1 and Details (ordinal 21) at 22.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property SectionId = new Property(2, String.class, "sectionId", false, "SECTION_ID");
        public final static Property LessonId = new Property(3, String.class, "lessonId", false, "LESSON_ID");
        public final static Property Task_id = new Property(4, String.class, "task_id", false, "TASK_ID");
        public final static Property Unit_id = new Property(5, String.class, "unit_id", false, "UNIT_ID");
        /**
         * The value is declared Boolean here but stored in an INTEGER column as 1 or 0, and a null
         * value is stored as NULL, so the column has three states.
         */
        public final static Property IsReview = new Property(6, Boolean.class, "isReview", false, "IS_REVIEW");
        public final static Property SectionStartFile = new Property(7, String.class, "sectionStartFile", false, "SECTION_START_FILE");
        public final static Property JsonFile = new Property(8, String.class, "jsonFile", false, "JSON_FILE");
        public final static Property WordIndex = new Property(9, String.class, "wordIndex", false, "WORD_INDEX");
        /**
         * The column name INDEX is an SQL keyword, which is why createTable wraps every column
         * name in double quotes.
         */
        public final static Property Index = new Property(10, Integer.class, "index", false, "INDEX");
        public final static Property DurationTime = new Property(11, Integer.class, "durationTime", false, "DURATION_TIME");
        public final static Property PageSize = new Property(12, Integer.class, "pageSize", false, "PAGE_SIZE");
        /**
         * This is the only non-key field held as a Long, so it is bound and read with long calls
         * instead of int calls.
         */
        public final static Property UpdateTime = new Property(13, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property IsTest = new Property(14, Boolean.class, "isTest", false, "IS_TEST");
        public final static Property Begin_at = new Property(15, String.class, "begin_at", false, "BEGIN_AT");
        public final static Property Finish_at = new Property(16, String.class, "finish_at", false, "FINISH_AT");
        public final static Property Accuracy = new Property(17, String.class, "accuracy", false, "ACCURACY");
        public final static Property Duration = new Property(18, String.class, "duration", false, "DURATION");
        public final static Property Data_ver = new Property(19, String.class, "data_ver", false, "DATA_VER");
        public final static Property Extras = new Property(20, String.class, "extras", false, "EXTRAS");
        public final static Property Details = new Property(21, String.class, "details", false, "DETAILS");
    }


    /**
     * This constructor passes no session, so the base class is given only the table configuration.
     */
    public SectionUserDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed on to the base class along with the configuration.
     */
    public SectionUserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists succeeds and leaves the table unchanged.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order, from _id at position 0 to DETAILS at 21. Cursors
        // read with offset plus ordinal rely on this order. Because _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, SQLite assigns the id when the row is inserted with _id left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SECTION_USER_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"SECTION_ID\" TEXT," + // 2: sectionId
                "\"LESSON_ID\" TEXT," + // 3: lessonId
                "\"TASK_ID\" TEXT," + // 4: task_id
                "\"UNIT_ID\" TEXT," + // 5: unit_id
                "\"IS_REVIEW\" INTEGER," + // 6: isReview
                "\"SECTION_START_FILE\" TEXT," + // 7: sectionStartFile
                "\"JSON_FILE\" TEXT," + // 8: jsonFile
                "\"WORD_INDEX\" TEXT," + // 9: wordIndex
                "\"INDEX\" INTEGER," + // 10: index
                "\"DURATION_TIME\" INTEGER," + // 11: durationTime
                "\"PAGE_SIZE\" INTEGER," + // 12: pageSize
                "\"UPDATE_TIME\" INTEGER," + // 13: updateTime
                "\"IS_TEST\" INTEGER," + // 14: isTest
                "\"BEGIN_AT\" TEXT," + // 15: begin_at
                "\"FINISH_AT\" TEXT," + // 16: finish_at
                "\"ACCURACY\" TEXT," + // 17: accuracy
                "\"DURATION\" TEXT," + // 18: duration
                "\"DATA_VER\" TEXT," + // 19: data_ver
                "\"EXTRAS\" TEXT," + // 20: extras
                "\"DETAILS\" TEXT);"); // 21: details
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no table present, SQLite raises an error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTION_USER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SectionUserData entity) {
        // The statement may be reused across entities. Without clearing, a field that is null for
        // this entity would keep the value bound for the previous one instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite picks the next row id on insert. A non-null
        // id writes that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(3, sectionId);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(4, lessonId);
        }
 
        String task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindString(5, task_id);
        }
 
        String unit_id = entity.getUnit_id();
        if (unit_id != null) {
            stmt.bindString(6, unit_id);
        }
 
        Boolean isReview = entity.getIsReview();
        if (isReview != null) {
            // true is stored as 1 and false as 0. For example, isReview = false binds 0L at
            // parameter 7, and readEntity turns that 0 back into false.
            stmt.bindLong(7, isReview ? 1L: 0L);
        }
 
        String sectionStartFile = entity.getSectionStartFile();
        if (sectionStartFile != null) {
            stmt.bindString(8, sectionStartFile);
        }
 
        String jsonFile = entity.getJsonFile();
        if (jsonFile != null) {
            stmt.bindString(9, jsonFile);
        }
 
        String wordIndex = entity.getWordIndex();
        if (wordIndex != null) {
            stmt.bindString(10, wordIndex);
        }
 
        Integer index = entity.getIndex();
        if (index != null) {
            // The Integer is widened to long for binding, and getInt in readEntity narrows it
            // back, so values within the int range round-trip unchanged.
            stmt.bindLong(11, index);
        }
 
        Integer durationTime = entity.getDurationTime();
        if (durationTime != null) {
            stmt.bindLong(12, durationTime);
        }
 
        Integer pageSize = entity.getPageSize();
        if (pageSize != null) {
            stmt.bindLong(13, pageSize);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // updateTime is bound as a full long, and readEntity reads it back with getLong, so no
            // narrowing happens for this column.
            stmt.bindLong(14, updateTime);
        }
 
        Boolean isTest = entity.getIsTest();
        if (isTest != null) {
            stmt.bindLong(15, isTest ? 1L: 0L);
        }
 
        String begin_at = entity.getBegin_at();
        if (begin_at != null) {
            stmt.bindString(16, begin_at);
        }
 
        String finish_at = entity.getFinish_at();
        if (finish_at != null) {
            stmt.bindString(17, finish_at);
        }
 
        String accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindString(18, accuracy);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(19, duration);
        }
 
        String data_ver = entity.getData_ver();
        if (data_ver != null) {
            stmt.bindString(20, data_ver);
        }
 
        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(21, extras);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            // Details is the last column (ordinal 21), so its parameter number, 22, must equal the
            // total column count declared in createTable.
            stmt.bindString(22, details);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SectionUserData entity) {
        // This method does the same binding as the DatabaseStatement version, but for a raw
        // Android SQLiteStatement. The two must keep identical parameter numbers, or rows written
        // through one path will read back differently from the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(3, sectionId);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(4, lessonId);
        }
 
        String task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindString(5, task_id);
        }
 
        String unit_id = entity.getUnit_id();
        if (unit_id != null) {
            stmt.bindString(6, unit_id);
        }
 
        Boolean isReview = entity.getIsReview();
        if (isReview != null) {
            // This stores the flag with the same 1/0 encoding as the DatabaseStatement version. A
            // change to either encoding must be made in both methods.
            stmt.bindLong(7, isReview ? 1L: 0L);
        }
 
        String sectionStartFile = entity.getSectionStartFile();
        if (sectionStartFile != null) {
            stmt.bindString(8, sectionStartFile);
        }
 
        String jsonFile = entity.getJsonFile();
        if (jsonFile != null) {
            stmt.bindString(9, jsonFile);
        }
 
        String wordIndex = entity.getWordIndex();
        if (wordIndex != null) {
            stmt.bindString(10, wordIndex);
        }
 
        Integer index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(11, index);
        }
 
        Integer durationTime = entity.getDurationTime();
        if (durationTime != null) {
            stmt.bindLong(12, durationTime);
        }
 
        Integer pageSize = entity.getPageSize();
        if (pageSize != null) {
            stmt.bindLong(13, pageSize);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(14, updateTime);
        }
 
        Boolean isTest = entity.getIsTest();
        if (isTest != null) {
            stmt.bindLong(15, isTest ? 1L: 0L);
        }
 
        String begin_at = entity.getBegin_at();
        if (begin_at != null) {
            stmt.bindString(16, begin_at);
        }
 
        String finish_at = entity.getFinish_at();
        if (finish_at != null) {
            stmt.bindString(17, finish_at);
        }
 
        String accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindString(18, accuracy);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(19, duration);
        }
 
        String data_ver = entity.getData_ver();
        if (data_ver != null) {
            stmt.bindString(20, data_ver);
        }
 
        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(21, extras);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(22, details);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column. It is 0 for a plain query,
        // but is larger when the row is part of a wider result, for example offset 5 puts the key
        // at column 5 and details at column 26.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SectionUserData readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order. Each column goes through an isNull check
        // because getLong, getInt and getString would otherwise turn SQL NULL into 0 or null
        // depending on the type, and lose the distinction between a stored null and a stored zero.
        SectionUserData entity = new SectionUserData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sectionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lessonId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // task_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unit_id
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isReview
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sectionStartFile
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // jsonFile
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wordIndex
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // index
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // durationTime
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // pageSize
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // updateTime
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // isTest
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // begin_at
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // finish_at
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // accuracy
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // duration
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // data_ver
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // extras
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // details
        );
        // A new entity is returned each call, while the overload below refills an existing
        // instance in place.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SectionUserData entity, int offset) {
        // Every field is overwritten, including the id, so a refreshed entity matches the row
        // exactly and keeps no value it held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSectionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLessonId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTask_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnit_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any non-zero stored value becomes true. For example, 1 gives true, 0 gives false, and
        // NULL gives null.
        entity.setIsReview(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setSectionStartFile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJsonFile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWordIndex(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // getInt reads the INTEGER column as a Java int, so it holds the values that bindValues
        // wrote from an Integer.
        entity.setIndex(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDurationTime(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setPageSize(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setUpdateTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        // This uses the same rule as isReview: NULL gives null, 0 gives false, and any other
        // stored number gives true.
        entity.setIsTest(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setBegin_at(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFinish_at(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAccuracy(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDuration(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setData_ver(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setExtras(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Details sits at offset + 21, the last column. Adding a column means adding a setter
        // here, a constructor argument above, a parameter in both bindValues methods and a column
        // in createTable, all at the same position.
        entity.setDetails(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SectionUserData entity, long rowId) {
        // rowId is the id SQLite assigned to the new row. Storing it on the entity means a later
        // update or delete through this DAO targets that row. For example, an insert that returns
        // rowId 42 sets id to 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SectionUserData entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SectionUserData entity) {
        // Unlike getKey, this dereferences the entity directly, so passing null throws
        // NullPointerException. A false result means the entity has no row id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets entities of this type be updated in place, with rows matched by the
        // _id key.
        return true;
    }
    
}
