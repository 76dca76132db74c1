/*
 * Stores GrowthCommentSetEntity objects as rows of a three-column SQLite table through greenDAO's
 * AbstractDao. On writes, bindValues copies entity fields into numbered statement parameters. On
 * reads, the two readEntity methods take the same fields back out of a cursor. Both sides depend
 * on the column order schoolId, isOpen, content, which Properties and createTable fix. No column
 * is a key, so every key hook returns null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.GrowthCommentSetEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GROWTH_COMMENT_SET_ENTITY".
*/
public class GrowthCommentSetEntityDao extends AbstractDao<GrowthCommentSetEntity, Void> {

    public static final String TABLENAME = "GROWTH_COMMENT_SET_ENTITY";

    /**
     * Properties of entity GrowthCommentSetEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 must match this column's position in createTable and its cursor offset in
         * readEntity; the false flag marks it as not a primary key.
         */
        public final static Property SchoolId = new Property(0, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property IsOpen = new Property(1, int.class, "isOpen", false, "IS_OPEN");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }


    public GrowthCommentSetEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GrowthCommentSetEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false this is empty, so calling createTable on an existing table
        // fails instead of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SCHOOL_ID is UNIQUE, so a second row with the same non-null schoolId breaks the
        // constraint, while SQLite still lets many rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"GROWTH_COMMENT_SET_ENTITY\" (" + //
                "\"SCHOOL_ID\" TEXT UNIQUE ," + // 0: schoolId
                "\"IS_OPEN\" INTEGER NOT NULL ," + // 1: isOpen
                "\"CONTENT\" TEXT);"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWTH_COMMENT_SET_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GrowthCommentSetEntity entity) {
        // Resets every parameter to NULL, so a field skipped below for being null is stored as
        // NULL rather than a value left from an earlier entity bound to the same statement.
        stmt.clearBindings();
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(1, schoolId);
        }
        // isOpen is a primitive int and its column is NOT NULL, so it is always bound; parameter 2
        // is 1-based and matches cursor column offset + 1.
        stmt.bindLong(2, entity.getIsOpen());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GrowthCommentSetEntity entity) {
        stmt.clearBindings();
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(1, schoolId);
        }
        stmt.bindLong(2, entity.getIsOpen());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public GrowthCommentSetEntity readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its Properties ordinal; with offset 3, isOpen comes
        // from cursor column 4 and content from column 5.
        GrowthCommentSetEntity entity = new GrowthCommentSetEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // schoolId
            cursor.getInt(offset + 1), // isOpen
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GrowthCommentSetEntity entity, int offset) {
        // Overwrites all three fields of an existing entity, using the same column mapping as the
        // constructor-based readEntity above.
        entity.setSchoolId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIsOpen(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Void updateKeyAfterInsert(GrowthCommentSetEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(GrowthCommentSetEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(GrowthCommentSetEntity entity) {
        // Always false, because createTable declares no key column.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
