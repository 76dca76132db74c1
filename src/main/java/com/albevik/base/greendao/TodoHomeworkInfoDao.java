package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TodoHomeworkInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TODO_HOMEWORK_INFO".
*/
public class TodoHomeworkInfoDao extends AbstractDao<TodoHomeworkInfo, Void> {

    /**
     * Table name, the same literal used in the SQL below.
     */
    public static final String TABLENAME = "TODO_HOMEWORK_INFO";

    /**
     * Properties of entity TodoHomeworkInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The column name ZYID gets no underscore, while camel-case names such as beginTime become
         * BEGIN_TIME.
         */
        public final static Property ZYId = new Property(0, String.class, "ZYId", false, "ZYID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property BeginTime = new Property(2, String.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(3, String.class, "endTime", false, "END_TIME");
        /**
         * Ordinal 4, which is the second column of the unique index.
         */
        public final static Property StudentId = new Property(4, String.class, "studentId", false, "STUDENT_ID");
    }


    public TodoHomeworkInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TodoHomeworkInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Applied to both the table and the index, so a repeated call with ifNotExists true fails
        // on neither.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TODO_HOMEWORK_INFO\" (" + //
                "\"ZYID\" TEXT," + // 0: ZYId
                "\"NAME\" TEXT," + // 1: name
                "\"BEGIN_TIME\" TEXT," + // 2: beginTime
                "\"END_TIME\" TEXT," + // 3: endTime
                "\"STUDENT_ID\" TEXT);"); // 4: studentId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TODO_HOMEWORK_INFO_ZYID_STUDENT_ID ON \"TODO_HOMEWORK_INFO\"" +
                " (\"ZYID\" ASC,\"STUDENT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODO_HOMEWORK_INFO\"";
        // In SQLite, dropping the table also removes the unique index built on it.
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TodoHomeworkInfo entity) {
        // Cleared first because null fields are skipped; their slots then hold NULL instead of
        // values left over from the statement's previous use.
        stmt.clearBindings();
 
        String ZYId = entity.getZYId();
        if (ZYId != null) {
            stmt.bindString(1, ZYId);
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
 
        // studentId is the last slot, index 5; when it is null, the unique index allows duplicates
        // on ZYId alone.
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(5, studentId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform statement type; keep both
     * in the same order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TodoHomeworkInfo entity) {
        stmt.clearBindings();
 
        String ZYId = entity.getZYId();
        if (ZYId != null) {
            stmt.bindString(1, ZYId);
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
        // There is no key column, so nothing is read and the key is always null.
        return null;
    }    

    @Override
    public TodoHomeworkInfo readEntity(Cursor cursor, int offset) {
        // All five columns are TEXT, and each becomes null where its column is NULL. offset shifts
        // the whole block; with offset 5, for example, studentId is read from column 9.
        TodoHomeworkInfo entity = new TodoHomeworkInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ZYId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // beginTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // endTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // studentId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TodoHomeworkInfo entity, int offset) {
        // Overwrites all five fields of an existing object, resetting each to null where its
        // column is NULL.
        entity.setZYId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBeginTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEndTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStudentId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Void updateKeyAfterInsert(TodoHomeworkInfo entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(TodoHomeworkInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(TodoHomeworkInfo entity) {
        // With no key, the base class never treats an entity as already keyed.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
