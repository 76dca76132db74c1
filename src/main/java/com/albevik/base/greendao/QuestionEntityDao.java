/*
 * Maps QuestionEntity objects to rows of the three-column QUESTION_ENTITY table and back, for
 * greenDAO. createTable declares ID as a unique column. The bindValues overloads write id, name
 * and content to statement positions 1 to 3, and the readEntity pair reads them from cursor
 * indices offset to offset + 2. Every field is a nullable string: it is bound only when non-null,
 * and it is null when its column is NULL. With no key column, the key methods return null or
 * false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.evaluate.QuestionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUESTION_ENTITY".
*/
public class QuestionEntityDao extends AbstractDao<QuestionEntity, Void> {

    /**
     * The SQL strings spell the same name out; a rename must change both.
     */
    public static final String TABLENAME = "QUESTION_ENTITY";

    /**
     * Properties of entity QuestionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 mirror the createTable order; binding uses ordinal + 1 and reading uses
         * offset + ordinal.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }


    public QuestionEntityDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag controls IF NOT EXISTS; the trailing space keeps the keyword apart from the
        // quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ID UNIQUE, inserting a second row with the same ID fails unless the statement uses
        // INSERT OR REPLACE, which deletes the old row. NULL IDs never conflict with each other in
        // SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CONTENT\" TEXT);"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QuestionEntity entity) {
        // Because the statement is reused, clearing first makes every skipped null field bind as
        // NULL instead of keeping the last entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QuestionEntity entity) {
        // Same mapping for an Android SQLiteStatement; change both overloads together.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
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
    public QuestionEntity readEntity(Cursor cursor, int offset) {
        // Column i comes from cursor index offset + i; with offset 2, id is read from index 2 and
        // content from index 4. A NULL column gives null without calling getString.
        QuestionEntity entity = new QuestionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QuestionEntity entity, int offset) {
        // Overwrites the three fields of the given instance, setting null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Void updateKeyAfterInsert(QuestionEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(QuestionEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(QuestionEntity entity) {
        // Reports that no entity has a key, in line with getKey returning null.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
