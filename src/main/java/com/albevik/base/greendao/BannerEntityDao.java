/*
 * Maps BannerEntity objects to and from rows of the BANNER_ENTITY SQLite table for greenDAO's
 * AbstractDao base class, which calls these methods when it inserts, updates or loads rows. The
 * Properties ordinals fix the column order. That same order appears in createTable, in the 1-based
 * bind indices of both bindValues overloads and in the cursor offsets of readEntity, so all four
 * must change together. The table has no primary key, so every key-related method reports no key,
 * and an insert never writes a row id back into the entity.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.BannerEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BANNER_ENTITY".
*/
public class BannerEntityDao extends AbstractDao<BannerEntity, Void> {

    public static final String TABLENAME = "BANNER_ENTITY";

    /**
     * Properties of entity BannerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property is built from an ordinal, Java type, field name, primary-key flag and
         * column name. The ordinal is the column's position in the row, so Id is read at offset +
         * 0 and bound at index 1. No property in this class sets the primary-key flag.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Picture = new Property(1, String.class, "picture", false, "PICTURE");
        public final static Property LinkUrl = new Property(2, String.class, "linkUrl", false, "LINK_URL");
        /**
         * The only primitive field, so it maps to a NOT NULL column and is bound unconditionally;
         * an unset value is stored as 0, never NULL.
         */
        public final static Property OrderNum = new Property(3, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property SchoolId = new Property(4, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public BannerEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BannerEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Both statements below share this prefix, so with ifNotExists true an existing table and
        // index are left untouched instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORDER_NUM is the only NOT NULL column, matching the primitive int; the text columns
        // accept NULL. The unique index rejects a second row with the same (ID, SCHOOL_ID) pair,
        // but SQLite treats NULLs as distinct in unique indexes, so rows with a null ID or
        // SCHOOL_ID never conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"PICTURE\" TEXT," + // 1: picture
                "\"LINK_URL\" TEXT," + // 2: linkUrl
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 3: orderNum
                "\"SCHOOL_ID\" TEXT);"); // 4: schoolId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BANNER_ENTITY_ID_SCHOOL_ID ON \"BANNER_ENTITY\"" +
                " (\"ID\" ASC,\"SCHOOL_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BannerEntity entity) {
        // A null field is simply left unbound. Clearing first makes that parameter NULL instead of
        // keeping the value bound for a previous entity on a reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(2, picture);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(3, linkUrl);
        }
        stmt.bindLong(4, entity.getOrderNum());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(5, schoolId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but for a plain Android SQLiteStatement; the
     * indices in both must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BannerEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(2, picture);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(3, linkUrl);
        }
        stmt.bindLong(4, entity.getOrderNum());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(5, schoolId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read.
        return null;
    }    

    @Override
    public BannerEntity readEntity(Cursor cursor, int offset) {
        // Each column sits at offset plus its Property ordinal. With offset 0 the picture is
        // column 1; if the entity's columns start at column 5 of a wider row, the picture is
        // column 6. Text columns are checked with isNull first, while ORDER_NUM is read directly
        // because the schema forbids NULL there.
        BannerEntity entity = new BannerEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // picture
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // linkUrl
            cursor.getInt(offset + 3), // orderNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BannerEntity entity, int offset) {
        // Refills an existing instance in place, reading the same column positions as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPicture(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLinkUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderNum(cursor.getInt(offset + 3));
        entity.setSchoolId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * The row id that SQLite returns is discarded, so a freshly inserted BannerEntity carries no
     * database identity.
     */
    @Override
    public final Void updateKeyAfterInsert(BannerEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(BannerEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BannerEntity entity) {
        // Every entity counts as keyless; its id field is ordinary data here, not a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
