/*
 * Maps MutualEntity objects to rows of the thirteen-column MUTUAL_ENTITY table and back, for
 * greenDAO. createTable and dropTable manage the table and its unique index. The two bindValues
 * overloads copy an entity into a prepared statement by 1-based position, and the two readEntity
 * methods rebuild or refresh an entity from a cursor row, starting at an offset. String fields may
 * be NULL, while gender, userType, eobjType and termType are int columns declared NOT NULL; they
 * are always bound and are read without a null check. Properties ordinals, the CREATE TABLE order,
 * bind positions and cursor offsets must all agree. The entity has no key, so the key methods
 * return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.evaluate.MutualEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MUTUAL_ENTITY".
*/
public class MutualEntityDao extends AbstractDao<MutualEntity, Void> {

    /**
     * Matches the quoted name in the CREATE, index and DROP statements; those literals do not read
     * this constant, so a rename must change them too.
     */
    public static final String TABLENAME = "MUTUAL_ENTITY";

    /**
     * Properties of entity MutualEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run from 0 to 12 in the same order as the columns in createTable. A statement
         * binds at ordinal + 1 and a cursor reads at offset + ordinal, so ClassId at 12 is bound
         * at position 13.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        /**
         * Declared with int.class, so the column is INTEGER NOT NULL and the value never reads
         * back as null; the entity's int is stored as it stands.
         */
        public final static Property Gender = new Property(1, int.class, "gender", false, "GENDER");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Photo = new Property(3, String.class, "photo", false, "PHOTO");
        public final static Property UserType = new Property(4, int.class, "userType", false, "USER_TYPE");
        public final static Property EobjType = new Property(5, int.class, "eobjType", false, "EOBJ_TYPE");
        public final static Property SchoolId = new Property(6, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property EvaluateId = new Property(7, String.class, "evaluateId", false, "EVALUATE_ID");
        public final static Property StageId = new Property(8, String.class, "stageId", false, "STAGE_ID");
        public final static Property PjrId = new Property(9, String.class, "pjrId", false, "PJR_ID");
        public final static Property TermYear = new Property(10, String.class, "termYear", false, "TERM_YEAR");
        public final static Property TermType = new Property(11, int.class, "termType", false, "TERM_TYPE");
        public final static Property ClassId = new Property(12, String.class, "classId", false, "CLASS_ID");
    }


    public MutualEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MutualEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS fragment guards both the table and the index, so repeating the
        // call with true leaves both as they are instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index built next permits one row per (ID, EVALUATE_ID, STAGE_ID, PJR_ID)
        // combination, so the same ID can appear in many rows that differ in any of the other
        // three. Rows holding NULL in any of the four never clash, since SQLite treats NULLs in a
        // unique index as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"MUTUAL_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"GENDER\" INTEGER NOT NULL ," + // 1: gender
                "\"NAME\" TEXT," + // 2: name
                "\"PHOTO\" TEXT," + // 3: photo
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 4: userType
                "\"EOBJ_TYPE\" INTEGER NOT NULL ," + // 5: eobjType
                "\"SCHOOL_ID\" TEXT," + // 6: schoolId
                "\"EVALUATE_ID\" TEXT," + // 7: evaluateId
                "\"STAGE_ID\" TEXT," + // 8: stageId
                "\"PJR_ID\" TEXT," + // 9: pjrId
                "\"TERM_YEAR\" TEXT," + // 10: termYear
                "\"TERM_TYPE\" INTEGER NOT NULL ," + // 11: termType
                "\"CLASS_ID\" TEXT);"); // 12: classId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MUTUAL_ENTITY_ID_EVALUATE_ID_STAGE_ID_PJR_ID ON \"MUTUAL_ENTITY\"" +
                " (\"ID\" ASC,\"EVALUATE_ID\" ASC,\"STAGE_ID\" ASC,\"PJR_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite this also removes the unique index. Without IF EXISTS, a missing table makes
        // execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUTUAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MutualEntity entity) {
        // Clearing is needed because the statement is reused. A null string field skips its bind,
        // and only a cleared parameter then writes NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Int fields are bound unconditionally with bindLong, which widens the int, because the
        // column cannot be NULL.
        stmt.bindLong(2, entity.getGender());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(4, photo);
        }
        // Positions 5 and 6 follow photo at 4. Each bind position is the Properties ordinal plus
        // one, so these numbers must stay in step with the column list.
        stmt.bindLong(5, entity.getUserType());
        stmt.bindLong(6, entity.getEobjType());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(8, evaluateId);
        }
 
        String stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindString(9, stageId);
        }
 
        String pjrId = entity.getPjrId();
        if (pjrId != null) {
            stmt.bindString(10, pjrId);
        }
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(11, termYear);
        }
        // termType at ordinal 11 binds at position 12; classId, the last column, binds at 13.
        stmt.bindLong(12, entity.getTermType());
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(13, classId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MutualEntity entity) {
        // Identical mapping for an Android SQLiteStatement; any change to one overload must be
        // copied to the other.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getGender());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(4, photo);
        }
        stmt.bindLong(5, entity.getUserType());
        stmt.bindLong(6, entity.getEobjType());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(8, evaluateId);
        }
 
        String stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindString(9, stageId);
        }
 
        String pjrId = entity.getPjrId();
        if (pjrId != null) {
            stmt.bindString(10, pjrId);
        }
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(11, termYear);
        }
        stmt.bindLong(12, entity.getTermType());
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(13, classId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read; the Void key type only allows null.
        return null;
    }    

    @Override
    public MutualEntity readEntity(Cursor cursor, int offset) {
        // Reads column i from cursor index offset + i; with offset 0, gender comes from index 1
        // and classId from index 12. Strings are NULL-checked before getString, while ints use
        // getInt directly and rely on their NOT NULL columns.
        MutualEntity entity = new MutualEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // gender
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // photo
            cursor.getInt(offset + 4), // userType
            cursor.getInt(offset + 5), // eobjType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // schoolId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // evaluateId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // stageId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pjrId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // termYear
            cursor.getInt(offset + 11), // termType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // classId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MutualEntity entity, int offset) {
        // Refreshes an existing instance field by field, with the same offsets and NULL handling
        // as the constructor path, so a NULL string column clears the matching field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // gender is read with getInt and no NULL check, relying on its NOT NULL column; the same
        // holds for userType, eobjType and termType below.
        entity.setGender(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhoto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserType(cursor.getInt(offset + 4));
        entity.setEobjType(cursor.getInt(offset + 5));
        entity.setSchoolId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEvaluateId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStageId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPjrId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTermYear(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTermType(cursor.getInt(offset + 11));
        entity.setClassId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    public final Void updateKeyAfterInsert(MutualEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(MutualEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(MutualEntity entity) {
        // Reports that no entity has a key, in line with getKey returning null and
        // updateKeyAfterInsert ignoring the rowId.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
