/*
 * Stores GrowthSystemCountEntity objects as rows of a five-column SQLite table through greenDAO's
 * AbstractDao. Writes pass through bindValues, which copies each field into a statement parameter
 * numbered one above its Properties ordinal. Reads pass through the readEntity methods, which take
 * the fields back from a cursor at offset plus that ordinal. No column is declared a key or
 * unique, so the key hooks return null or false and identical rows can coexist.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.GrowthSystemCountEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GROWTH_SYSTEM_COUNT_ENTITY".
*/
public class GrowthSystemCountEntityDao extends AbstractDao<GrowthSystemCountEntity, Void> {

    /**
     * Matches the quoted name in the createTable and dropTable SQL, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "GROWTH_SYSTEM_COUNT_ENTITY";

    /**
     * Properties of entity GrowthSystemCountEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Despite its name, id is not a primary key: the false flag and the plain TEXT column
         * leave it without uniqueness, so several rows may share one id.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property SystemName = new Property(1, String.class, "systemName", false, "SYSTEM_NAME");
        public final static Property SystemImage = new Property(2, String.class, "systemImage", false, "SYSTEM_IMAGE");
        /**
         * Count is a primitive int, so it can never be null in the entity and maps to a NOT NULL
         * column.
         */
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property SchoolId = new Property(4, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public GrowthSystemCountEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GrowthSystemCountEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only COUNT is NOT NULL and nothing is unique or indexed, so inserting the same entity
        // twice stores two rows rather than failing.
        db.execSQL("CREATE TABLE " + constraint + "\"GROWTH_SYSTEM_COUNT_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"SYSTEM_NAME\" TEXT," + // 1: systemName
                "\"SYSTEM_IMAGE\" TEXT," + // 2: systemImage
                "\"COUNT\" INTEGER NOT NULL ," + // 3: count
                "\"SCHOOL_ID\" TEXT);"); // 4: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWTH_SYSTEM_COUNT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GrowthSystemCountEntity entity) {
        // Resets all parameters to NULL first, so any null string skipped below is written as NULL
        // instead of keeping a value bound for a previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(2, systemName);
        }
 
        String systemImage = entity.getSystemImage();
        if (systemImage != null) {
            stmt.bindString(3, systemImage);
        }
        // Bound unconditionally because count is a primitive; parameter 4 maps to column offset 3,
        // the fourth Properties entry.
        stmt.bindLong(4, entity.getCount());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(5, schoolId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GrowthSystemCountEntity entity) {
        // Same binding as the DatabaseStatement version; both must change together whenever a
        // column is added or reordered.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(2, systemName);
        }
 
        String systemImage = entity.getSystemImage();
        if (systemImage != null) {
            stmt.bindString(3, systemImage);
        }
        stmt.bindLong(4, entity.getCount());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(5, schoolId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public GrowthSystemCountEntity readEntity(Cursor cursor, int offset) {
        // Column positions follow the Properties ordinals; with offset 0, systemImage comes from
        // column 2 and schoolId from column 4. NULL text turns into null, not an empty string.
        GrowthSystemCountEntity entity = new GrowthSystemCountEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // systemName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // systemImage
            cursor.getInt(offset + 3), // count
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GrowthSystemCountEntity entity, int offset) {
        // Refills an existing entity field by field with the same mapping as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSystemName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSystemImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setSchoolId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Void updateKeyAfterInsert(GrowthSystemCountEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(GrowthSystemCountEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(GrowthSystemCountEntity entity) {
        // Always false, since the table has no key column to read.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refresh an existing entity in place through the
        // three-argument readEntity.
        return true;
    }
    
}
