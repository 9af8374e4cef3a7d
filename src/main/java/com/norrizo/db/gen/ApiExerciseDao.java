/*
 * Persists ApiExercise objects through greenDAO in API_EXERCISE, as five TEXT columns keyed by the
 * timestamp string rather than by a row id. AbstractDao calls bindValues to write the entity into
 * an insert or update statement, and readKey or readEntity to rebuild it from a cursor row. The
 * column order in Properties, createTable, the bind indexes and the cursor offsets must stay
 * aligned. Because the key is a caller-supplied string, the entity needs its timestamp set before
 * insert, and the SQLite row id is never stored on it.
 */
package com.norrizo.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrizo.db.bean.ApiExercise;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ApiExercise to the API_EXERCISE table, keyed by timestamp.
 */
public class ApiExerciseDao extends AbstractDao<ApiExercise, String> {

    public static final String TABLENAME = "API_EXERCISE";

    /** Properties of entity ApiExercise.*/
    public static class Properties {
        /**
         * Primary key column; createTable declares it NOT NULL, so an entity with a null timestamp
         * fails the insert with a constraint error.
         */
        public final static Property Timestamp = new Property(0, String.class, "timestamp", true, "TIMESTAMP");
        public final static Property Records = new Property(1, String.class, "records", false, "RECORDS");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        public final static Property TaskId = new Property(3, String.class, "taskId", false, "TASK_ID");
        public final static Property Level = new Property(4, String.class, "level", false, "LEVEL");
    }


    public ApiExerciseDao(DaoConfig config) {
        super(config);
    }
    
    public ApiExerciseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"API_EXERCISE\" (" + //
                "\"TIMESTAMP\" TEXT PRIMARY KEY NOT NULL ," + // 0: timestamp
                "\"RECORDS\" TEXT," + // 1: records
                "\"UID\" TEXT," + // 2: uid
                "\"TASK_ID\" TEXT," + // 3: taskId
                "\"LEVEL\" TEXT);"); // 4: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"API_EXERCISE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApiExercise entity) {
        // Resets all five parameters; any field found null below is left unbound and so is written
        // as NULL.
        stmt.clearBindings();
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(1, timestamp);
        }
 
        String records = entity.getRecords();
        if (records != null) {
            stmt.bindString(2, records);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(4, taskId);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(5, level);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform statement type; both must bind the
     * same indexes, 1 to 5, in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ApiExercise entity) {
        stmt.clearBindings();
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(1, timestamp);
        }
 
        String records = entity.getRecords();
        if (records != null) {
            stmt.bindString(2, records);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(4, taskId);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(5, level);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ApiExercise readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset + 4 in constructor order; with offset
        // 3, timestamp comes from column 3 and level from column 7, and a NULL column yields a
        // null field.
        ApiExercise entity = new ApiExercise( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // timestamp
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // records
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // taskId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // level
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ApiExercise entity, int offset) {
        // Overwrites every field of the given instance, including the key, instead of allocating a
        // new one.
        entity.setTimestamp(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRecords(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ApiExercise entity, long rowId) {
        // The string key is already on the entity, so the rowId argument is ignored and the
        // timestamp is returned unchanged.
        return entity.getTimestamp();
    }
    
    @Override
    public String getKey(ApiExercise entity) {
        if(entity != null) {
            return entity.getTimestamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ApiExercise entity) {
        // Dereferences entity directly, so a null argument throws NullPointerException.
        return entity.getTimestamp() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets the base class write into existing instances through the setters used by the
        // three-argument readEntity.
        return true;
    }
    
}
