/*
 * Maps CacheEntity objects to and from CACHE_ENTITY, a table of three text columns holding a key,
 * a value and a school id, for greenDAO's AbstractDao. The table has no primary key, so the key
 * methods return null or false and an insert's row id is not copied into the entity. Lookups go
 * through the KEY column via Properties.Key. Column order, set by the Properties ordinals, must
 * agree with createTable, the bind indices and the readEntity offsets.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.CacheEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CACHE_ENTITY".
*/
public class CacheEntityDao extends AbstractDao<CacheEntity, Void> {

    public static final String TABLENAME = "CACHE_ENTITY";

    /**
     * Properties of entity CacheEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Key is an ordinary column, not the DAO's primary key (the flag is false), even though
         * the table gives it a UNIQUE constraint.
         */
        public final static Property Key = new Property(0, String.class, "key", false, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property SchoolId = new Property(2, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public CacheEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CacheEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY is unique across the whole table, not per SCHOOL_ID, so the same key under two
        // school ids conflicts. SQLite still allows several rows whose KEY is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_ENTITY\" (" + //
                "\"KEY\" TEXT UNIQUE ," + // 0: key
                "\"VALUE\" TEXT," + // 1: value
                "\"SCHOOL_ID\" TEXT);"); // 2: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CacheEntity entity) {
        // Null fields are left unbound. Clearing first makes them NULL rather than leaving the
        // values bound for a previous entity on a reused statement.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but for a plain Android SQLiteStatement;
     * keep the indices identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CacheEntity entity) {
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read.
        return null;
    }    

    @Override
    public CacheEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 0 the value is column 1 and the
        // school id is column 2. All three columns are nullable, so each is checked with isNull.
        CacheEntity entity = new CacheEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CacheEntity entity, int offset) {
        // Refills an existing instance from the same column positions as the constructing
        // overload.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSchoolId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * The row id from the insert is discarded; the entity gets no database identity.
     */
    @Override
    public final Void updateKeyAfterInsert(CacheEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(CacheEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(CacheEntity entity) {
        // Every entity counts as keyless, whatever its key field holds.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
