/*
 * Maps ExamResultEntity objects to the EXAM_RESULT_ENTITY table for greenDAO, using eight nullable
 * TEXT columns in Properties ordinal order. bindValues copies each non-null getter into parameter
 * ordinal + 1 of a cleared statement. The readEntity methods read cursor column offset + ordinal
 * back, turning SQL NULL into Java null. ID carries a UNIQUE constraint, but the key type is Void,
 * so greenDAO tracks no primary key.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ExamResultEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EXAM_RESULT_ENTITY".
*/
public class ExamResultEntityDao extends AbstractDao<ExamResultEntity, Void> {

    public static final String TABLENAME = "EXAM_RESULT_ENTITY";

    /**
     * Properties of entity ExamResultEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(2, String.class, "courseName", false, "COURSE_NAME");
        /**
         * score is a String stored as TEXT, so SQL comparisons and ORDER BY on it are textual. For
         * example, "9" sorts after "10" because the character 9 is greater than the character 1.
         */
        public final static Property Score = new Property(3, String.class, "score", false, "SCORE");
        public final static Property SchoolId = new Property(4, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property TermId = new Property(5, String.class, "termId", false, "TERM_ID");
        public final static Property StudentId = new Property(6, String.class, "studentId", false, "STUDENT_ID");
        public final static Property ExamId = new Property(7, String.class, "examId", false, "EXAM_ID");
    }


    public ExamResultEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also passes the owning DaoSession to
     * AbstractDao.
     */
    public ExamResultEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated create do nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because ID is UNIQUE, a plain INSERT of a second row with the same non-null ID fails
        // with a constraint error. Rows with a NULL ID are all allowed, since SQLite treats NULLs
        // as distinct. Every column is TEXT and nullable, matching the all-String entity.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_RESULT_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: id
                "\"COURSE_ID\" TEXT," + // 1: courseId
                "\"COURSE_NAME\" TEXT," + // 2: courseName
                "\"SCORE\" TEXT," + // 3: score
                "\"SCHOOL_ID\" TEXT," + // 4: schoolId
                "\"TERM_ID\" TEXT," + // 5: termId
                "\"STUDENT_ID\" TEXT," + // 6: studentId
                "\"EXAM_ID\" TEXT);"); // 7: examId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes the DROP raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_RESULT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds the eight strings at indices 1 to 8. A null value is skipped and left NULL by
     * clearBindings, so a reused statement never carries the previous entity's value.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ExamResultEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(3, courseName);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(4, score);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(5, schoolId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(6, termId);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(7, studentId);
        }
 
        // examId is the last parameter (8). Adding a column means appending index 9 here, in the
        // SQLiteStatement overload, in createTable and in both readEntity methods.
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(8, examId);
        }
    }

    /**
     * Same bindings against Android's SQLiteStatement; keep it in step with the overload above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ExamResultEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(3, courseName);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(4, score);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(5, schoolId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(6, termId);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(7, studentId);
        }
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(8, examId);
        }
    }

    /**
     * Always null, because there is no key column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Creates a new entity from the row starting at cursor column offset. Every column is
     * NULL-checked, so an all-NULL row yields an entity whose eight fields are all null.
     */
    @Override
    public ExamResultEntity readEntity(Cursor cursor, int offset) {
        ExamResultEntity entity = new ExamResultEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // courseName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // score
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // schoolId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // termId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // studentId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // examId
        );
        return entity;
    }
     
    /**
     * Refreshes every field of an existing entity from the row, overwriting earlier values with
     * null wherever the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, ExamResultEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSchoolId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTermId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStudentId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExamId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * The rowId is discarded and the entity is not changed.
     */
    @Override
    public final Void updateKeyAfterInsert(ExamResultEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    /**
     * Returns null for every entity, and hasKey returns false, so no entity is identified by a
     * key.
     */
    @Override
    public Void getKey(ExamResultEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ExamResultEntity entity) {
        return false;
    }

    /**
     * true: entities are mutable and may be refreshed in place by readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
