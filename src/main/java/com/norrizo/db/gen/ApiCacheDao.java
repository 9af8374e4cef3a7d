/*
 * greenDAO mapping between ApiCache and a two-column table whose primary key is the TEXT type, so
 * each type holds at most one row. bindValues writes the fields to statement slots 1 and 2, and
 * readEntity and readKey read cursor columns offset+0 and offset+1. Properties records the same
 * order, so all three must change together. The key is the type itself, not the SQLite row id.
 */
package com.norrizo.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrizo.db.bean.ApiCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ApiCache to the API_CACHE table, keyed by type.
 */
public class ApiCacheDao extends AbstractDao<ApiCache, String> {

    public static final String TABLENAME = "API_CACHE";

    /** Properties of entity ApiCache.*/
    public static class Properties {
        /**
         * The true flag marks type as the primary key, which greenDAO uses to load, update and
         * delete by key.
         */
        public final static Property Type = new Property(0, String.class, "type", true, "TYPE");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }


    public ApiCacheDao(DaoConfig config) {
        super(config);
    }
    
    public ApiCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement succeeds on a database that already has the table;
        // without it, creation fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"API_CACHE\" (" + //
                "\"TYPE\" TEXT PRIMARY KEY NOT NULL ," + // 0: type
                "\"CONTENT\" TEXT);"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"API_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApiCache entity) {
        // Clearing first keeps the previous entity's values out of a reused statement, so a null
        // field binds NULL rather than a stale value.
        stmt.clearBindings();
 
        String type = entity.getType();
        // A null type leaves slot 1 NULL, which the NOT NULL primary key rejects on insert.
        if (type != null) {
            stmt.bindString(1, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ApiCache entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; the two
        // must stay in step.
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset lets the key be read where the row's columns do not start at column 0 of the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ApiCache readEntity(Cursor cursor, int offset) {
        ApiCache entity = new ApiCache( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ApiCache entity, int offset) {
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ApiCache entity, long rowId) {
        // rowId is ignored because the key is the type the entity already carries.
        return entity.getType();
    }
    
    @Override
    public String getKey(ApiCache entity) {
        if(entity != null) {
            return entity.getType();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ApiCache entity) {
        return entity.getType() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
