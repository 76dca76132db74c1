/*
 * Maps ElectiveLog objects, which have three nullable text fields, to the ELECTIVE_LOG table for
 * greenDAO's AbstractDao. The table has no key and no index. Identical rows can therefore be
 * stored any number of times, and rows are found only through queries on the Properties. The
 * Properties ordinals, the column order in createTable, the bind slots (ordinal plus one) and the
 * cursor offsets must stay aligned.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ElectiveLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ELECTIVE_LOG".
*/
public class ElectiveLogDao extends AbstractDao<ElectiveLog, Void> {

    public static final String TABLENAME = "ELECTIVE_LOG";

    /**
     * Properties of entity ElectiveLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal i is read from cursor column offset+i and bound to parameter i+1. For example,
         * Time, ordinal 2, is bound at slot 3.
         */
        public final static Property ElectiveId = new Property(0, String.class, "electiveId", false, "ELECTIVE_ID");
        public final static Property StudentId = new Property(1, String.class, "studentId", false, "STUDENT_ID");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
    }


    public ElectiveLogDao(DaoConfig config) {
        super(config);
    }
    
    public ElectiveLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has no NOT NULL, unique or primary-key constraint, so any combination of
        // values is accepted, including a row that is NULL in every column.
        db.execSQL("CREATE TABLE " + constraint + "\"ELECTIVE_LOG\" (" + //
                "\"ELECTIVE_ID\" TEXT," + // 0: electiveId
                "\"STUDENT_ID\" TEXT," + // 1: studentId
                "\"TIME\" TEXT);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ELECTIVE_LOG\"";
        db.execSQL(sql);
    }

    /**
     * A null field is skipped after clearBindings, so its column is written as NULL rather than
     * taking a previous entity's value. The SQLiteStatement overload below must bind the same
     * slots.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ElectiveLog entity) {
        stmt.clearBindings();
 
        String electiveId = entity.getElectiveId();
        if (electiveId != null) {
            stmt.bindString(1, electiveId);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(2, studentId);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ElectiveLog entity) {
        stmt.clearBindings();
 
        String electiveId = entity.getElectiveId();
        if (electiveId != null) {
            stmt.bindString(1, electiveId);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(2, studentId);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ElectiveLog readEntity(Cursor cursor, int offset) {
        // The arguments must follow the ElectiveLog constructor's parameter order. All three are
        // Strings, so a swap would compile without any error.
        ElectiveLog entity = new ElectiveLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // electiveId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // time
        );
        return entity;
    }
     
    /**
     * Overwrites all three fields of an existing instance, setting a field to null where its
     * column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, ElectiveLog entity, int offset) {
        entity.setElectiveId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStudentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Void updateKeyAfterInsert(ElectiveLog entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    /**
     * The entity has no key, so getKey always returns null and hasKey below always returns false.
     * The base class has nothing with which to identify a row.
     */
    @Override
    public Void getKey(ElectiveLog entity) {
        return null;
    }

    @Override
    public boolean hasKey(ElectiveLog entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
