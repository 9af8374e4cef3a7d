/*
 * Persists LessonRecord objects through greenDAO as rows of a three-column text table whose string
 * id is the primary key. createTable and dropTable manage the schema. The bindValues overloads
 * write an entity's fields into statement parameters, and readKey and readEntity rebuild it from a
 * cursor row. Property ordinal n is column n, bind index n + 1 and cursor column offset + n.
 */
package com.norrizo.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrizo.db.bean.LessonRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps LessonRecord to the LESSON_RECORD table, keyed by id.
 */
public class LessonRecordDao extends AbstractDao<LessonRecord, String> {

    public static final String TABLENAME = "LESSON_RECORD";

    /** Properties of entity LessonRecord.*/
    public static class Properties {
        /**
         * Only id is marked as the primary key; jsonFile and type are plain nullable TEXT columns.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property JsonFile = new Property(1, String.class, "jsonFile", false, "JSON_FILE");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
    }


    public LessonRecordDao(DaoConfig config) {
        super(config);
    }
    
    public LessonRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL, so an insert with a null id fails rather than storing a row without a
        // key.
        db.execSQL("CREATE TABLE " + constraint + "\"LESSON_RECORD\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"JSON_FILE\" TEXT," + // 1: jsonFile
                "\"TYPE\" TEXT);"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSON_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LessonRecord entity) {
        // Bindings are cleared first because statements are reused. A null jsonFile or type then
        // goes in as NULL instead of a prior entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameter indexes count from 1, one past the property ordinal: id is ordinal 0 and
            // index 1, and type is ordinal 2 and index 3.
            stmt.bindString(1, id);
        }
 
        String jsonFile = entity.getJsonFile();
        if (jsonFile != null) {
            stmt.bindString(2, jsonFile);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LessonRecord entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must
        // change together.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String jsonFile = entity.getJsonFile();
        if (jsonFile != null) {
            stmt.bindString(2, jsonFile);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from column offset, the first of this entity's columns in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LessonRecord readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 2 in property order, mapping SQL NULL to null.
        LessonRecord entity = new LessonRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jsonFile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LessonRecord entity, int offset) {
        // Refills an existing instance using the same column order as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJsonFile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(LessonRecord entity, long rowId) {
        // The id is supplied by the caller, so the insert's rowId is not used.
        return entity.getId();
    }
    
    @Override
    public String getKey(LessonRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LessonRecord entity) {
        // A non-null id makes save() update instead of insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
