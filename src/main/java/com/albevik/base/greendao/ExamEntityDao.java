/*
 * Stores ExamEntity objects in the EXAM_ENTITY SQLite table for greenDAO, using seven columns in
 * Properties ordinal order. The gradeCourse list has no column type of its own, so
 * gradeCourseConverter turns it into a string in bindValues and back into a list in readEntity.
 * createTable also builds a unique index over ID and TERM_ID. The key type is Void, so greenDAO
 * has no primary key for these rows.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ExamEntity;
import com.albevik.base.entity.ExamGradeInfo;
import com.albevik.base.entity.ExamGradeInfoCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EXAM_ENTITY".
*/
public class ExamEntityDao extends AbstractDao<ExamEntity, Void> {

    public static final String TABLENAME = "EXAM_ENTITY";

    /**
     * Properties of entity ExamEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property EndTime = new Property(1, String.class, "endTime", false, "END_TIME");
        public final static Property ExamName = new Property(2, String.class, "examName", false, "EXAM_NAME");
        public final static Property DataType = new Property(3, int.class, "dataType", false, "DATA_TYPE");
        /**
         * Declared as String because that is the stored column type. The entity field itself is a
         * List of ExamGradeInfo, bridged by gradeCourseConverter.
         */
        public final static Property GradeCourse = new Property(4, String.class, "gradeCourse", false, "GRADE_COURSE");
        public final static Property SchoolId = new Property(5, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property TermId = new Property(6, String.class, "termId", false, "TERM_ID");
    }

    /**
     * One converter instance per DAO, shared by both bindValues overloads and both readEntity
     * methods. The stored string format is therefore whatever this converter writes and reads.
     */
    private final ExamGradeInfoCoverter gradeCourseConverter = new ExamGradeInfoCoverter();

    public ExamEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ExamEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is applied to both the table and the index below, so a
        // repeated call skips both instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No single column is UNIQUE. The unique index on (ID, TERM_ID) lets one ID appear once
        // per term, so ("e1","t1") and ("e1","t2") can coexist but a second ("e1","t1") is
        // rejected. SQLite treats NULLs as distinct, so rows with a NULL ID or TERM_ID never
        // collide.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"END_TIME\" TEXT," + // 1: endTime
                "\"EXAM_NAME\" TEXT," + // 2: examName
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 3: dataType
                "\"GRADE_COURSE\" TEXT," + // 4: gradeCourse
                "\"SCHOOL_ID\" TEXT," + // 5: schoolId
                "\"TERM_ID\" TEXT);"); // 6: termId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EXAM_ENTITY_ID_TERM_ID ON \"EXAM_ENTITY\"" +
                " (\"ID\" ASC,\"TERM_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes IDX_EXAM_ENTITY_ID_TERM_ID, because SQLite drops a
        // table's indexes with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds in ordinal order at index ordinal + 1. clearBindings runs first so that any null field
     * skipped below is NULL, not the previous row's value.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ExamEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(2, endTime);
        }
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(3, examName);
        }
        stmt.bindLong(4, entity.getDataType());
 
        // A null list is stored as NULL without calling the converter. A non-null list, including
        // an empty one, is passed to convertToDatabaseValue and the resulting string is bound.
        List<ExamGradeInfo> gradeCourse = entity.getGradeCourse();
        if (gradeCourse != null) {
            stmt.bindString(5, gradeCourseConverter.convertToDatabaseValue(gradeCourse));
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(7, termId);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same indices.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ExamEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(2, endTime);
        }
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(3, examName);
        }
        stmt.bindLong(4, entity.getDataType());
 
        List<ExamGradeInfo> gradeCourse = entity.getGradeCourse();
        if (gradeCourse != null) {
            stmt.bindString(5, gradeCourseConverter.convertToDatabaseValue(gradeCourse));
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(7, termId);
        }
    }

    /**
     * There is no key column, so the key read is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Reads the row starting at cursor column offset. Column offset + 4 is NULL-checked before
     * conversion, so convertToEntityProperty only ever receives a non-null string.
     */
    @Override
    public ExamEntity readEntity(Cursor cursor, int offset) {
        ExamEntity entity = new ExamEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // endTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // examName
            cursor.getInt(offset + 3), // dataType
            cursor.isNull(offset + 4) ? null : gradeCourseConverter.convertToEntityProperty(cursor.getString(offset + 4)), // gradeCourse
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // schoolId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // termId
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity with the same column mapping. A NULL GRADE_COURSE sets the list
     * to null rather than to an empty list.
     */
    @Override
    public void readEntity(Cursor cursor, ExamEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEndTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExamName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataType(cursor.getInt(offset + 3));
        entity.setGradeCourse(cursor.isNull(offset + 4) ? null : gradeCourseConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setSchoolId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTermId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * The rowId from the insert is discarded, so ExamEntity gets nothing back from SQLite.
     */
    @Override
    public final Void updateKeyAfterInsert(ExamEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(ExamEntity entity) {
        return null;
    }

    /**
     * Always false, matching getKey's null. ExamEntity rows have no greenDAO key, even though ID
     * plus TERM_ID is unique in the table.
     */
    @Override
    public boolean hasKey(ExamEntity entity) {
        return false;
    }

    /**
     * true marks these entities as mutable, so readEntity may refresh them in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
