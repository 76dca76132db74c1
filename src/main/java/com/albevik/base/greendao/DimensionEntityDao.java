/*
 * Maps DimensionEntity objects to rows of the DIMENSION_ENTITY table for greenDAO, using three
 * nullable TEXT columns and no primary key (the key type is Void). createTable builds the table
 * plus a unique index over ID and SCHOOL_ID. The bindValues overloads write an entity's fields
 * into insert or update statements, and the readEntity overloads rebuild or refill entities from
 * cursor rows. Column order must match everywhere: bind index 1 to 3 and cursor offsets 0 to 2
 * follow the Property ordinals.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.DimensionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIMENSION_ENTITY".
*/
public class DimensionEntityDao extends AbstractDao<DimensionEntity, Void> {

    public static final String TABLENAME = "DIMENSION_ENTITY";

    /**
     * Properties of entity DimensionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal passed to each Property matches both the cursor offset in readEntity and the
         * bind index minus one in bindValues, so reordering one requires reordering all three.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property SchoolId = new Property(2, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public DimensionEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DimensionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index creation, so a repeated call with
        // ifNotExists true is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A second insert with an equal (ID, SCHOOL_ID) pair fails the unique index. Under SQLite
        // rules, rows whose ID or SCHOOL_ID is NULL never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"DIMENSION_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SCHOOL_ID\" TEXT);"); // 2: schoolId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DIMENSION_ENTITY_ID_SCHOOL_ID ON \"DIMENSION_ENTITY\"" +
                " (\"ID\" ASC,\"SCHOOL_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIMENSION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DimensionEntity entity) {
        // Clearing first leaves every index unbound, so a null field is stored as SQL NULL rather
        // than a value left over from a previously bound entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DimensionEntity entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The entity has no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public DimensionEntity readEntity(Cursor cursor, int offset) {
        // Each null column becomes a null field. For example, a row (\"a\", NULL, \"s1\") at
        // offset 0 yields id \"a\", name null and schoolId \"s1\".
        DimensionEntity entity = new DimensionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DimensionEntity entity, int offset) {
        // Overwrites all three fields, including setting them to null, so the entity reflects the
        // row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSchoolId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Void updateKeyAfterInsert(DimensionEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(DimensionEntity entity) {
        // Every entity reports a null key, so lookups or deletes by key have nothing to match on.
        return null;
    }

    @Override
    public boolean hasKey(DimensionEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue updates for this entity type.
        return true;
    }
    
}
