/*
 * Maps ClassAndCourseEntity objects to rows of CLASS_AND_COURSE_ENTITY through greenDAO's
 * AbstractDao, using four nullable TEXT columns and no primary key, hence the Void key type.
 * createTable and dropTable manage the schema. The two bindValues overloads copy an entity's
 * fields into statement parameters 1 to 4, and the two readEntity overloads copy cursor columns
 * offset to offset+3 back. The column order in createTable, the Properties ordinals, the bind
 * indexes and the cursor offsets must stay in step, or values land in the wrong fields.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ClassAndCourseEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CLASS_AND_COURSE_ENTITY".
*/
public class ClassAndCourseEntityDao extends AbstractDao<ClassAndCourseEntity, Void> {

    /**
     * Must match the quoted table name written into createTable and dropTable; renaming one alone
     * makes queries and schema calls point at different tables.
     */
    public static final String TABLENAME = "CLASS_AND_COURSE_ENTITY";

    /**
     * Properties of entity ClassAndCourseEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * An ordinal is the column's position among this entity's columns, so the value is read at
         * cursor offset plus ordinal and bound at index ordinal plus one. For CourseId that is
         * offset+1 and parameter 2. The false argument marks the column as not a primary key.
         */
        public final static Property ClassId = new Property(0, String.class, "classId", false, "CLASS_ID");
        public final static Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property TermId = new Property(3, String.class, "termId", false, "TERM_ID");
    }


    public ClassAndCourseEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ClassAndCourseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing; with false that case raises
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_AND_COURSE_ENTITY\" (" + //
                "\"CLASS_ID\" TEXT," + // 0: classId
                "\"COURSE_ID\" TEXT," + // 1: courseId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"TERM_ID\" TEXT);"); // 3: termId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_AND_COURSE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ClassAndCourseEntity entity) {
        // A prepared statement keeps its parameter values between executions, so clearing first is
        // what turns a null field into SQL NULL rather than the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        String classId = entity.getClassId();
        if (classId != null) {
            // Bind indexes are 1-based while cursor columns are 0-based, so the column read at
            // offset+0 is parameter 1; a null classId is left unbound and stored as NULL.
            stmt.bindString(1, classId);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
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
    public final void bindValues(SQLiteStatement stmt, ClassAndCourseEntity entity) {
        // Does the same binding on Android's SQLiteStatement instead of greenDAO's
        // DatabaseStatement; both overloads must bind the same fields at the same indexes.
        stmt.clearBindings();
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(1, classId);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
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
        return null;
    }    

    @Override
    public ClassAndCourseEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so a stored NULL becomes a null field; with
        // offset 0, as for a plain query on this table, columns 0 to 3 are read.
        ClassAndCourseEntity entity = new ClassAndCourseEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // classId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // termId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClassAndCourseEntity entity, int offset) {
        // Fills an existing instance in place, reading the same four columns at the same offsets
        // as the overload that builds a new entity.
        entity.setClassId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTermId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public final Void updateKeyAfterInsert(ClassAndCourseEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(ClassAndCourseEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ClassAndCourseEntity entity) {
        // Because no entity ever reports a key, greenDAO's save treats each one as new and inserts
        // it.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
