package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TodoFootprintInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TODO_FOOTPRINT_INFO".
*/
public class TodoFootprintInfoDao extends AbstractDao<TodoFootprintInfo, Void> {

    /**
     * Table name, the same literal that the SQL below quotes.
     */
    public static final String TABLENAME = "TODO_FOOTPRINT_INFO";

    /**
     * Properties of entity TodoFootprintInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        /**
         * The only int field; an int property maps to a NOT NULL INTEGER column, so status never
         * reads back as NULL.
         */
        public final static Property Status = new Property(1, int.class, "status", false, "STATUS");
        public final static Property StudentId = new Property(2, String.class, "studentId", false, "STUDENT_ID");
    }


    public TodoFootprintInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TodoFootprintInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only the table uses this prefix, since no index is created for it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TODO_FOOTPRINT_INFO\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"STATUS\" INTEGER NOT NULL ," + // 1: status
                "\"STUDENT_ID\" TEXT);"); // 2: studentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODO_FOOTPRINT_INFO\"";
        // Removes the table and every row in it; with ifExists false, a missing table makes the
        // statement fail.
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TodoFootprintInfo entity) {
        // Cleared first because null String fields are skipped, so their slots end up NULL rather
        // than holding a value from the statement's earlier use.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // status is a primitive and is always bound, between the two optional strings at indexes 1
        // and 3.
        stmt.bindLong(2, entity.getStatus());
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(3, studentId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload; the two must stay in the same order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TodoFootprintInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getStatus());
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(3, studentId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TodoFootprintInfo readEntity(Cursor cursor, int offset) {
        // offset marks where this row's columns start; with offset 0, for example, id comes from
        // column 0 and status from column 1. status uses getInt without a null check, relying on
        // its NOT NULL declaration.
        TodoFootprintInfo entity = new TodoFootprintInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // studentId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TodoFootprintInfo entity, int offset) {
        // Overwrites all three fields of an existing object, resetting the strings to null where
        // their column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStatus(cursor.getInt(offset + 1));
        entity.setStudentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Void updateKeyAfterInsert(TodoFootprintInfo entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(TodoFootprintInfo entity) {
        // There is no key column, so the key is always null and hasKey below returns false.
        return null;
    }

    @Override
    public boolean hasKey(TodoFootprintInfo entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
