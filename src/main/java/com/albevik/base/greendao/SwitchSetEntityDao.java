/*
 * Stores SwitchSetEntity objects as two-column rows, SCHOOL_ID as text and IS_OPEN as an integer,
 * with no primary key. bindValues writes them as parameters 1 and 2, and the readEntity methods
 * read them back from offset and offset + 1. Properties, the table definition and these indices
 * share that order. The key methods return null or false because the key type is Void.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.SwitchSetEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SWITCH_SET_ENTITY".
*/
public class SwitchSetEntityDao extends AbstractDao<SwitchSetEntity, Void> {

    public static final String TABLENAME = "SWITCH_SET_ENTITY";

    /**
     * Properties of entity SwitchSetEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * SchoolId is ordinal 0 and is declared UNIQUE in the table, so each non-null school id
         * can appear on at most one row, while NULL may repeat.
         */
        public final static Property SchoolId = new Property(0, String.class, "schoolId", false, "SCHOOL_ID");
        /**
         * IsOpen is an int stored as INTEGER NOT NULL, so it is always bound and never
         * null-checked.
         */
        public final static Property IsOpen = new Property(1, int.class, "isOpen", false, "IS_OPEN");
    }


    public SwitchSetEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SwitchSetEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated creation into a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SWITCH_SET_ENTITY\" (" + //
                "\"SCHOOL_ID\" TEXT UNIQUE ," + // 0: schoolId
                "\"IS_OPEN\" INTEGER NOT NULL );"); // 1: isOpen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SWITCH_SET_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SwitchSetEntity entity) {
        // Clearing first means a null schoolId leaves parameter 1 as NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(1, schoolId);
        }
        stmt.bindLong(2, entity.getIsOpen());
    }

    /**
     * Must stay identical to the DatabaseStatement overload above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SwitchSetEntity entity) {
        stmt.clearBindings();
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(1, schoolId);
        }
        stmt.bindLong(2, entity.getIsOpen());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Reads isOpen with getInt and no null check, because its column is NOT NULL.
     */
    @Override
    public SwitchSetEntity readEntity(Cursor cursor, int offset) {
        SwitchSetEntity entity = new SwitchSetEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // schoolId
            cursor.getInt(offset + 1) // isOpen
        );
        return entity;
    }
     
    /**
     * Refills an existing instance, setting schoolId to null when the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, SwitchSetEntity entity, int offset) {
        entity.setSchoolId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIsOpen(cursor.getInt(offset + 1));
     }
    
    @Override
    public final Void updateKeyAfterInsert(SwitchSetEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(SwitchSetEntity entity) {
        return null;
    }

    /**
     * Returns false for every entity, because no key exists.
     */
    @Override
    public boolean hasKey(SwitchSetEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
