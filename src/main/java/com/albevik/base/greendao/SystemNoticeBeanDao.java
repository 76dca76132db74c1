/*
 * Maps SystemNoticeBean objects to the SYSTEM_NOTICE_BEAN table, keyed by the text column ID,
 * which is the second column rather than the first. bindValues writes the eight fields as
 * parameters 1 to 8, and the readEntity methods read them back from offset through offset + 7.
 * readKey, getKey, hasKey and updateKeyAfterInsert all work on that ID string. The isRead boolean
 * is stored as the integer 1 or 0. Properties, the table definition, the bind indices and the
 * cursor offsets all share one column order.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.SystemNoticeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SYSTEM_NOTICE_BEAN".
*/
public class SystemNoticeBeanDao extends AbstractDao<SystemNoticeBean, String> {

    public static final String TABLENAME = "SYSTEM_NOTICE_BEAN";

    /**
     * Properties of entity SystemNoticeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property FSSJ = new Property(0, String.class, "FSSJ", false, "FSSJ");
        /**
         * ID is the only property marked as a primary key (fourth argument true). Its ordinal 1 is
         * why readKey reads offset + 1 and bindValues binds it at parameter 2.
         */
        public final static Property ID = new Property(1, String.class, "ID", true, "ID");
        public final static Property JZSJ = new Property(2, String.class, "JZSJ", false, "JZSJ");
        /**
         * SFTZ is an int stored as INTEGER NOT NULL, so it is bound and read without a null check.
         */
        public final static Property SFTZ = new Property(3, int.class, "SFTZ", false, "SFTZ");
        public final static Property TZDZ = new Property(4, String.class, "TZDZ", false, "TZDZ");
        public final static Property XXNR = new Property(5, String.class, "XXNR", false, "XXNR");
        public final static Property SchoolId = new Property(6, String.class, "schoolId", false, "SCHOOL_ID");
        /**
         * IsRead is a Java boolean mapped to an INTEGER NOT NULL column.
         */
        public final static Property IsRead = new Property(7, boolean.class, "isRead", false, "IS_READ");
    }


    public SystemNoticeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SystemNoticeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is and no error is raised.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because ID is TEXT PRIMARY KEY NOT NULL, an entity with a null ID leaves parameter 2 as
        // NULL and the insert fails. Two rows with the same ID also conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_NOTICE_BEAN\" (" + //
                "\"FSSJ\" TEXT," + // 0: FSSJ
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: ID
                "\"JZSJ\" TEXT," + // 2: JZSJ
                "\"SFTZ\" INTEGER NOT NULL ," + // 3: SFTZ
                "\"TZDZ\" TEXT," + // 4: TZDZ
                "\"XXNR\" TEXT," + // 5: XXNR
                "\"SCHOOL_ID\" TEXT," + // 6: schoolId
                "\"IS_READ\" INTEGER NOT NULL );"); // 7: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // All stored notices are lost with the table, whatever the value of ifExists.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_NOTICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SystemNoticeBean entity) {
        // Clearing first leaves each null string field as NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        String FSSJ = entity.getFSSJ();
        if (FSSJ != null) {
            stmt.bindString(1, FSSJ);
        }
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(2, ID);
        }
 
        String JZSJ = entity.getJZSJ();
        if (JZSJ != null) {
            stmt.bindString(3, JZSJ);
        }
        stmt.bindLong(4, entity.getSFTZ());
 
        String TZDZ = entity.getTZDZ();
        if (TZDZ != null) {
            stmt.bindString(5, TZDZ);
        }
 
        String XXNR = entity.getXXNR();
        if (XXNR != null) {
            stmt.bindString(6, XXNR);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
        // true is written as 1 and false as 0; an unread notice, for example, stores 0.
        stmt.bindLong(8, entity.getIsRead() ? 1L: 0L);
    }

    /**
     * Must stay identical to the DatabaseStatement overload above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SystemNoticeBean entity) {
        stmt.clearBindings();
 
        // Android's SQLiteStatement.bindString rejects null, so each string is bound only when it
        // is set.
        String FSSJ = entity.getFSSJ();
        if (FSSJ != null) {
            stmt.bindString(1, FSSJ);
        }
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(2, ID);
        }
 
        String JZSJ = entity.getJZSJ();
        if (JZSJ != null) {
            stmt.bindString(3, JZSJ);
        }
        stmt.bindLong(4, entity.getSFTZ());
 
        String TZDZ = entity.getTZDZ();
        if (TZDZ != null) {
            stmt.bindString(5, TZDZ);
        }
 
        String XXNR = entity.getXXNR();
        if (XXNR != null) {
            stmt.bindString(6, XXNR);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
        stmt.bindLong(8, entity.getIsRead() ? 1L: 0L);
    }

    /**
     * Reads only the ID column at offset + 1. With offset 0, for example, it returns column 1 as a
     * string, or null if that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /**
     * Passes the eight values positionally in column order to SystemNoticeBean's constructor.
     * isRead is rebuilt as getShort(offset + 7) != 0, so any non-zero value reads as true, not
     * only 1.
     */
    @Override
    public SystemNoticeBean readEntity(Cursor cursor, int offset) {
        SystemNoticeBean entity = new SystemNoticeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // FSSJ
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // JZSJ
            cursor.getInt(offset + 3), // SFTZ
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TZDZ
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // XXNR
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // schoolId
            cursor.getShort(offset + 7) != 0 // isRead
        );
        return entity;
    }
     
    /**
     * Refills an existing instance from the same columns, setting fields to null where the column
     * is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, SystemNoticeBean entity, int offset) {
        entity.setFSSJ(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJZSJ(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSFTZ(cursor.getInt(offset + 3));
        entity.setTZDZ(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXXNR(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSchoolId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsRead(cursor.getShort(offset + 7) != 0);
     }
    
    /**
     * The SQLite rowId is ignored, because the key is the text ID the entity already carries, so
     * that ID is returned unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(SystemNoticeBean entity, long rowId) {
        return entity.getID();
    }
    
    /**
     * A null entity yields a null key instead of a call on a null reference.
     */
    @Override
    public String getKey(SystemNoticeBean entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Returns true when ID is set, so an entity counts as keyed even if no row with that ID exists
     * yet.
     */
    @Override
    public boolean hasKey(SystemNoticeBean entity) {
        return entity.getID() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
