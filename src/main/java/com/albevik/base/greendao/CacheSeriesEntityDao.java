/*
 * Maps CacheSeriesEntity objects to and from CACHE_SERIES_ENTITY for greenDAO's AbstractDao, with
 * an auto-increment Long id in the _id column. bindValues leaves a null id unbound so SQLite
 * assigns one on insert, and updateKeyAfterInsert then stores that id in the entity, where hasKey
 * and getKey later read it. Besides the key, a row holds a cache mode, a current and an old
 * version string, an update flag kept as 1 or 0, and a school id. The Properties ordinals define
 * the column order shared by createTable, both bindValues overloads and readEntity.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.CacheSeriesEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CACHE_SERIES_ENTITY".
*/
public class CacheSeriesEntityDao extends AbstractDao<CacheSeriesEntity, Long> {

    public static final String TABLENAME = "CACHE_SERIES_ENTITY";

    /**
     * Properties of entity CacheSeriesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, stored in the _id column rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive int in a NOT NULL column, bound unconditionally; an unset mode is stored as
         * 0.
         */
        public final static Property CacheMode = new Property(1, int.class, "cacheMode", false, "CACHE_MODE");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
        public final static Property OldVersion = new Property(3, String.class, "oldVersion", false, "OLD_VERSION");
        /**
         * A Java boolean kept in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property IsUpdate = new Property(4, boolean.class, "isUpdate", false, "IS_UPDATE");
        public final static Property SchoolId = new Property(5, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public CacheSeriesEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CacheSeriesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids freed by deletes. The two NOT NULL columns
        // match the primitive cacheMode and isUpdate fields.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_SERIES_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CACHE_MODE\" INTEGER NOT NULL ," + // 1: cacheMode
                "\"VERSION\" TEXT," + // 2: version
                "\"OLD_VERSION\" TEXT," + // 3: oldVersion
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 4: isUpdate
                "\"SCHOOL_ID\" TEXT);"); // 5: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_SERIES_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CacheSeriesEntity entity) {
        // Null fields are left unbound. Clearing first makes them NULL rather than leaving the
        // values bound for a previous entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the parameter NULL, and SQLite then assigns the next id on insert;
            // a non-null id is written as given.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCacheMode());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        String oldVersion = entity.getOldVersion();
        if (oldVersion != null) {
            stmt.bindString(4, oldVersion);
        }
        // True binds 1 and false binds 0; readEntity maps any nonzero stored value back to true.
        stmt.bindLong(5, entity.getIsUpdate() ? 1L: 0L);
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but for a plain Android SQLiteStatement; the
     * indices in both must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CacheSeriesEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCacheMode());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        String oldVersion = entity.getOldVersion();
        if (oldVersion != null) {
            stmt.bindString(4, oldVersion);
        }
        stmt.bindLong(5, entity.getIsUpdate() ? 1L: 0L);
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CacheSeriesEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 0 isUpdate is column 4 and
        // schoolId is column 5. cacheMode and isUpdate skip the isNull check because their columns
        // are NOT NULL.
        CacheSeriesEntity entity = new CacheSeriesEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // cacheMode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // version
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // oldVersion
            cursor.getShort(offset + 4) != 0, // isUpdate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CacheSeriesEntity entity, int offset) {
        // Refills the given instance in place, including its id, from the same positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCacheMode(cursor.getInt(offset + 1));
        entity.setVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOldVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsUpdate(cursor.getShort(offset + 4) != 0);
        entity.setSchoolId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(CacheSeriesEntity entity, long rowId) {
        // rowId is the id SQLite assigned, so the entity holds its new key after insert. For
        // example, the first row in an empty table gets 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CacheSeriesEntity entity) {
        // A null entity yields null rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheSeriesEntity entity) {
        // Only an entity with a non-null id, set by an insert, a load or the caller, reports a
        // key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
