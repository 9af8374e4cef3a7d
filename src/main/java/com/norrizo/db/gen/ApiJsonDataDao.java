/*
 * Stores JSON text in API_JSON_DATA through greenDAO, one row per level_uid_url string key with a
 * single JSON column. AbstractDao writes an entity by calling bindValues on a prepared statement
 * and reads it back with readKey or readEntity from a cursor, using the shared column order of
 * key, then json. The key is supplied by the caller, so insert leaves the entity's fields as they
 * were and returns that key.
 */
package com.norrizo.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrizo.db.bean.ApiJsonData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ApiJsonData to the API_JSON_DATA table, keyed by level_uid_url.
 */
public class ApiJsonDataDao extends AbstractDao<ApiJsonData, String> {

    public static final String TABLENAME = "API_JSON_DATA";

    /** Properties of entity ApiJsonData.*/
    public static class Properties {
        /**
         * Key column, declared TEXT PRIMARY KEY NOT NULL, so a second plain insert with the same
         * level_uid_url conflicts and a null one is rejected by SQLite.
         */
        public final static Property Level_uid_url = new Property(0, String.class, "level_uid_url", true, "LEVEL_UID_URL");
        public final static Property Json = new Property(1, String.class, "json", false, "JSON");
    }


    public ApiJsonDataDao(DaoConfig config) {
        super(config);
    }
    
    public ApiJsonDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"API_JSON_DATA\" (" + //
                "\"LEVEL_UID_URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: level_uid_url
                "\"JSON\" TEXT);"); // 1: json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"API_JSON_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApiJsonData entity) {
        // Drops earlier bindings, so a null json is stored as NULL and never inherits the previous
        // entity's text.
        stmt.clearBindings();
 
        String level_uid_url = entity.getLevel_uid_url();
        if (level_uid_url != null) {
            stmt.bindString(1, level_uid_url);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(2, json);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ApiJsonData entity) {
        stmt.clearBindings();
 
        String level_uid_url = entity.getLevel_uid_url();
        if (level_uid_url != null) {
            stmt.bindString(1, level_uid_url);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(2, json);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ApiJsonData readEntity(Cursor cursor, int offset) {
        // Reads columns offset and offset + 1; with offset 0 the key comes from column 0 and json
        // from column 1, and a NULL json column gives a null field.
        ApiJsonData entity = new ApiJsonData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // level_uid_url
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // json
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ApiJsonData entity, int offset) {
        // Refreshes an existing instance in place, replacing both fields from the cursor.
        entity.setLevel_uid_url(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ApiJsonData entity, long rowId) {
        // rowId is unused because the table is keyed by the string; the entity's key is returned
        // unchanged.
        return entity.getLevel_uid_url();
    }
    
    @Override
    public String getKey(ApiJsonData entity) {
        // Accepts a null entity, unlike hasKey below, which calls getLevel_uid_url on the entity
        // directly.
        if(entity != null) {
            return entity.getLevel_uid_url();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ApiJsonData entity) {
        return entity.getLevel_uid_url() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
