/*
 * Maps TermYearEntity objects to rows of the TERM_YEAR_ENTITY table through greenDAO's
 * AbstractDao, but with no primary key: the key type is Void and every key method returns null or
 * false. The two bindValues overloads write rows and the readEntity pair reads them back, all
 * following the column order fixed in Properties. Key-based operations in the base class therefore
 * have no key to work with. The only declared constraint that singles out a row is the unique
 * SCHOOL_ID column, and the session passed in is not kept.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TermYearEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TERM_YEAR_ENTITY".
 */
public class TermYearEntityDao extends AbstractDao<TermYearEntity, Void> {


    public static final String TABLENAME = "TERM_YEAR_ENTITY";

    /**
     * Properties of entity TermYearEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property is flagged as primary key (the fourth argument is false throughout). Column
         * names equal property names except schoolId, which is stored as SCHOOL_ID.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property MC = new Property(1, String.class, "MC", false, "MC");
        public final static Property SSXN = new Property(2, String.class, "SSXN", false, "SSXN");
        public final static Property KSSJ = new Property(3, String.class, "KSSJ", false, "KSSJ");
        public final static Property JZSJ = new Property(4, String.class, "JZSJ", false, "JZSJ");
        public final static Property SFDQXN = new Property(5, String.class, "SFDQXN", false, "SFDQXN");
        /**
         * SJFL is the only int property and so the only NOT NULL column.
         */
        public final static Property SJFL = new Property(6, int.class, "SJFL", false, "SJFL");
        public final static Property SJGS = new Property(7, String.class, "SJGS", false, "SJGS");
        public final static Property SchoolId = new Property(8, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public TermYearEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TermYearEntityDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class; this DAO keeps no field for it and does not
        // override attachEntity.
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // SCHOOL_ID is declared UNIQUE, so a plain insert of a second row with the same non-null
        // schoolId fails with a constraint error. SQLite still lets several rows with NULL
        // schoolId coexist.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TERM_YEAR_ENTITY\" (" +
                "\"ID\" TEXT," + // 0: Id
                "\"MC\" TEXT," + // 1: MC
                "\"SSXN\" TEXT," + // 2: SSXN
                "\"KSSJ\" TEXT," + // 3: KSSJ
                "\"JZSJ\" TEXT," + // 4: JZSJ
                "\"SFDQXN\" TEXT," + // 5: SFDQXN
                "\"SJFL\" INTEGER NOT NULL ," + // 6: SJFL
                "\"SJGS\" TEXT," + // 7: SJGS
                "\"SCHOOL_ID\" TEXT UNIQUE );"); // 8: schoolId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Any IF EXISTS prefix is applied only when asked, so dropping a missing table without it
        // raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TERM_YEAR_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TermYearEntity entity) {
        // clearBindings turns every skipped null field into SQL NULL. The parameter index is
        // ordinal plus one; for example, schoolId with ordinal 8 binds to parameter 9.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String MC = entity.getMC();
        if (MC != null) {
            stmt.bindString(2, MC);
        }
 
        String SSXN = entity.getSSXN();
        if (SSXN != null) {
            stmt.bindString(3, SSXN);
        }
 
        String KSSJ = entity.getKSSJ();
        if (KSSJ != null) {
            stmt.bindString(4, KSSJ);
        }
 
        String JZSJ = entity.getJZSJ();
        if (JZSJ != null) {
            stmt.bindString(5, JZSJ);
        }
 
        String SFDQXN = entity.getSFDQXN();
        if (SFDQXN != null) {
            stmt.bindString(6, SFDQXN);
        }
        // SJFL is bound without a null check because it is a primitive int backing a NOT NULL
        // column.
        stmt.bindLong(7, entity.getSJFL());
 
        String SJGS = entity.getSJGS();
        if (SJGS != null) {
            stmt.bindString(8, SJGS);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(9, schoolId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TermYearEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must keep the
        // same parameter order.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String MC = entity.getMC();
        if (MC != null) {
            stmt.bindString(2, MC);
        }
 
        String SSXN = entity.getSSXN();
        if (SSXN != null) {
            stmt.bindString(3, SSXN);
        }
 
        String KSSJ = entity.getKSSJ();
        if (KSSJ != null) {
            stmt.bindString(4, KSSJ);
        }
 
        String JZSJ = entity.getJZSJ();
        if (JZSJ != null) {
            stmt.bindString(5, JZSJ);
        }
 
        String SFDQXN = entity.getSFDQXN();
        if (SFDQXN != null) {
            stmt.bindString(6, SFDQXN);
        }
        stmt.bindLong(7, entity.getSJFL());
 
        String SJGS = entity.getSJGS();
        if (SJGS != null) {
            stmt.bindString(8, SJGS);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(9, schoolId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the result is null for every row.
        return null;
    }

    @Override
    public TermYearEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. SJFL skips the isNull check because its column
        // is NOT NULL.
        TermYearEntity entity = new TermYearEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MC
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SSXN
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // KSSJ
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // JZSJ
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SFDQXN
            cursor.getInt(offset + 6), // SJFL
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SJGS
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // schoolId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TermYearEntity entity, int offset) {
        // Refills an existing instance in place, overwriting every field with the row's values or
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMC(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSSXN(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKSSJ(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJZSJ(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSFDQXN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSJFL(cursor.getInt(offset + 6));
        entity.setSJGS(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSchoolId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    public final Void updateKeyAfterInsert(TermYearEntity entity, long rowId) {
        // The row id SQLite assigned is discarded, because the entity has no field to hold it.
        return null;
    }

    @Override
    public Void getKey(TermYearEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(TermYearEntity entity) {
        // Returning false makes the base class treat every entity of this type as having no key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
