/*
 * Maps UsedMenuEntity objects to USED_MENU_ENTITY rows for greenDAO. It has three nullable text
 * identifiers, a NOT NULL integer ORDER_NUM and a unique index over all three identifiers
 * together. Writes bind the four fields by position into a prepared statement. Reads rebuild or
 * refill an object from the same positions of a cursor row, starting at a caller-given offset.
 * There is no primary key, so the key methods return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.UsedMenuEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USED_MENU_ENTITY".
*/
public class UsedMenuEntityDao extends AbstractDao<UsedMenuEntity, Void> {

    public static final String TABLENAME = "USED_MENU_ENTITY";

    /**
     * Properties of entity UsedMenuEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the three columns of the unique index, in the same order as in the
         * index definition.
         */
        public final static Property MenuId = new Property(0, String.class, "menuId", false, "MENU_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property SchoolId = new Property(2, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property OrderNum = new Property(3, int.class, "orderNum", false, "ORDER_NUM");
    }


    public UsedMenuEntityDao(DaoConfig config) {
        super(config);
    }
    
    public UsedMenuEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The index after the table allows one row per MENU_ID, USER_ID and SCHOOL_ID triple.
        // Inserting menu m for user u at school s twice fails the second time, but the same menu
        // for another user or school is accepted. In SQLite, a null in any of the three escapes
        // the check.
        db.execSQL("CREATE TABLE " + constraint + "\"USED_MENU_ENTITY\" (" + //
                "\"MENU_ID\" TEXT," + // 0: menuId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"SCHOOL_ID\" TEXT," + // 2: schoolId
                "\"ORDER_NUM\" INTEGER NOT NULL );"); // 3: orderNum
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USED_MENU_ENTITY_MENU_ID_USER_ID_SCHOOL_ID ON \"USED_MENU_ENTITY\"" +
                " (\"MENU_ID\" ASC,\"USER_ID\" ASC,\"SCHOOL_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the three-column index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USED_MENU_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UsedMenuEntity entity) {
        // Clearing makes each skipped null identifier bind as NULL instead of keeping a value from
        // the previous entity.
        stmt.clearBindings();
 
        String menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindString(1, menuId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
        // orderNum, ordinal 3, is always bound at parameter 4 as a long, so the NOT NULL column
        // never receives NULL.
        stmt.bindLong(4, entity.getOrderNum());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UsedMenuEntity entity) {
        // Same layout as the DatabaseStatement overload, for a plain Android statement.
        stmt.clearBindings();
 
        String menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindString(1, menuId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }
        stmt.bindLong(4, entity.getOrderNum());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public UsedMenuEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, menuId, userId and schoolId come from columns 0 to 2 and orderNum from
        // column 3; a non-zero offset shifts all four.
        UsedMenuEntity entity = new UsedMenuEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // menuId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // schoolId
            cursor.getInt(offset + 3) // orderNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UsedMenuEntity entity, int offset) {
        entity.setMenuId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSchoolId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderNum(cursor.getInt(offset + 3));
     }
    
    @Override
    public final Void updateKeyAfterInsert(UsedMenuEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(UsedMenuEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(UsedMenuEntity entity) {
        // False for every entity, so none is reported as keyed.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
