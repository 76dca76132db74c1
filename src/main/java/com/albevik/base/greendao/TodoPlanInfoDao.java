package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TodoPlanInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TODO_PLAN_INFO".
*/
public class TodoPlanInfoDao extends AbstractDao<TodoPlanInfo, Void> {

    public static final String TABLENAME = "TODO_PLAN_INFO";

    /**
     * Properties of entity TodoPlanInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 here is column 0 in createTable. BEGIN_TIME and END_TIME are stored as TEXT,
         * so any ordering on them in queries compares strings.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property BeginTime = new Property(2, String.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(3, String.class, "endTime", false, "END_TIME");
        public final static Property StudentId = new Property(4, String.class, "studentId", false, "STUDENT_ID");
    }


    public TodoPlanInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TodoPlanInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, a second call fails on the existing table before the index
        // statement runs; with true, both statements do nothing when their objects exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The index after the table makes the ID and STUDENT_ID pair unique, so inserting a plan
        // with an already stored pair fails with a constraint error. A null in either column
        // escapes the check, because SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"TODO_PLAN_INFO\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"BEGIN_TIME\" TEXT," + // 2: beginTime
                "\"END_TIME\" TEXT," + // 3: endTime
                "\"STUDENT_ID\" TEXT);"); // 4: studentId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TODO_PLAN_INFO_ID_STUDENT_ID ON \"TODO_PLAN_INFO\"" +
                " (\"ID\" ASC,\"STUDENT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, removing the table also removes its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODO_PLAN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TodoPlanInfo entity) {
        // Clearing is required because a null field leaves its parameter untouched; after
        // clearing, that parameter is NULL rather than a value from an earlier bind.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(3, beginTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            // endTime has ordinal 3, so it goes to parameter 4; each parameter is one above its
            // ordinal.
            stmt.bindString(4, endTime);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(5, studentId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TodoPlanInfo entity) {
        // Mirrors the other overload for an android.database.sqlite statement; both must bind the
        // same parameters.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(3, beginTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(4, endTime);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(5, studentId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TodoPlanInfo readEntity(Cursor cursor, int offset) {
        // Reads offset + 0 through offset + 4; with offset 0, beginTime comes from column 2 and
        // studentId from column 4.
        TodoPlanInfo entity = new TodoPlanInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // beginTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // endTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // studentId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TodoPlanInfo entity, int offset) {
        // Uses the same positions as the constructor form, writing into an entity the caller
        // already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBeginTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEndTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStudentId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Void updateKeyAfterInsert(TodoPlanInfo entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(TodoPlanInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(TodoPlanInfo entity) {
        // Always false, so the framework never treats a plan as having a key value.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
