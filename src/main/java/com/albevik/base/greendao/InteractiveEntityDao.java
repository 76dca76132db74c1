/*
 * Stores InteractiveEntity objects as rows of a five-column SQLite table, all TEXT, through
 * greenDAO's AbstractDao. Writes pass through bindValues, which binds each non-null string to the
 * parameter numbered one above its Properties ordinal. Reads pass through the readEntity methods,
 * which take the same columns back from a cursor at offset plus that ordinal. No column is a key,
 * so the key hooks return null or false, though ID carries a UNIQUE constraint.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.InteractiveEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INTERACTIVE_ENTITY".
*/
public class InteractiveEntityDao extends AbstractDao<InteractiveEntity, Void> {

    /**
     * Must match the quoted name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "INTERACTIVE_ENTITY";

    /**
     * Properties of entity InteractiveEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Not a primary key, as the false flag shows, but createTable marks the ID column UNIQUE.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        /**
         * Time is kept as a plain string; nothing in this class parses or checks its format.
         */
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property SchoolId = new Property(4, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public InteractiveEntityDao(DaoConfig config) {
        super(config);
    }
    
    public InteractiveEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE, so inserting a second row with the same non-null id breaks the constraint.
        // SQLite still allows many rows whose ID is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INTERACTIVE_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"TIME\" TEXT," + // 3: time
                "\"SCHOOL_ID\" TEXT);"); // 4: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERACTIVE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, InteractiveEntity entity) {
        // Resets all five parameters to NULL first. This is needed because every field here is
        // optional and a skipped one must not keep a value from an earlier entity on this
        // statement.
        stmt.clearBindings();
 
        // Each field is bound only when non-null, in order id 1, title 2, content 3, time 4,
        // schoolId 5, matching column offsets 0 to 4.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(5, schoolId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, InteractiveEntity entity) {
        // Same binding as the DatabaseStatement version; both must be kept in step when a column
        // is added.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(5, schoolId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public InteractiveEntity readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull, since all five are nullable TEXT. With offset 2,
        // title would come from cursor column 3.
        InteractiveEntity entity = new InteractiveEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InteractiveEntity entity, int offset) {
        // Overwrites an existing entity with the same mapping as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSchoolId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Void updateKeyAfterInsert(InteractiveEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(InteractiveEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(InteractiveEntity entity) {
        // Always false, because the UNIQUE ID column is not exposed as a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
