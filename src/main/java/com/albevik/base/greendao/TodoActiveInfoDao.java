package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TodoActiveInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TODO_ACTIVE_INFO".
*/
public class TodoActiveInfoDao extends AbstractDao<TodoActiveInfo, Void> {

    /**
     * Name of the table that the methods below create, drop and map.
     */
    public static final String TABLENAME = "TODO_ACTIVE_INFO";

    /**
     * Properties of entity TodoActiveInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property BeginTime = new Property(3, String.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(4, String.class, "endTime", false, "END_TIME");
        /**
         * int properties, unlike the String ones, map to INTEGER NOT NULL columns, so these
         * columns never hold NULL.
         */
        public final static Property Dcpjsz = new Property(5, int.class, "dcpjsz", false, "DCPJSZ");
        public final static Property EvaType = new Property(6, int.class, "evaType", false, "EVA_TYPE");
        public final static Property IsEva = new Property(7, int.class, "isEva", false, "IS_EVA");
        /**
         * Java name and column name share the same spelling here, whereas camel-case fields gain
         * underscores, as beginTime does in BEGIN_TIME.
         */
        public final static Property SFLJ = new Property(8, int.class, "SFLJ", false, "SFLJ");
        public final static Property DXPJZCS = new Property(9, int.class, "DXPJZCS", false, "DXPJZCS");
        public final static Property XZCSLX = new Property(10, int.class, "XZCSLX", false, "XZCSLX");
        public final static Property StudentId = new Property(11, String.class, "studentId", false, "STUDENT_ID");
        /**
         * Ordinal 12 is bind index 13 and cursor offset plus 12, and this is the column declared
         * UNIQUE below.
         */
        public final static Property UniqueId = new Property(12, String.class, "uniqueId", false, "UNIQUE_ID");
        public final static Property EvaluateTime = new Property(13, String.class, "evaluateTime", false, "EVALUATE_TIME");
        public final static Property Logo = new Property(14, String.class, "logo", false, "LOGO");
        public final static Property JDHD = new Property(15, String.class, "JDHD", false, "JDHD");
    }


    public TodoActiveInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TodoActiveInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only the table uses this prefix, because no separate index is created for this table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The six NOT NULL integer columns match primitive fields that bindValues always binds, so
        // an insert never leaves them without a value.
        db.execSQL("CREATE TABLE " + constraint + "\"TODO_ACTIVE_INFO\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"NAME\" TEXT," + // 2: name
                "\"BEGIN_TIME\" TEXT," + // 3: beginTime
                "\"END_TIME\" TEXT," + // 4: endTime
                "\"DCPJSZ\" INTEGER NOT NULL ," + // 5: dcpjsz
                "\"EVA_TYPE\" INTEGER NOT NULL ," + // 6: evaType
                "\"IS_EVA\" INTEGER NOT NULL ," + // 7: isEva
                "\"SFLJ\" INTEGER NOT NULL ," + // 8: SFLJ
                "\"DXPJZCS\" INTEGER NOT NULL ," + // 9: DXPJZCS
                "\"XZCSLX\" INTEGER NOT NULL ," + // 10: XZCSLX
                "\"STUDENT_ID\" TEXT," + // 11: studentId
                "\"UNIQUE_ID\" TEXT UNIQUE ," + // 12: uniqueId
                "\"EVALUATE_TIME\" TEXT," + // 13: evaluateTime
                "\"LOGO\" TEXT," + // 14: logo
                "\"JDHD\" TEXT);"); // 15: JDHD
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes the UNIQUE constraint on UNIQUE_ID along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODO_ACTIVE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TodoActiveInfo entity) {
        // Cleared first because null String fields are skipped, which leaves their slots NULL
        // rather than holding a value from the statement's previous use.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(4, beginTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
        // Primitive ints cannot be null, so these six are bound without a check; widening int to
        // long loses nothing, so any int value is stored unchanged.
        stmt.bindLong(6, entity.getDcpjsz());
        stmt.bindLong(7, entity.getEvaType());
        stmt.bindLong(8, entity.getIsEva());
        stmt.bindLong(9, entity.getSFLJ());
        stmt.bindLong(10, entity.getDXPJZCS());
        stmt.bindLong(11, entity.getXZCSLX());
 
        // Indexes resume at 12 after integer slots 6 to 11, each one more than its Properties
        // ordinal.
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(12, studentId);
        }
 
        // A null uniqueId is stored as NULL, and any number of such rows can coexist under the
        // UNIQUE constraint, since SQLite treats NULLs as distinct; a repeated non-null value
        // makes the insert fail.
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(13, uniqueId);
        }
 
        String evaluateTime = entity.getEvaluateTime();
        if (evaluateTime != null) {
            stmt.bindString(14, evaluateTime);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(15, logo);
        }
 
        String JDHD = entity.getJDHD();
        if (JDHD != null) {
            stmt.bindString(16, JDHD);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform statement type; both must
     * follow the same index order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TodoActiveInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(4, beginTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
        // Same unconditional integer binding as in the other overload, at the same indexes 6 to
        // 11.
        stmt.bindLong(6, entity.getDcpjsz());
        stmt.bindLong(7, entity.getEvaType());
        stmt.bindLong(8, entity.getIsEva());
        stmt.bindLong(9, entity.getSFLJ());
        stmt.bindLong(10, entity.getDXPJZCS());
        stmt.bindLong(11, entity.getXZCSLX());
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(12, studentId);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(13, uniqueId);
        }
 
        String evaluateTime = entity.getEvaluateTime();
        if (evaluateTime != null) {
            stmt.bindString(14, evaluateTime);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(15, logo);
        }
 
        String JDHD = entity.getJDHD();
        if (JDHD != null) {
            stmt.bindString(16, JDHD);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and the key is always null.
        return null;
    }    

    @Override
    public TodoActiveInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, so the constructor's parameter order must match it
        // exactly. offset shifts the whole block; with offset 4, for example, logo is read from
        // column 18. String columns become null when NULL.
        TodoActiveInfo entity = new TodoActiveInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // beginTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // endTime
            cursor.getInt(offset + 5), // dcpjsz
            cursor.getInt(offset + 6), // evaType
            cursor.getInt(offset + 7), // isEva
            cursor.getInt(offset + 8), // SFLJ
            cursor.getInt(offset + 9), // DXPJZCS
            cursor.getInt(offset + 10), // XZCSLX
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // studentId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // uniqueId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // evaluateTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // logo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // JDHD
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TodoActiveInfo entity, int offset) {
        // Overwrites every field of an existing object, setting String fields back to null where
        // their column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBeginTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The integer columns are read with getInt and no null check, which relies on their NOT
        // NULL declaration.
        entity.setDcpjsz(cursor.getInt(offset + 5));
        entity.setEvaType(cursor.getInt(offset + 6));
        entity.setIsEva(cursor.getInt(offset + 7));
        entity.setSFLJ(cursor.getInt(offset + 8));
        entity.setDXPJZCS(cursor.getInt(offset + 9));
        entity.setXZCSLX(cursor.getInt(offset + 10));
        entity.setStudentId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUniqueId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEvaluateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLogo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setJDHD(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    public final Void updateKeyAfterInsert(TodoActiveInfo entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(TodoActiveInfo entity) {
        return null;
    }

    /**
     * With no key, the base class never treats an entity as already having one.
     */
    @Override
    public boolean hasKey(TodoActiveInfo entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
