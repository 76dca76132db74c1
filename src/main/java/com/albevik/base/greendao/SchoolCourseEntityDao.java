/*
 * Maps SchoolCourseEntity objects to the SCHOOL_COURSE_ENTITY table for greenDAO. The table has
 * six nullable TEXT columns and five INTEGER NOT NULL columns backed by Java int fields, and no
 * primary key. createTable builds the table plus a unique index on ID and SCHOOL_ID. bindValues
 * writes an entity into a statement and readEntity reads a cursor row back, all by one fixed order
 * from ordinal 0 (id) to 10 (schoolId). Adding or reordering a column means changing Properties,
 * the CREATE TABLE text, both bindValues overloads and both readEntity overloads together.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.SchoolCourseEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SCHOOL_COURSE_ENTITY".
*/
public class SchoolCourseEntityDao extends AbstractDao<SchoolCourseEntity, Void> {

    public static final String TABLENAME = "SCHOOL_COURSE_ENTITY";

    /**
     * Properties of entity SchoolCourseEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property BM = new Property(1, String.class, "BM", false, "BM");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * int.class properties are primitives, so their columns are NOT NULL and the entity always
         * holds a number. The String properties may be null.
         */
        public final static Property XKZF = new Property(3, int.class, "XKZF", false, "XKZF");
        public final static Property XD = new Property(4, int.class, "XD", false, "XD");
        public final static Property LRFS = new Property(5, int.class, "LRFS", false, "LRFS");
        public final static Property ZSFS = new Property(6, int.class, "ZSFS", false, "ZSFS");
        public final static Property GLDJ = new Property(7, String.class, "GLDJ", false, "GLDJ");
        /**
         * The field GradeStr maps to the column GRADE_STR, while the other upper-case field names
         * reuse their own spelling as the column name.
         */
        public final static Property GradeStr = new Property(8, String.class, "GradeStr", false, "GRADE_STR");
        public final static Property KCLX = new Property(9, int.class, "KCLX", false, "KCLX");
        public final static Property SchoolId = new Property(10, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public SchoolCourseEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SchoolCourseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the table and the index, so with ifNotExists true neither
        // statement fails on a database that already has them.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The five int fields get INTEGER NOT NULL, which bindValues always satisfies because it
        // binds them unconditionally. The unique index makes a duplicate ID and SCHOOL_ID pair
        // fail on a plain insert. NULLs count as distinct in SQLite, so a row with either column
        // NULL never clashes.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHOOL_COURSE_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"BM\" TEXT," + // 1: BM
                "\"NAME\" TEXT," + // 2: name
                "\"XKZF\" INTEGER NOT NULL ," + // 3: XKZF
                "\"XD\" INTEGER NOT NULL ," + // 4: XD
                "\"LRFS\" INTEGER NOT NULL ," + // 5: LRFS
                "\"ZSFS\" INTEGER NOT NULL ," + // 6: ZSFS
                "\"GLDJ\" TEXT," + // 7: GLDJ
                "\"GRADE_STR\" TEXT," + // 8: GradeStr
                "\"KCLX\" INTEGER NOT NULL ," + // 9: KCLX
                "\"SCHOOL_ID\" TEXT);"); // 10: schoolId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SCHOOL_COURSE_ENTITY_ID_SCHOOL_ID ON \"SCHOOL_COURSE_ENTITY\"" +
                " (\"ID\" ASC,\"SCHOOL_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHOOL_COURSE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SchoolCourseEntity entity) {
        // A reused statement keeps earlier bindings, so clearing first is what makes a null text
        // field land as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String BM = entity.getBM();
        if (BM != null) {
            stmt.bindString(2, BM);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // The int fields are bound with bindLong, widening them to long, and need no null check.
        // Parameter 4 is ordinal 3 (XKZF) and parameter 7 is ordinal 6 (ZSFS).
        stmt.bindLong(4, entity.getXKZF());
        stmt.bindLong(5, entity.getXD());
        stmt.bindLong(6, entity.getLRFS());
        stmt.bindLong(7, entity.getZSFS());
 
        String GLDJ = entity.getGLDJ();
        if (GLDJ != null) {
            stmt.bindString(8, GLDJ);
        }
 
        String GradeStr = entity.getGradeStr();
        if (GradeStr != null) {
            stmt.bindString(9, GradeStr);
        }
        // KCLX sits at ordinal 9, between two text columns, so it binds at 10 even though the
        // other ints stop at 7.
        stmt.bindLong(10, entity.getKCLX());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(11, schoolId);
        }
    }

    /**
     * Identical binding for a raw Android SQLiteStatement; any change to the DatabaseStatement
     * overload must be repeated here.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SchoolCourseEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String BM = entity.getBM();
        if (BM != null) {
            stmt.bindString(2, BM);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getXKZF());
        stmt.bindLong(5, entity.getXD());
        stmt.bindLong(6, entity.getLRFS());
        stmt.bindLong(7, entity.getZSFS());
 
        String GLDJ = entity.getGLDJ();
        if (GLDJ != null) {
            stmt.bindString(8, GLDJ);
        }
 
        String GradeStr = entity.getGradeStr();
        if (GradeStr != null) {
            stmt.bindString(9, GradeStr);
        }
        stmt.bindLong(10, entity.getKCLX());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(11, schoolId);
        }
    }

    /**
     * The table has no key column, so there is nothing to read and every row yields null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SchoolCourseEntity readEntity(Cursor cursor, int offset) {
        // Arguments go in column order, so the SchoolCourseEntity constructor's parameter order
        // must match ordinals 0 to 10. With offset 0, XKZF comes from column 3 and schoolId from
        // column 10. NULL text columns become null, and int columns are read with getInt directly.
        SchoolCourseEntity entity = new SchoolCourseEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BM
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // XKZF
            cursor.getInt(offset + 4), // XD
            cursor.getInt(offset + 5), // LRFS
            cursor.getInt(offset + 6), // ZSFS
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // GLDJ
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // GradeStr
            cursor.getInt(offset + 9), // KCLX
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // schoolId
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place, using the same offset-to-field mapping as the
     * constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, SchoolCourseEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBM(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXKZF(cursor.getInt(offset + 3));
        entity.setXD(cursor.getInt(offset + 4));
        entity.setLRFS(cursor.getInt(offset + 5));
        entity.setZSFS(cursor.getInt(offset + 6));
        entity.setGLDJ(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGradeStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setKCLX(cursor.getInt(offset + 9));
        entity.setSchoolId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    public final Void updateKeyAfterInsert(SchoolCourseEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(SchoolCourseEntity entity) {
        return null;
    }

    /**
     * Without a key column, every entity reports no key and getKey returns null.
     */
    @Override
    public boolean hasKey(SchoolCourseEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
