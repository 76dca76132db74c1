/*
 * Maps ActiveCacheEntity objects to rows of one SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable build or remove the table. The bindValues overloads write an entity
 * into a prepared statement, and the readEntity methods build or refresh an entity from a cursor
 * row. Properties, the CREATE TABLE columns, the bind indexes and the cursor offsets all follow
 * one ordering, so a column must sit at the same position in all four. The key type is Void and
 * the key methods report none, so the DAO has no key with which to identify a stored row.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ActiveCacheEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ACTIVE_CACHE_ENTITY".
*/
public class ActiveCacheEntityDao extends AbstractDao<ActiveCacheEntity, Void> {

    public static final String TABLENAME = "ACTIVE_CACHE_ENTITY";

    /**
     * Properties of entity ActiveCacheEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its position, Java type, entity field name, a false primary-key flag
         * and the column name. The position is the cursor offset used in readEntity and is one
         * less than the bind index; for example, IsEnable at 5 binds at index 6.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property CodeOrId = new Property(1, String.class, "codeOrId", false, "CODE_OR_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(3, String.class, "logo", false, "LOGO");
        public final static Property ModuleType = new Property(4, int.class, "moduleType", false, "MODULE_TYPE");
        public final static Property IsEnable = new Property(5, boolean.class, "isEnable", false, "IS_ENABLE");
        public final static Property SFYXZJHD = new Property(6, int.class, "SFYXZJHD", false, "SFYXZJHD");
        public final static Property EobjType = new Property(7, int.class, "eobjType", false, "EOBJ_TYPE");
        public final static Property SFKFHD = new Property(8, int.class, "SFKFHD", false, "SFKFHD");
        public final static Property AcitveMode = new Property(9, int.class, "acitveMode", false, "ACITVE_MODE");
        public final static Property FJId = new Property(10, String.class, "FJId", false, "FJID");
        public final static Property SchoolId = new Property(11, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public ActiveCacheEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ActiveCacheEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing. With false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is PRIMARY KEY or UNIQUE, so inserting the same entity twice stores two
        // identical rows. The int and boolean columns are NOT NULL because they come from
        // primitives that always bind a value.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVE_CACHE_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"CODE_OR_ID\" TEXT," + // 1: codeOrId
                "\"NAME\" TEXT," + // 2: name
                "\"LOGO\" TEXT," + // 3: logo
                "\"MODULE_TYPE\" INTEGER NOT NULL ," + // 4: moduleType
                "\"IS_ENABLE\" INTEGER NOT NULL ," + // 5: isEnable
                "\"SFYXZJHD\" INTEGER NOT NULL ," + // 6: SFYXZJHD
                "\"EOBJ_TYPE\" INTEGER NOT NULL ," + // 7: eobjType
                "\"SFKFHD\" INTEGER NOT NULL ," + // 8: SFKFHD
                "\"ACITVE_MODE\" INTEGER NOT NULL ," + // 9: acitveMode
                "\"FJID\" TEXT," + // 10: FJId
                "\"SCHOOL_ID\" TEXT);"); // 11: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The ifExists flag adds IF EXISTS, so dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVE_CACHE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ActiveCacheEntity entity) {
        // Clearing first matters if the statement is reused. A null String below binds nothing,
        // and without the clear that slot would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String codeOrId = entity.getCodeOrId();
        if (codeOrId != null) {
            stmt.bindString(2, codeOrId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }
        stmt.bindLong(5, entity.getModuleType());
        // The boolean is stored as 1 or 0, and readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.getIsEnable() ? 1L: 0L);
        stmt.bindLong(7, entity.getSFYXZJHD());
        stmt.bindLong(8, entity.getEobjType());
        stmt.bindLong(9, entity.getSFKFHD());
        stmt.bindLong(10, entity.getAcitveMode());
 
        String FJId = entity.getFJId();
        if (FJId != null) {
            stmt.bindString(11, FJId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(12, schoolId);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on the raw Android
     * statement. The two must be kept identical, or rows would differ depending on which path
     * greenDAO takes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ActiveCacheEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String codeOrId = entity.getCodeOrId();
        if (codeOrId != null) {
            stmt.bindString(2, codeOrId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }
        stmt.bindLong(5, entity.getModuleType());
        stmt.bindLong(6, entity.getIsEnable() ? 1L: 0L);
        stmt.bindLong(7, entity.getSFYXZJHD());
        stmt.bindLong(8, entity.getEobjType());
        stmt.bindLong(9, entity.getSFKFHD());
        stmt.bindLong(10, entity.getAcitveMode());
 
        String FJId = entity.getFJId();
        if (FJId != null) {
            stmt.bindString(11, FJId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(12, schoolId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is no key to read from the cursor.
        return null;
    }    

    @Override
    public ActiveCacheEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order and the column order, so
        // property n is read from column offset+n. Nullable text columns give null when the cell
        // is NULL; primitive columns are read directly.
        ActiveCacheEntity entity = new ActiveCacheEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codeOrId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logo
            cursor.getInt(offset + 4), // moduleType
            cursor.getShort(offset + 5) != 0, // isEnable
            cursor.getInt(offset + 6), // SFYXZJHD
            cursor.getInt(offset + 7), // eobjType
            cursor.getInt(offset + 8), // SFKFHD
            cursor.getInt(offset + 9), // acitveMode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // FJId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ActiveCacheEntity entity, int offset) {
        // Refreshes an existing entity in place from the same column positions, so a caller's
        // reference stays valid after reloading.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodeOrId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModuleType(cursor.getInt(offset + 4));
        entity.setIsEnable(cursor.getShort(offset + 5) != 0);
        entity.setSFYXZJHD(cursor.getInt(offset + 6));
        entity.setEobjType(cursor.getInt(offset + 7));
        entity.setSFKFHD(cursor.getInt(offset + 8));
        entity.setAcitveMode(cursor.getInt(offset + 9));
        entity.setFJId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSchoolId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    public final Void updateKeyAfterInsert(ActiveCacheEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(ActiveCacheEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ActiveCacheEntity entity) {
        // Always false, so greenDAO treats every entity as having no stored key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
