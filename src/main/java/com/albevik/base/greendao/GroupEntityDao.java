/*
 * Maps GroupEntity objects to the GROUP_ENTITY table for greenDAO, using thirteen columns in
 * Properties ordinal order. bindValues writes entity getters into parameter ordinal + 1 of a
 * cleared statement, and the readEntity methods read cursor column offset + ordinal. The one
 * boolean field, isEnable, is stored as INTEGER 1 or 0 and read back as true for any non-zero
 * value. ID is UNIQUE in the table, yet the key type is Void, so greenDAO tracks no primary key
 * for these rows.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.GroupEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GROUP_ENTITY".
*/
public class GroupEntityDao extends AbstractDao<GroupEntity, Void> {

    public static final String TABLENAME = "GROUP_ENTITY";

    /**
     * Properties of entity GroupEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes (ordinal, Java type, field name, primary-key flag, column name), and
         * the flag is false for all thirteen.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(2, String.class, "logo", false, "LOGO");
        public final static Property Number = new Property(3, int.class, "number", false, "NUMBER");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        public final static Property GroupType = new Property(5, int.class, "groupType", false, "GROUP_TYPE");
        public final static Property ClassId = new Property(6, String.class, "classId", false, "CLASS_ID");
        /**
         * The field name EIdOrCId differs from its column name EID_OR_CID, so raw SQL must use the
         * column name.
         */
        public final static Property EIdOrCId = new Property(7, String.class, "EIdOrCId", false, "EID_OR_CID");
        public final static Property SchoolId = new Property(8, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property CacheVersion = new Property(9, String.class, "cacheVersion", false, "CACHE_VERSION");
        public final static Property CourseId = new Property(10, String.class, "courseId", false, "COURSE_ID");
        public final static Property IsDelete = new Property(11, int.class, "isDelete", false, "IS_DELETE");
        /**
         * Declared as boolean.class, but the column is INTEGER: true is stored as 1 and false as
         * 0.
         */
        public final static Property IsEnable = new Property(12, boolean.class, "isEnable", false, "IS_ENABLE");
    }


    public GroupEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GroupEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix makes a repeated create do nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID UNIQUE rejects a second row with the same non-null ID on a plain INSERT, while any
        // number of NULL-ID rows are allowed. NUMBER, GROUP_TYPE, IS_DELETE and IS_ENABLE are NOT
        // NULL because they back primitive fields that are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LOGO\" TEXT," + // 2: logo
                "\"NUMBER\" INTEGER NOT NULL ," + // 3: number
                "\"USER_ID\" TEXT," + // 4: userId
                "\"GROUP_TYPE\" INTEGER NOT NULL ," + // 5: groupType
                "\"CLASS_ID\" TEXT," + // 6: classId
                "\"EID_OR_CID\" TEXT," + // 7: EIdOrCId
                "\"SCHOOL_ID\" TEXT," + // 8: schoolId
                "\"CACHE_VERSION\" TEXT," + // 9: cacheVersion
                "\"COURSE_ID\" TEXT," + // 10: courseId
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 11: isDelete
                "\"IS_ENABLE\" INTEGER NOT NULL );"); // 12: isEnable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings runs first so that each null string skipped below stays NULL instead of
     * inheriting the value bound for the previous entity on this reused statement.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, GroupEntity entity) {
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
        // ints are bound unconditionally and widened to long. number goes to index 4 because its
        // ordinal is 3.
        stmt.bindLong(4, entity.getNumber());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
        stmt.bindLong(6, entity.getGroupType());
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(7, classId);
        }
 
        String EIdOrCId = entity.getEIdOrCId();
        if (EIdOrCId != null) {
            stmt.bindString(8, EIdOrCId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(9, schoolId);
        }
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(10, cacheVersion);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(11, courseId);
        }
        stmt.bindLong(12, entity.getIsDelete());
        // The boolean is encoded by hand as 1L or 0L, since SQLite has no boolean column type.
        stmt.bindLong(13, entity.getIsEnable() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement, including the 1L/0L
     * encoding; the two must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GroupEntity entity) {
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
        stmt.bindLong(4, entity.getNumber());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
        stmt.bindLong(6, entity.getGroupType());
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(7, classId);
        }
 
        String EIdOrCId = entity.getEIdOrCId();
        if (EIdOrCId != null) {
            stmt.bindString(8, EIdOrCId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(9, schoolId);
        }
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(10, cacheVersion);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(11, courseId);
        }
        stmt.bindLong(12, entity.getIsDelete());
        stmt.bindLong(13, entity.getIsEnable() ? 1L: 0L);
    }

    /**
     * No key column exists, so the result is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the row beginning at cursor column offset. Nullable text columns go
     * through isNull, while the NOT NULL integer columns are read directly.
     */
    @Override
    public GroupEntity readEntity(Cursor cursor, int offset) {
        // isEnable is decoded with getShort(...) != 0. A stored 1 gives true, 0 gives false, and a
        // value such as 2 written by other SQL also gives true.
        GroupEntity entity = new GroupEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logo
            cursor.getInt(offset + 3), // number
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.getInt(offset + 5), // groupType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // classId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // EIdOrCId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // schoolId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cacheVersion
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // courseId
            cursor.getInt(offset + 11), // isDelete
            cursor.getShort(offset + 12) != 0 // isEnable
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity with the same mapping, including the non-zero test for
     * isEnable.
     */
    @Override
    public void readEntity(Cursor cursor, GroupEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNumber(cursor.getInt(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupType(cursor.getInt(offset + 5));
        entity.setClassId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEIdOrCId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSchoolId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCacheVersion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCourseId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsDelete(cursor.getInt(offset + 11));
        entity.setIsEnable(cursor.getShort(offset + 12) != 0);
     }
    
    /**
     * The rowId is discarded and the entity is left as is.
     */
    @Override
    public final Void updateKeyAfterInsert(GroupEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(GroupEntity entity) {
        return null;
    }

    /**
     * Always false, like getKey's null, so the UNIQUE ID column is never used by greenDAO as a
     * key.
     */
    @Override
    public boolean hasKey(GroupEntity entity) {
        return false;
    }

    /**
     * true: entities are mutable and may be refreshed in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
