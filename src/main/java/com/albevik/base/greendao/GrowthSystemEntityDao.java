/*
 * Stores GrowthSystemEntity objects in a nine-column SQLite table through greenDAO's AbstractDao.
 * Most fields map straight to TEXT or INTEGER columns. The levelList field, a List of
 * TreeLevelEntity, goes through a TreeLevelEntityCoverter, which turns it into text in bindValues
 * and back into a list in readEntity. A unique index on ID together with SCHOOL_ID keeps each
 * id-school pair to one row, although the entity has no key. Every bind and read follows the
 * column order set by Properties and createTable.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.GrowthSystemEntity;
import com.albevik.base.entity.TreeLevelEntity;
import com.albevik.base.entity.TreeLevelEntityCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GROWTH_SYSTEM_ENTITY".
*/
public class GrowthSystemEntityDao extends AbstractDao<GrowthSystemEntity, Void> {

    public static final String TABLENAME = "GROWTH_SYSTEM_ENTITY";

    /**
     * Properties of entity GrowthSystemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(2, String.class, "logo", false, "LOGO");
        /**
         * PXH and growthSystemType are primitive ints with NOT NULL columns. AdvanceCount is an
         * Integer, so its column may hold NULL.
         */
        public final static Property PXH = new Property(3, int.class, "PXH", false, "PXH");
        public final static Property GrowthSystemType = new Property(4, int.class, "growthSystemType", false, "GROWTH_SYSTEM_TYPE");
        public final static Property AdvanceCount = new Property(5, Integer.class, "advanceCount", false, "ADVANCE_COUNT");
        public final static Property AdvanceImage = new Property(6, String.class, "advanceImage", false, "ADVANCE_IMAGE");
        /**
         * Declared as String because the list is stored as converted text in LEVEL_LIST, not as
         * the entity's List type.
         */
        public final static Property LevelList = new Property(7, String.class, "levelList", false, "LEVEL_LIST");
        public final static Property SchoolId = new Property(8, String.class, "schoolId", false, "SCHOOL_ID");
    }

    /**
     * A single converter instance per DAO serves both directions: list to text in bindValues and
     * text to list in readEntity.
     */
    private final TreeLevelEntityCoverter levelListConverter = new TreeLevelEntityCoverter();

    public GrowthSystemEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GrowthSystemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the CREATE TABLE and the CREATE UNIQUE INDEX, so with
        // ifNotExists true both steps are skipped on an existing database, and with false both
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The following unique index covers ID and SCHOOL_ID together, so one id may repeat across
        // schools but not within one. Rows with NULL in either column are not blocked, since
        // SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"GROWTH_SYSTEM_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LOGO\" TEXT," + // 2: logo
                "\"PXH\" INTEGER NOT NULL ," + // 3: PXH
                "\"GROWTH_SYSTEM_TYPE\" INTEGER NOT NULL ," + // 4: growthSystemType
                "\"ADVANCE_COUNT\" INTEGER," + // 5: advanceCount
                "\"ADVANCE_IMAGE\" TEXT," + // 6: advanceImage
                "\"LEVEL_LIST\" TEXT," + // 7: levelList
                "\"SCHOOL_ID\" TEXT);"); // 8: schoolId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROWTH_SYSTEM_ENTITY_ID_SCHOOL_ID ON \"GROWTH_SYSTEM_ENTITY\"" +
                " (\"ID\" ASC,\"SCHOOL_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's indices along with it, so no separate DROP INDEX is needed
        // here.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWTH_SYSTEM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GrowthSystemEntity entity) {
        // Clears earlier bindings so a null field skipped below is stored as NULL, not as a value
        // bound for a previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(3, logo);
        }
        // Both primitive ints are always bound to parameters 4 and 5, which match column offsets 3
        // and 4.
        stmt.bindLong(4, entity.getPXH());
        stmt.bindLong(5, entity.getGrowthSystemType());
 
        // A null advanceCount leaves parameter 6 as NULL. This differs from PXH, which can never
        // be null.
        Integer advanceCount = entity.getAdvanceCount();
        if (advanceCount != null) {
            stmt.bindLong(6, advanceCount);
        }
 
        String advanceImage = entity.getAdvanceImage();
        if (advanceImage != null) {
            stmt.bindString(7, advanceImage);
        }
 
        // A null list stays NULL in the column and never reaches the converter, while an empty
        // list is still passed to it and stored as whatever text it returns.
        List<TreeLevelEntity> levelList = entity.getLevelList();
        if (levelList != null) {
            stmt.bindString(8, levelListConverter.convertToDatabaseValue(levelList));
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(9, schoolId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GrowthSystemEntity entity) {
        // Same binding as the DatabaseStatement version; keep both identical when columns change.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(3, logo);
        }
        stmt.bindLong(4, entity.getPXH());
        stmt.bindLong(5, entity.getGrowthSystemType());
 
        Integer advanceCount = entity.getAdvanceCount();
        if (advanceCount != null) {
            stmt.bindLong(6, advanceCount);
        }
 
        String advanceImage = entity.getAdvanceImage();
        if (advanceImage != null) {
            stmt.bindString(7, advanceImage);
        }
 
        List<TreeLevelEntity> levelList = entity.getLevelList();
        if (levelList != null) {
            stmt.bindString(8, levelListConverter.convertToDatabaseValue(levelList));
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(9, schoolId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public GrowthSystemEntity readEntity(Cursor cursor, int offset) {
        // Every nullable column is checked with isNull first, so NULL becomes null in the entity
        // rather than depending on what getInt or getString return for NULL. With offset 0,
        // advanceCount comes from column 5 and levelList from column 7.
        GrowthSystemEntity entity = new GrowthSystemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logo
            cursor.getInt(offset + 3), // PXH
            cursor.getInt(offset + 4), // growthSystemType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // advanceCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // advanceImage
            cursor.isNull(offset + 7) ? null : levelListConverter.convertToEntityProperty(cursor.getString(offset + 7)), // levelList
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GrowthSystemEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPXH(cursor.getInt(offset + 3));
        entity.setGrowthSystemType(cursor.getInt(offset + 4));
        entity.setAdvanceCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAdvanceImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The converter is called only on non-null text; a NULL LEVEL_LIST column leaves levelList
        // null.
        entity.setLevelList(cursor.isNull(offset + 7) ? null : levelListConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setSchoolId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    public final Void updateKeyAfterInsert(GrowthSystemEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(GrowthSystemEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(GrowthSystemEntity entity) {
        // Always false: the unique index is not a key, and getKey returns null.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
