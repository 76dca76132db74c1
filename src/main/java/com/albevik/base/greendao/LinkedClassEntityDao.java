/*
 * Maps LinkedClassEntity objects to rows of the four-column LINKED_CLASS_ENTITY table and back,
 * for use by greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues
 * writes an entity into a prepared insert or update statement, and the readEntity pair builds or
 * refreshes an entity from a cursor row. Properties, the CREATE TABLE column list, the bind
 * positions and the cursor offsets all follow one column order, so a column that is added or moved
 * must change in all four places. The lecturer list is the only field that is not a plain string:
 * it passes through a shared StringListCoverter in both directions. The entity has no key, so the
 * key methods return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.LinkedClassEntity;
import com.albevik.base.entity.StringListCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LINKED_CLASS_ENTITY".
*/
public class LinkedClassEntityDao extends AbstractDao<LinkedClassEntity, Void> {

    /**
     * Kept equal to the table name spelled out in the SQL strings below, which do not read this
     * constant; a rename must change both.
     */
    public static final String TABLENAME = "LINKED_CLASS_ENTITY";

    /**
     * Properties of entity LinkedClassEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the 0-based column position, so TeacherClass at 0 is bound at
         * position 1 and read at offset + 0.
         */
        public final static Property TeacherClass = new Property(0, String.class, "teacherClass", false, "TEACHER_CLASS");
        public final static Property LecturerClass = new Property(1, String.class, "lecturerClass", false, "LECTURER_CLASS");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property TermId = new Property(3, String.class, "termId", false, "TERM_ID");
    }

    /**
     * One converter instance serves both writes and reads. It turns the List<String> into the
     * single TEXT value of LECTURER_CLASS and parses it back, so stored rows depend on its format
     * staying stable.
     */
    private final StringListCoverter lecturerClassConverter = new StringListCoverter();

    public LinkedClassEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LinkedClassEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The fragment ends in a space so it splices directly before the table and index names.
        // The same flag guards both statements, so calling again with true leaves an existing
        // table and index in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable TEXT. The unique index created next allows at most one row per
        // (USER_ID, TERM_ID) pair. Rows whose USER_ID or TERM_ID is NULL never collide, because
        // SQLite treats NULLs in a unique index as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"LINKED_CLASS_ENTITY\" (" + //
                "\"TEACHER_CLASS\" TEXT," + // 0: teacherClass
                "\"LECTURER_CLASS\" TEXT," + // 1: lecturerClass
                "\"USER_ID\" TEXT," + // 2: userId
                "\"TERM_ID\" TEXT);"); // 3: termId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LINKED_CLASS_ENTITY_USER_ID_TERM_ID ON \"LINKED_CLASS_ENTITY\"" +
                " (\"USER_ID\" ASC,\"TERM_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table in SQLite also removes its unique index. Without IF EXISTS, dropping
        // a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINKED_CLASS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LinkedClassEntity entity) {
        // The statement is reused between entities. Clearing it first is what leaves a null
        // field's parameter unbound and therefore NULL; without the clear, the previous entity's
        // value would be written.
        stmt.clearBindings();
 
        String teacherClass = entity.getTeacherClass();
        if (teacherClass != null) {
            stmt.bindString(1, teacherClass);
        }
 
        List<String> lecturerClass = entity.getLecturerClass();
        if (lecturerClass != null) {
            // A null list stays NULL without calling the converter; a non-null list, empty
            // included, goes through convertToDatabaseValue.
            stmt.bindString(2, lecturerClassConverter.convertToDatabaseValue(lecturerClass));
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(4, termId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LinkedClassEntity entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
        // The two bodies must stay in step, or rows written through one path would differ from
        // rows written through the other.
        stmt.clearBindings();
 
        String teacherClass = entity.getTeacherClass();
        if (teacherClass != null) {
            stmt.bindString(1, teacherClass);
        }
 
        List<String> lecturerClass = entity.getLecturerClass();
        if (lecturerClass != null) {
            stmt.bindString(2, lecturerClassConverter.convertToDatabaseValue(lecturerClass));
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(4, termId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read; the Void key type admits only null.
        return null;
    }    

    @Override
    public LinkedClassEntity readEntity(Cursor cursor, int offset) {
        // Column i of this entity sits at cursor index offset + i. For example, with offset 5
        // (another table's columns first), teacherClass comes from index 5 and termId from index
        // 8. Each NULL is checked first, so it maps to null instead of going through getString or
        // the converter.
        LinkedClassEntity entity = new LinkedClassEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // teacherClass
            cursor.isNull(offset + 1) ? null : lecturerClassConverter.convertToEntityProperty(cursor.getString(offset + 1)), // lecturerClass
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // termId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LinkedClassEntity entity, int offset) {
        // Overwrites every field of an existing instance, using the same offset rule and NULL
        // handling as the constructor path, so a NULL column clears its field.
        entity.setTeacherClass(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLecturerClass(cursor.isNull(offset + 1) ? null : lecturerClassConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTermId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public final Void updateKeyAfterInsert(LinkedClassEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(LinkedClassEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(LinkedClassEntity entity) {
        // Reports that no entity carries a key, matching getKey returning null and
        // updateKeyAfterInsert ignoring rowId.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
