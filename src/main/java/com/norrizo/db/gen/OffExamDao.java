/*
 * Persists OffExam objects through greenDAO as rows of a fourteen-column table keyed by the
 * lessonId string. Eight fields are text, five are Integer values in INTEGER columns, and isOff is
 * a Boolean kept as an INTEGER 0 or 1. createTable and dropTable manage the schema. The bindValues
 * overloads write an entity into statement parameters, and readKey and the readEntity methods
 * rebuild it from a cursor row. Property ordinal n, CREATE TABLE column n, bind index n + 1 and
 * cursor column offset + n must all stay aligned, so a new field needs matching edits in each of
 * them.
 */
package com.norrizo.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrizo.db.bean.OffExam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps OffExam to the OFF_EXAM table, keyed by lessonId.
 */
public class OffExamDao extends AbstractDao<OffExam, String> {

    /**
     * Kept equal to the table name written literally into createTable and dropTable.
     */
    public static final String TABLENAME = "OFF_EXAM";

    /** Properties of entity OffExam.*/
    public static class Properties {
        /**
         * lessonId is the only property flagged as primary key, making it the value that getKey
         * and hasKey work with.
         */
        public final static Property LessonId = new Property(0, String.class, "lessonId", true, "LESSON_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Authorized_title = new Property(2, String.class, "authorized_title", false, "AUTHORIZED_TITLE");
        public final static Property Level = new Property(3, String.class, "level", false, "LEVEL");
        public final static Property ZipVer = new Property(4, String.class, "zipVer", false, "ZIP_VER");
        public final static Property ZipUrl = new Property(5, String.class, "zipUrl", false, "ZIP_URL");
        public final static Property FileDir = new Property(6, String.class, "fileDir", false, "FILE_DIR");
        public final static Property GroupId = new Property(7, String.class, "groupId", false, "GROUP_ID");
        /**
         * Integer and Boolean properties are boxed, so each can be null and is then stored as SQL
         * NULL.
         */
        public final static Property Type = new Property(8, Integer.class, "type", false, "TYPE");
        public final static Property Strategy = new Property(9, Integer.class, "strategy", false, "STRATEGY");
        public final static Property Unlock = new Property(10, Integer.class, "unlock", false, "UNLOCK");
        public final static Property ExrTotal = new Property(11, Integer.class, "exrTotal", false, "EXR_TOTAL");
        public final static Property DurationTotal = new Property(12, Integer.class, "durationTotal", false, "DURATION_TOTAL");
        /**
         * SQLite has no boolean type, so this property is written as 1 or 0 in an INTEGER column
         * and read back by comparing with 0.
         */
        public final static Property IsOff = new Property(13, Boolean.class, "isOff", false, "IS_OFF");
    }


    /**
     * One constructor takes only the configuration; the other also passes a DaoSession.
     */
    public OffExamDao(DaoConfig config) {
        super(config);
    }
    
