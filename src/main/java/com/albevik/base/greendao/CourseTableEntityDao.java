/*
 * Maps CourseTableEntity objects to COURSE_TABLE_ENTITY, storing their List<CourseTableInfo> field
 * in one TEXT column through a CourseTableInfoCoverter. On writes, the entity goes to bindValues,
 * then to the converter's convertToDatabaseValue, and into parameter 3. On reads, cursor column
 * offset+2 goes through convertToEntityProperty to become a list again. The key and cacheVersion
 * strings pass through unchanged. There is no primary key; the KEY column is declared UNIQUE
 * instead.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.CourseTableEntity;
import com.albevik.base.entity.CourseTableInfo;
import com.albevik.base.entity.CourseTableInfoCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_TABLE_ENTITY".
*/
public class CourseTableEntityDao extends AbstractDao<CourseTableEntity, Void> {

    public static final String TABLENAME = "COURSE_TABLE_ENTITY";

    /**
     * Properties of entity CourseTableEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", false, "KEY");
        public final static Property CacheVersion = new Property(1, String.class, "cacheVersion", false, "CACHE_VERSION");
        /**
         * Typed String.class because it describes the stored TEXT column, not the List held by the
         * entity.
         */
        public final static Property ClassScheduleList = new Property(2, String.class, "classScheduleList", false, "CLASS_SCHEDULE_LIST");
    }

    /**
     * One converter per DAO instance, used by both bind overloads and both read overloads.
     */
    private final CourseTableInfoCoverter classScheduleListConverter = new CourseTableInfoCoverter();

    public CourseTableEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CourseTableEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_TABLE_ENTITY\" (" + //
                "\"KEY\" TEXT UNIQUE ," + // 0: key
                "\"CACHE_VERSION\" TEXT," + // 1: cacheVersion
                "\"CLASS_SCHEDULE_LIST\" TEXT);"); // 2: classScheduleList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_TABLE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CourseTableEntity entity) {
        // Clearing stops a null field from keeping the value bound for the entity written before
        // it.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(2, cacheVersion);
        }
 
        // A null list skips the converter and leaves parameter 3 unbound, so the column stores
        // NULL; an empty but non-null list is still passed to the converter and whatever string it
        // returns is stored.
        List<CourseTableInfo> classScheduleList = entity.getClassScheduleList();
        if (classScheduleList != null) {
            stmt.bindString(3, classScheduleListConverter.convertToDatabaseValue(classScheduleList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CourseTableEntity entity) {
        // Android SQLiteStatement counterpart; its bindings must match the DatabaseStatement
        // overload one for one.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(2, cacheVersion);
        }
 
        List<CourseTableInfo> classScheduleList = entity.getClassScheduleList();
        if (classScheduleList != null) {
            stmt.bindString(3, classScheduleListConverter.convertToDatabaseValue(classScheduleList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public CourseTableEntity readEntity(Cursor cursor, int offset) {
        // A NULL schedule column yields a null list without calling the converter; any other
        // stored string is handed to convertToEntityProperty as is.
        CourseTableEntity entity = new CourseTableEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cacheVersion
            cursor.isNull(offset + 2) ? null : classScheduleListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // classScheduleList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseTableEntity entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCacheVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Replaces the entity's list with a newly converted one, or with null when the column is
        // NULL.
        entity.setClassScheduleList(cursor.isNull(offset + 2) ? null : classScheduleListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    public final Void updateKeyAfterInsert(CourseTableEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(CourseTableEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(CourseTableEntity entity) {
        // No entity reports a key, so greenDAO's save always inserts, and the UNIQUE KEY column
        // then rejects a repeated key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
