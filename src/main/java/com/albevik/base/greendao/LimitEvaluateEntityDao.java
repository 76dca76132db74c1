/*
 * Stores LimitEvaluateEntity objects as rows of a four-column SQLite table through greenDAO's
 * AbstractDao. Writes pass through bindValues, which binds the nullable strings only when present
 * and the int count always. Reads pass through the readEntity methods, which take the same columns
 * back from a cursor at offset plus each Properties ordinal. The table has no key or uniqueness,
 * so the key hooks return null or false and duplicate rows are allowed.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.LimitEvaluateEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LIMIT_EVALUATE_ENTITY".
*/
public class LimitEvaluateEntityDao extends AbstractDao<LimitEvaluateEntity, Void> {

    public static final String TABLENAME = "LIMIT_EVALUATE_ENTITY";

    /**
     * Properties of entity LimitEvaluateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Neither this nor UserId is a primary key, as the false flag shows, and the table does
         * not make the pair unique.
         */
        public final static Property EvaluateId = new Property(0, String.class, "evaluateId", false, "EVALUATE_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * Count is a primitive int, so it maps to a NOT NULL column and is always written.
         */
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        public final static Property SchoolId = new Property(3, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public LimitEvaluateEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LimitEvaluateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only COUNT is NOT NULL. Because nothing is unique, inserting the same evaluateId, userId
        // and schoolId twice gives two rows, not a conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"LIMIT_EVALUATE_ENTITY\" (" + //
                "\"EVALUATE_ID\" TEXT," + // 0: evaluateId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"SCHOOL_ID\" TEXT);"); // 3: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIMIT_EVALUATE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LimitEvaluateEntity entity) {
        // Clears old bindings so a null string skipped below is stored as NULL rather than a
        // leftover value from a previous entity.
        stmt.clearBindings();
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(1, evaluateId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // Parameter 3 matches column offset 2; bound with no null check because count is a
        // primitive.
        stmt.bindLong(3, entity.getCount());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LimitEvaluateEntity entity) {
        // Identical binding for the SQLiteStatement overload; change both together.
        stmt.clearBindings();
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(1, evaluateId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getCount());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public LimitEvaluateEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal; with offset 0, count comes from column 2.
        // Strings are null-checked first so NULL stays null.
        LimitEvaluateEntity entity = new LimitEvaluateEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // evaluateId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getInt(offset + 2), // count
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LimitEvaluateEntity entity, int offset) {
        // Refills an existing entity with the same mapping as the constructor-based readEntity.
        entity.setEvaluateId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setSchoolId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public final Void updateKeyAfterInsert(LimitEvaluateEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(LimitEvaluateEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(LimitEvaluateEntity entity) {
        // Always false, since no column serves as a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True lets AbstractDao update an existing entity object from a cursor through the
        // three-argument readEntity.
        return true;
    }
    
}