    public OffExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when asked; without it, creating a table that already exists
        // throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the cursor positions that readEntity reads. For example, TYPE is
        // the ninth column and is read at offset + 8.
        db.execSQL("CREATE TABLE " + constraint + "\"OFF_EXAM\" (" + //
                "\"LESSON_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: lessonId
                "\"NAME\" TEXT," + // 1: name
                "\"AUTHORIZED_TITLE\" TEXT," + // 2: authorized_title
                "\"LEVEL\" TEXT," + // 3: level
                "\"ZIP_VER\" TEXT," + // 4: zipVer
                "\"ZIP_URL\" TEXT," + // 5: zipUrl
                "\"FILE_DIR\" TEXT," + // 6: fileDir
                "\"GROUP_ID\" TEXT," + // 7: groupId
                "\"TYPE\" INTEGER," + // 8: type
                "\"STRATEGY\" INTEGER," + // 9: strategy
                "\"UNLOCK\" INTEGER," + // 10: unlock
                "\"EXR_TOTAL\" INTEGER," + // 11: exrTotal
                "\"DURATION_TOTAL\" INTEGER," + // 12: durationTotal
                "\"IS_OFF\" INTEGER);"); // 13: isOff
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adding IF EXISTS makes dropping a missing table a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFF_EXAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OffExam entity) {
        // Clears earlier parameters because statements are reused; fields skipped as null then
        // bind as NULL.
        stmt.clearBindings();
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            // A null lessonId leaves parameter 1 NULL, and the NOT NULL primary key rejects the
            // row.
            stmt.bindString(1, lessonId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String authorized_title = entity.getAuthorized_title();
        if (authorized_title != null) {
            stmt.bindString(3, authorized_title);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(4, level);
        }
 
        String zipVer = entity.getZipVer();
        if (zipVer != null) {
            stmt.bindString(5, zipVer);
        }
 
        String zipUrl = entity.getZipUrl();
        if (zipUrl != null) {
            stmt.bindString(6, zipUrl);
        }
 
        String fileDir = entity.getFileDir();
        if (fileDir != null) {
            stmt.bindString(7, fileDir);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(8, groupId);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // Integer values are widened to long, the only integer width the statement binds; for
            // example, 3 is bound as 3L.
            stmt.bindLong(9, type);
        }
 
        Integer strategy = entity.getStrategy();
        if (strategy != null) {
            stmt.bindLong(10, strategy);
        }
 
        Integer unlock = entity.getUnlock();
        if (unlock != null) {
            stmt.bindLong(11, unlock);
        }
 
        Integer exrTotal = entity.getExrTotal();
        if (exrTotal != null) {
            stmt.bindLong(12, exrTotal);
        }
 
        Integer durationTotal = entity.getDurationTotal();
        if (durationTotal != null) {
            stmt.bindLong(13, durationTotal);
        }
 
        Boolean isOff = entity.getIsOff();
        if (isOff != null) {
            // true is stored as 1 and false as 0; a null isOff binds nothing and stays NULL.
            stmt.bindLong(14, isOff ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OffExam entity) {
        // Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; keep the
        // two identical.
        stmt.clearBindings();
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(1, lessonId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String authorized_title = entity.getAuthorized_title();
        if (authorized_title != null) {
            stmt.bindString(3, authorized_title);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(4, level);
        }
 
        String zipVer = entity.getZipVer();
        if (zipVer != null) {
            stmt.bindString(5, zipVer);
        }
 
        String zipUrl = entity.getZipUrl();
        if (zipUrl != null) {
            stmt.bindString(6, zipUrl);
        }
 
        String fileDir = entity.getFileDir();
        if (fileDir != null) {
            stmt.bindString(7, fileDir);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(8, groupId);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(9, type);
        }
 
        Integer strategy = entity.getStrategy();
        if (strategy != null) {
            stmt.bindLong(10, strategy);
        }
 
        Integer unlock = entity.getUnlock();
        if (unlock != null) {
            stmt.bindLong(11, unlock);
        }
 
        Integer exrTotal = entity.getExrTotal();
        if (exrTotal != null) {
            stmt.bindLong(12, exrTotal);
        }
 
        Integer durationTotal = entity.getDurationTotal();
        if (durationTotal != null) {
            stmt.bindLong(13, durationTotal);
        }
 
        Boolean isOff = entity.getIsOff();
        if (isOff != null) {
            stmt.bindLong(14, isOff ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's slice, which begins at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OffExam readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns offset to offset + 13. Text columns use getString,
        // integer columns use getInt, and the flag uses getShort(...) != 0, so a stored 1 gives
        // true, 0 gives false, and NULL gives null.
        OffExam entity = new OffExam( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // lessonId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // authorized_title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // level
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zipVer
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zipUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileDir
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // groupId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // strategy
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // unlock
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // exrTotal
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // durationTotal
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0 // isOff
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OffExam entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructing
        // readEntity.
        entity.setLessonId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthorized_title(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZipVer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZipUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileDir(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroupId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // getInt reads the INTEGER columns as int, matching the Integer fields they were written
        // from.
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStrategy(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUnlock(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setExrTotal(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setDurationTotal(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        // Any non-zero stored value reads as true, not only 1.
        entity.setIsOff(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(OffExam entity, long rowId) {
        // The key comes from the entity itself, so the new rowId is ignored.
        return entity.getLessonId();
    }
    
    @Override
    public String getKey(OffExam entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getLessonId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OffExam entity) {
        // save() updates when this is true and inserts otherwise.
        return entity.getLessonId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows rows to be read into existing OffExam instances, as the three-argument readEntity
        // does.
        return true;
    }
    
}
