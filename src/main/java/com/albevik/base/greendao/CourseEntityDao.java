/*
 * Maps CourseEntity objects to COURSE_ENTITY through greenDAO, with five nullable TEXT columns and
 * no primary key (Void key). Instead of a key, createTable adds a unique index over the pair
 * COURSE_ID and KEY, so the database itself rejects a second row with the same non-null pair.
 * bindValues writes the fields into parameters 1 to 5, and readEntity reads columns offset to
 * offset+4, both in createTable's column order. Both readEntity overloads read the same columns
 * into the same fields.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.CourseEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_ENTITY".
*/
public class CourseEntityDao extends AbstractDao<CourseEntity, Void> {

    public static final String TABLENAME = "COURSE_ENTITY";

    /**
     * Properties of entity CourseEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal equals column position: Key with ordinal 2 is read at offset+2 and bound as
         * parameter 3. None of these properties is marked as a primary key.
         */
        public final static Property CourseId = new Property(0, String.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(1, String.class, "courseName", false, "COURSE_NAME");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property TermId = new Property(3, String.class, "termId", false, "TERM_ID");
        public final static Property SchoolId = new Property(4, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public CourseEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CourseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same constraint text is used for the table and the index, so with ifNotExists true
        // both statements tolerate objects that already exist, and with false either one raises an
        // error if present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_ENTITY\" (" + //
                "\"COURSE_ID\" TEXT," + // 0: courseId
                "\"COURSE_NAME\" TEXT," + // 1: courseName
                "\"KEY\" TEXT," + // 2: key
                "\"TERM_ID\" TEXT," + // 3: termId
                "\"SCHOOL_ID\" TEXT);"); // 4: schoolId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_COURSE_ENTITY_COURSE_ID_KEY ON \"COURSE_ENTITY\"" +
                " (\"COURSE_ID\" ASC,\"KEY\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes a table's indexes when the table is dropped, so the unique index goes
        // with it and is recreated by createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CourseEntity entity) {
        // Clearing first keeps a null field from inheriting the previous execution's value;
        // unbound parameters store NULL.
        stmt.clearBindings();
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(1, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(2, courseName);
        }
 
        String key = entity.getKey();
        if (key != null) {
            // A null key is left unbound and stored as NULL, which keeps that row out of
            // unique-pair conflicts.
            stmt.bindString(3, key);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(4, termId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(5, schoolId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CourseEntity entity) {
        // Same five bindings on Android's SQLiteStatement; keep both overloads identical in index
        // and order.
        stmt.clearBindings();
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(1, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(2, courseName);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(4, termId);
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
    public CourseEntity readEntity(Cursor cursor, int offset) {
        // Each text column goes through isNull so NULL comes back as null; offset lets the
        // entity's five columns start anywhere in the row, for example columns 3 to 7 when offset
        // is 3.
        CourseEntity entity = new CourseEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // courseId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // termId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseEntity entity, int offset) {
        // Overwrites all five fields of an existing instance, including setting them to null where
        // the row holds NULL.
        entity.setCourseId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCourseName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTermId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSchoolId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Void updateKeyAfterInsert(CourseEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(CourseEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(CourseEntity entity) {
        // With no key, greenDAO's save inserts every time; the unique index is then what stops a
        // repeated courseId and key pair.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
