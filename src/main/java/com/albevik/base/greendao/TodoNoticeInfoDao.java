package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TodoNoticeInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TODO_NOTICE_INFO".
*/
public class TodoNoticeInfoDao extends AbstractDao<TodoNoticeInfo, Void> {

    public static final String TABLENAME = "TODO_NOTICE_INFO";

    /**
     * Properties of entity TodoNoticeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The false argument marks no property as a primary key, matching the Void key type.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property StudentId = new Property(3, String.class, "studentId", false, "STUDENT_ID");
    }


    public TodoNoticeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TodoNoticeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Both CREATE statements take this prefix, so calling with ifNotExists true on an existing
        // schema leaves the table and index as they are instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index created next rejects a second row whose ID and STUDENT_ID both match a
        // stored row. SQLite counts NULLs as distinct there, so rows with a null in either column
        // can repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"TODO_NOTICE_INFO\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"TIME\" TEXT," + // 2: time
                "\"STUDENT_ID\" TEXT);"); // 3: studentId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TODO_NOTICE_INFO_ID_STUDENT_ID ON \"TODO_NOTICE_INFO\"" +
                " (\"ID\" ASC,\"STUDENT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODO_NOTICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TodoNoticeInfo entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns them into
        // NULL; without it a reused statement would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameters count from 1: id has ordinal 0 and goes to parameter 1, and studentId has
            // ordinal 3 and goes to 4.
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(4, studentId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TodoNoticeInfo entity) {
        // Same steps as the DatabaseStatement overload, for a plain Android statement; a column
        // change must be made in both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(4, studentId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TodoNoticeInfo readEntity(Cursor cursor, int offset) {
        // The column index is offset plus ordinal, so if a joined query places this entity at
        // offset 4, time is read from column 6; SQL NULL becomes Java null.
        TodoNoticeInfo entity = new TodoNoticeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // studentId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TodoNoticeInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStudentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public final Void updateKeyAfterInsert(TodoNoticeInfo entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(TodoNoticeInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(TodoNoticeInfo entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
