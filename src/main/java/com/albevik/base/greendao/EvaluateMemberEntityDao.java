/*
 * Maps EvaluateMemberEntity objects to the EVALUATE_MEMBER_ENTITY table for greenDAO's
 * AbstractDao. The table has four nullable text columns and one int column, userType. It has no
 * key and no index, so the same member can be stored several times and rows are found only through
 * queries on the Properties. The bindValues overloads write the fields in ordinal order, and the
 * readEntity methods read them back at the matching cursor offsets. All four of those places and
 * createTable must change together.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.evaluate.EvaluateMemberEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EVALUATE_MEMBER_ENTITY".
*/
public class EvaluateMemberEntityDao extends AbstractDao<EvaluateMemberEntity, Void> {

    public static final String TABLENAME = "EVALUATE_MEMBER_ENTITY";

    /**
     * Properties of entity EvaluateMemberEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal i maps to cursor column offset+i and to parameter i+1. For example, SchoolId,
         * ordinal 4, is bound at slot 5.
         */
        public final static Property EvaluateId = new Property(0, String.class, "evaluateId", false, "EVALUATE_ID");
        public final static Property MemberId = new Property(1, String.class, "memberId", false, "MEMBER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * userType is a Java int, so its column is INTEGER NOT NULL and it is bound and read
         * without null checks.
         */
        public final static Property UserType = new Property(3, int.class, "userType", false, "USER_TYPE");
        public final static Property SchoolId = new Property(4, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public EvaluateMemberEntityDao(DaoConfig config) {
        super(config);
    }
    
    public EvaluateMemberEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has no unique index or primary key, and USER_TYPE is the only column that
        // rejects NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUATE_MEMBER_ENTITY\" (" + //
                "\"EVALUATE_ID\" TEXT," + // 0: evaluateId
                "\"MEMBER_ID\" TEXT," + // 1: memberId
                "\"NAME\" TEXT," + // 2: name
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 3: userType
                "\"SCHOOL_ID\" TEXT);"); // 4: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUATE_MEMBER_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Strings are bound only when non-null, which leaves NULL in their cleared slots, while
     * userType in slot 4 is always bound. The SQLiteStatement overload below mirrors these
     * bindings.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, EvaluateMemberEntity entity) {
        // Statements are reused, so clearing first keeps a null field from inheriting the previous
        // entity's bound value.
        stmt.clearBindings();
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(1, evaluateId);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getUserType());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(5, schoolId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, EvaluateMemberEntity entity) {
        stmt.clearBindings();
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(1, evaluateId);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getUserType());
 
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
    public EvaluateMemberEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, and column offset+i is read for
        // ordinal i. userType comes from offset+3 through getInt with no isNull check, because the
        // column forbids NULL.
        EvaluateMemberEntity entity = new EvaluateMemberEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // evaluateId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // userType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // schoolId
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place using the same column mapping, setting a string to
     * null where its column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, EvaluateMemberEntity entity, int offset) {
        entity.setEvaluateId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserType(cursor.getInt(offset + 3));
        entity.setSchoolId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Void updateKeyAfterInsert(EvaluateMemberEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    /**
     * Always returns null because the entity has no key, and hasKey below always returns false for
     * the same reason.
     */
    @Override
    public Void getKey(EvaluateMemberEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(EvaluateMemberEntity entity) {
        return false;
    }

    /**
     * Tells the base class that entities of this type may be updated, which the in-place
     * readEntity overload supports.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
