/*
 * Maps EvalutionIndexInfo objects to and from rows of the EVALUTION_INDEX_INFO SQLite table for
 * greenDAO, using twenty columns whose order is fixed by the Properties ordinals. Writes go
 * through bindValues, which copies entity getters into a reused statement at parameter index
 * ordinal + 1. Reads go through the two readEntity methods, which read cursor column offset +
 * ordinal. createTable, Properties, both bindValues overloads and both readEntity methods must
 * list the columns in the same order, so adding or moving a field means editing all of them
 * together. The key type is Void and every key method returns null or false, so greenDAO has no
 * primary key for these rows.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.evaluate.EvalutionIndexInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EVALUTION_INDEX_INFO".
*/
public class EvalutionIndexInfoDao extends AbstractDao<EvalutionIndexInfo, Void> {

    /**
     * Bare table name. The SQL strings below repeat it in double quotes instead of reading this
     * constant, so a rename must change both.
     */
    public static final String TABLENAME = "EVALUTION_INDEX_INFO";

    /**
     * Properties of entity EvalutionIndexInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes (ordinal, Java type, field name, primary-key flag, column name), and
         * the flag is false on all twenty. Ordinal N is column N in createTable, bind parameter N
         * + 1, and cursor column offset + N.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", false, "UNIQUE_ID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Picture = new Property(3, String.class, "picture", false, "PICTURE");
        public final static Property CJR = new Property(4, String.class, "CJR", false, "CJR");
        public final static Property EvaId = new Property(5, String.class, "evaId", false, "EVA_ID");
        public final static Property SchoolId = new Property(6, String.class, "schoolId", false, "SCHOOL_ID");
        /**
         * int and double fields such as this one map to NOT NULL columns because primitives cannot
         * hold null. String fields map to nullable TEXT columns.
         */
        public final static Property DeleteStatus = new Property(7, int.class, "deleteStatus", false, "DELETE_STATUS");
        public final static Property IndexClassify = new Property(8, int.class, "indexClassify", false, "INDEX_CLASSIFY");
        public final static Property ScoringManner = new Property(9, int.class, "scoringManner", false, "SCORING_MANNER");
        public final static Property MaxScore = new Property(10, double.class, "maxScore", false, "MAX_SCORE");
        public final static Property Score = new Property(11, double.class, "score", false, "SCORE");
        public final static Property IntervalScore = new Property(12, double.class, "intervalScore", false, "INTERVAL_SCORE");
        public final static Property DefaultScore = new Property(13, double.class, "defaultScore", false, "DEFAULT_SCORE");
        public final static Property IndexType = new Property(14, int.class, "indexType", false, "INDEX_TYPE");
        public final static Property IsEnable = new Property(15, int.class, "isEnable", false, "IS_ENABLE");
        public final static Property ParentId = new Property(16, String.class, "parentId", false, "PARENT_ID");
        public final static Property ObjectId = new Property(17, String.class, "objectId", false, "OBJECT_ID");
        public final static Property DimensionalityId = new Property(18, String.class, "dimensionalityId", false, "DIMENSIONALITY_ID");
        public final static Property Cj = new Property(19, int.class, "cj", false, "CJ");
    }


    public EvalutionIndexInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands the owning DaoSession to
     * AbstractDao.
     */
    public EvalutionIndexInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call does nothing instead of raising an SQLite error for
        // an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE_ID is the only constrained text column. SQLite rejects a second row with the same
        // non-null value but allows any number of rows whose UNIQUE_ID is NULL, since NULLs never
        // compare equal. The NOT NULL columns match the primitive fields that bindValues binds
        // unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUTION_INDEX_INFO\" (" + //
                "\"UNIQUE_ID\" TEXT UNIQUE ," + // 0: uniqueId
                "\"ID\" TEXT," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"PICTURE\" TEXT," + // 3: picture
                "\"CJR\" TEXT," + // 4: CJR
                "\"EVA_ID\" TEXT," + // 5: evaId
                "\"SCHOOL_ID\" TEXT," + // 6: schoolId
                "\"DELETE_STATUS\" INTEGER NOT NULL ," + // 7: deleteStatus
                "\"INDEX_CLASSIFY\" INTEGER NOT NULL ," + // 8: indexClassify
                "\"SCORING_MANNER\" INTEGER NOT NULL ," + // 9: scoringManner
                "\"MAX_SCORE\" REAL NOT NULL ," + // 10: maxScore
                "\"SCORE\" REAL NOT NULL ," + // 11: score
                "\"INTERVAL_SCORE\" REAL NOT NULL ," + // 12: intervalScore
                "\"DEFAULT_SCORE\" REAL NOT NULL ," + // 13: defaultScore
                "\"INDEX_TYPE\" INTEGER NOT NULL ," + // 14: indexType
                "\"IS_ENABLE\" INTEGER NOT NULL ," + // 15: isEnable
                "\"PARENT_ID\" TEXT," + // 16: parentId
                "\"OBJECT_ID\" TEXT," + // 17: objectId
                "\"DIMENSIONALITY_ID\" TEXT," + // 18: dimensionalityId
                "\"CJ\" INTEGER NOT NULL );"); // 19: cj
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error. With
        // the table present, the table and all its rows are removed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUTION_INDEX_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameters are 1-based, so uniqueId
     * (ordinal 0) binds to index 1 and cj (ordinal 19) binds to index 20. Keep this identical to
     * the SQLiteStatement overload below.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, EvalutionIndexInfo entity) {
        // The statement object is reused between rows, so its bindings are cleared first. Without
        // this, a null field would keep the previous entity's value instead of being written as
        // NULL.
        stmt.clearBindings();
 
        // Null strings are skipped rather than bound, relying on clearBindings to leave that
        // parameter NULL.
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(4, picture);
        }
 
        String CJR = entity.getCJR();
        if (CJR != null) {
            stmt.bindString(5, CJR);
        }
 
        String evaId = entity.getEvaId();
        if (evaId != null) {
            stmt.bindString(6, evaId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
        // Primitive getters are bound unconditionally, and ints are widened to long by bindLong.
        stmt.bindLong(8, entity.getDeleteStatus());
        stmt.bindLong(9, entity.getIndexClassify());
        stmt.bindLong(10, entity.getScoringManner());
        // Doubles go into REAL columns through bindDouble, so a fractional value such as 2.5 is
        // stored as written.
        stmt.bindDouble(11, entity.getMaxScore());
        stmt.bindDouble(12, entity.getScore());
        stmt.bindDouble(13, entity.getIntervalScore());
        stmt.bindDouble(14, entity.getDefaultScore());
        stmt.bindLong(15, entity.getIndexType());
        stmt.bindLong(16, entity.getIsEnable());
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(17, parentId);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(18, objectId);
        }
 
        String dimensionalityId = entity.getDimensionalityId();
        if (dimensionalityId != null) {
            stmt.bindString(19, dimensionalityId);
        }
        stmt.bindLong(20, entity.getCj());
    }

    /**
     * Same binding order as the DatabaseStatement overload, but against Android's SQLiteStatement
     * directly; the two must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, EvalutionIndexInfo entity) {
        stmt.clearBindings();
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(4, picture);
        }
 
        String CJR = entity.getCJR();
        if (CJR != null) {
            stmt.bindString(5, CJR);
        }
 
        String evaId = entity.getEvaId();
        if (evaId != null) {
            stmt.bindString(6, evaId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
        stmt.bindLong(8, entity.getDeleteStatus());
        stmt.bindLong(9, entity.getIndexClassify());
        stmt.bindLong(10, entity.getScoringManner());
        stmt.bindDouble(11, entity.getMaxScore());
        stmt.bindDouble(12, entity.getScore());
        stmt.bindDouble(13, entity.getIntervalScore());
        stmt.bindDouble(14, entity.getDefaultScore());
        stmt.bindLong(15, entity.getIndexType());
        stmt.bindLong(16, entity.getIsEnable());
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(17, parentId);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(18, objectId);
        }
 
        String dimensionalityId = entity.getDimensionalityId();
        if (dimensionalityId != null) {
            stmt.bindString(19, dimensionalityId);
        }
        stmt.bindLong(20, entity.getCj());
    }

    /**
     * No key column exists, so nothing is read from the cursor and the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the current cursor row. offset is the cursor index of this table's
     * first column, so with offset 3 the name column (ordinal 2) is read at cursor index 5.
     */
    @Override
    public EvalutionIndexInfo readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull first, so SQL NULL becomes Java null.
        // Numeric columns are NOT NULL and are read directly.
        EvalutionIndexInfo entity = new EvalutionIndexInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uniqueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picture
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CJR
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // evaId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // schoolId
            cursor.getInt(offset + 7), // deleteStatus
            cursor.getInt(offset + 8), // indexClassify
            cursor.getInt(offset + 9), // scoringManner
            cursor.getDouble(offset + 10), // maxScore
            cursor.getDouble(offset + 11), // score
            cursor.getDouble(offset + 12), // intervalScore
            cursor.getDouble(offset + 13), // defaultScore
            cursor.getInt(offset + 14), // indexType
            cursor.getInt(offset + 15), // isEnable
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // parentId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // objectId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // dimensionalityId
            cursor.getInt(offset + 19) // cj
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offset arithmetic
     * as the constructor path. This lets an object be refreshed without creating a new instance.
     */
    @Override
    public void readEntity(Cursor cursor, EvalutionIndexInfo entity, int offset) {
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicture(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCJR(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEvaId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSchoolId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeleteStatus(cursor.getInt(offset + 7));
        entity.setIndexClassify(cursor.getInt(offset + 8));
        entity.setScoringManner(cursor.getInt(offset + 9));
        entity.setMaxScore(cursor.getDouble(offset + 10));
        entity.setScore(cursor.getDouble(offset + 11));
        entity.setIntervalScore(cursor.getDouble(offset + 12));
        entity.setDefaultScore(cursor.getDouble(offset + 13));
        entity.setIndexType(cursor.getInt(offset + 14));
        entity.setIsEnable(cursor.getInt(offset + 15));
        entity.setParentId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setObjectId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDimensionalityId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCj(cursor.getInt(offset + 19));
     }
    
    /**
     * The SQLite rowId passed in is discarded, and null is returned as the Void key.
     */
    @Override
    public final Void updateKeyAfterInsert(EvalutionIndexInfo entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    /**
     * Returns null for every entity. Together with hasKey returning false, this means no entity
     * carries a key that this DAO can use to locate its row.
     */
    @Override
    public Void getKey(EvalutionIndexInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(EvalutionIndexInfo entity) {
        return false;
    }

    /**
     * Returns true, telling greenDAO that entities of this type are mutable and may be refreshed
     * in place by readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
