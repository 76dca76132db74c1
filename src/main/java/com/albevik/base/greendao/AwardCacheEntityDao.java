/*
 * Stores AwardCacheEntity objects in the AWARD_CACHE_ENTITY table, keeping its two list fields as
 * TEXT. bindValues passes each list through its converter to a string before binding it, and
 * readEntity passes the stored string back through the same converter. The two directions must
 * therefore be inverses for a saved list to read back equal. SCHOOL_ID is UNIQUE, which allows at
 * most one cached row per non-null school id, and the DAO has no key column, so the key methods
 * return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.AwardCacheEntity;
import com.albevik.base.entity.AwardCategoryBean;
import com.albevik.base.entity.AwardCategoryBeanCoverter;
import com.albevik.base.entity.AwardPermissionBean;
import com.albevik.base.entity.AwardPermissionBeanCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AWARD_CACHE_ENTITY".
*/
public class AwardCacheEntityDao extends AbstractDao<AwardCacheEntity, Void> {

    public static final String TABLENAME = "AWARD_CACHE_ENTITY";

    /**
     * Properties of entity AwardCacheEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The lists are declared as String properties because that is their column type. Queries
         * on them compare the converted text, not the list contents.
         */
        public final static Property PermissionList = new Property(0, String.class, "permissionList", false, "PERMISSION_LIST");
        public final static Property CategoryList = new Property(1, String.class, "categoryList", false, "CATEGORY_LIST");
        public final static Property SchoolId = new Property(2, String.class, "schoolId", false, "SCHOOL_ID");
    }

    /**
     * One converter instance per DAO serves every bind and read of its list column.
     */
    private final AwardPermissionBeanCoverter permissionListConverter = new AwardPermissionBeanCoverter();
    private final AwardCategoryBeanCoverter categoryListConverter = new AwardCategoryBeanCoverter();

    public AwardCacheEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AwardCacheEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With SCHOOL_ID UNIQUE, a second row for school "12" violates the constraint, while
        // several rows with a null school id do not conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"AWARD_CACHE_ENTITY\" (" + //
                "\"PERMISSION_LIST\" TEXT," + // 0: permissionList
                "\"CATEGORY_LIST\" TEXT," + // 1: categoryList
                "\"SCHOOL_ID\" TEXT UNIQUE );"); // 2: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AWARD_CACHE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AwardCacheEntity entity) {
        // Null fields are skipped rather than bound, so clearing first leaves them NULL instead of
        // keeping the previous entity's values on a reused statement.
        stmt.clearBindings();
 
        List<AwardPermissionBean> permissionList = entity.getPermissionList();
        if (permissionList != null) {
            // A null list is left unbound and stored as NULL, so the converter never receives null
            // on write; an empty list still goes through the converter.
            stmt.bindString(1, permissionListConverter.convertToDatabaseValue(permissionList));
        }
 
        List<AwardCategoryBean> categoryList = entity.getCategoryList();
        if (categoryList != null) {
            stmt.bindString(2, categoryListConverter.convertToDatabaseValue(categoryList));
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a plain SQLiteStatement; the indexes and
     * conversions must stay identical in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AwardCacheEntity entity) {
        stmt.clearBindings();
 
        List<AwardPermissionBean> permissionList = entity.getPermissionList();
        if (permissionList != null) {
            stmt.bindString(1, permissionListConverter.convertToDatabaseValue(permissionList));
        }
 
        List<AwardCategoryBean> categoryList = entity.getCategoryList();
        if (categoryList != null) {
            stmt.bindString(2, categoryListConverter.convertToDatabaseValue(categoryList));
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public AwardCacheEntity readEntity(Cursor cursor, int offset) {
        // The isNull checks keep NULL columns away from the converters, so a list stored as NULL
        // reads back as a null list, not as a converted one.
        AwardCacheEntity entity = new AwardCacheEntity( //
            cursor.isNull(offset + 0) ? null : permissionListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // permissionList
            cursor.isNull(offset + 1) ? null : categoryListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // categoryList
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AwardCacheEntity entity, int offset) {
        // Refreshes an existing instance using the same conversions as the constructor path.
        entity.setPermissionList(cursor.isNull(offset + 0) ? null : permissionListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setCategoryList(cursor.isNull(offset + 1) ? null : categoryListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setSchoolId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * The row id from the insert is dropped, because there is no key property to hold it.
     */
    @Override
    public final Void updateKeyAfterInsert(AwardCacheEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(AwardCacheEntity entity) {
        return null;
    }

    /**
     * False, consistent with getKey: an instance carries no value that identifies its row.
     */
    @Override
    public boolean hasKey(AwardCacheEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
