/*
 * Maps EvaluateIndexEntity objects to the EVALUATE_INDEX_ENTITY table for greenDAO's AbstractDao.
 * Four text columns identify an entry, and a unique index over SCHOOL_ID, USER_ID, EVALUATE_ID and
 * EOBJECTS keeps those combinations distinct. The fifth column holds a list of EvalutionIndexInfo,
 * stored as text through one shared converter in both directions. The entity has no key, so the
 * key methods return nothing. The Properties ordinals, createTable's column order, the bind slots
 * and the cursor offsets all describe the same order.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.evaluate.EvaluateIndexEntity;
import com.albevik.base.entity.evaluate.EvalutionIndexInfo;
import com.albevik.base.entity.evaluate.EvalutionIndexInfoCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EVALUATE_INDEX_ENTITY".
*/
public class EvaluateIndexEntityDao extends AbstractDao<EvaluateIndexEntity, Void> {

    /**
     * createTable and dropTable spell this name out in their SQL rather than using the constant.
     */
    public static final String TABLENAME = "EVALUATE_INDEX_ENTITY";

    /**
     * Properties of entity EvaluateIndexEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal i maps to cursor column offset+i and to parameter i+1. For example, CustomList,
         * ordinal 4, is bound at slot 5.
         */
        public final static Property SchoolId = new Property(0, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property EvaluateId = new Property(2, String.class, "evaluateId", false, "EVALUATE_ID");
        public final static Property EObjects = new Property(3, String.class, "EObjects", false, "EOBJECTS");
        /**
         * CustomList is a List<EvalutionIndexInfo> in Java but a single TEXT column in the table.
         * Queries against it compare the converter's text, not the list items.
         */
        public final static Property CustomList = new Property(4, String.class, "customList", false, "CUSTOM_LIST");
    }

    /**
     * Shared by bindValues and readEntity, so a list survives a save and load only as far as the
     * converter's two methods agree.
     */
    private final EvalutionIndexInfoCoverter customListConverter = new EvalutionIndexInfoCoverter();

    public EvaluateIndexEntityDao(DaoConfig config) {
        super(config);
    }
    
    public EvaluateIndexEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the table and the index, so a repeated creation with
        // ifNotExists skips both.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CUSTOM_LIST is left out of the unique index. SQLite treats NULLs in that index as
        // distinct, so a row with any of the four indexed columns null is never rejected as a
        // duplicate.
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUATE_INDEX_ENTITY\" (" + //
                "\"SCHOOL_ID\" TEXT," + // 0: schoolId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"EVALUATE_ID\" TEXT," + // 2: evaluateId
                "\"EOBJECTS\" TEXT," + // 3: EObjects
                "\"CUSTOM_LIST\" TEXT);"); // 4: customList
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EVALUATE_INDEX_ENTITY_SCHOOL_ID_USER_ID_EVALUATE_ID_EOBJECTS ON \"EVALUATE_INDEX_ENTITY\"" +
                " (\"SCHOOL_ID\" ASC,\"USER_ID\" ASC,\"EVALUATE_ID\" ASC,\"EOBJECTS\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUATE_INDEX_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Slots follow the ordinals. Null strings and a null list leave their parameters unbound, so
     * they are NULL after clearBindings. The SQLiteStatement overload below repeats these bindings
     * and must change together with this one.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, EvaluateIndexEntity entity) {
        stmt.clearBindings();
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(1, schoolId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(3, evaluateId);
        }
 
        String EObjects = entity.getEObjects();
        if (EObjects != null) {
            stmt.bindString(4, EObjects);
        }
 
        List<EvalutionIndexInfo> customList = entity.getCustomList();
        if (customList != null) {
            // Only a non-null list reaches the converter, which turns it into the single string
            // stored in CUSTOM_LIST.
            stmt.bindString(5, customListConverter.convertToDatabaseValue(customList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, EvaluateIndexEntity entity) {
        stmt.clearBindings();
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(1, schoolId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(3, evaluateId);
        }
 
        String EObjects = entity.getEObjects();
        if (EObjects != null) {
            stmt.bindString(4, EObjects);
        }
 
        List<EvalutionIndexInfo> customList = entity.getCustomList();
        if (customList != null) {
            stmt.bindString(5, customListConverter.convertToDatabaseValue(customList));
        }
    }

    /**
     * With a Void key there is nothing to read, so this returns null regardless of the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Reads column offset+i for ordinal i, so customList comes from offset+4. A NULL CUSTOM_LIST
     * gives a null list without calling the converter.
     */
    @Override
    public EvaluateIndexEntity readEntity(Cursor cursor, int offset) {
        EvaluateIndexEntity entity = new EvaluateIndexEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // schoolId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // evaluateId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // EObjects
            cursor.isNull(offset + 4) ? null : customListConverter.convertToEntityProperty(cursor.getString(offset + 4)) // customList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EvaluateIndexEntity entity, int offset) {
        entity.setSchoolId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEvaluateId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEObjects(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Follows the same null rule as the constructor path: NULL text gives a null list, and any
        // other value is parsed by the converter.
        entity.setCustomList(cursor.isNull(offset + 4) ? null : customListConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    /**
     * There is no key property to take the row id, so it is dropped.
     */
    @Override
    public final Void updateKeyAfterInsert(EvaluateIndexEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(EvaluateIndexEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(EvaluateIndexEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
