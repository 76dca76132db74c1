/*
 * Maps OrgEntity objects to rows of the ORG_ENTITY SQLite table for greenDAO's AbstractDao,
 * converting between entity fields, statement parameters and cursor columns. A Properties ordinal
 * n is CREATE TABLE column n, bind index n+1 and cursor column offset+n, and all four places must
 * change together. ID is a UNIQUE column but not a primary key, so the key type is Void and every
 * key method reports no key. A lazily built, cached query lists rows with a given parent id, and
 * attachEntity gives managed entities this DAO's session.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.OrgEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "ORG_ENTITY".
*/
public class OrgEntityDao extends AbstractDao<OrgEntity, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ORG_ENTITY";

    /**
     * Properties of entity OrgEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal. The false fourth argument means Id is not
         * treated as the primary key, even though its column is UNIQUE.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property SchoolId = new Property(1, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        /**
         * The column the child-organisation query filters on.
         */
        public final static Property ParentId = new Property(3, String.class, "ParentId", false, "PARENT_ID");
        public final static Property Alias = new Property(4, String.class, "Alias", false, "ALIAS");
        public final static Property RXN = new Property(5, String.class, "RXN", false, "RXN");
        public final static Property GradeNumber = new Property(6, int.class, "GradeNumber", false, "GRADE_NUMBER");
        public final static Property Hierarchy = new Property(7, int.class, "Hierarchy", false, "HIERARCHY");
        public final static Property Number = new Property(8, int.class, "Number", false, "NUMBER");
        public final static Property AreaId = new Property(9, String.class, "areaId", false, "AREA_ID");
        public final static Property IsEnable = new Property(10, int.class, "isEnable", false, "IS_ENABLE");
        public final static Property IsDelete = new Property(11, int.class, "isDelete", false, "IS_DELETE");
        public final static Property Section = new Property(12, int.class, "section", false, "SECTION");
        public final static Property BZRID = new Property(13, String.class, "BZRID", false, "BZRID");
        public final static Property IsTest = new Property(14, int.class, "isTest", false, "IS_TEST");
    }

    /**
     * Null when the one-argument constructor was used. attachEntity passes it on to entities
     * unchanged.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to the child query and kept for later calls.
     */
    private Query<OrgEntity> orgEntity_ChidOrgListQuery;

    public OrgEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OrgEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE, so inserting a second row with the same non-null Id fails, while several
        // NULL Ids are allowed. The int fields are NOT NULL, and the String fields may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: Id
                "\"SCHOOL_ID\" TEXT," + // 1: schoolId
                "\"NAME\" TEXT," + // 2: Name
                "\"PARENT_ID\" TEXT," + // 3: ParentId
                "\"ALIAS\" TEXT," + // 4: Alias
                "\"RXN\" TEXT," + // 5: RXN
                "\"GRADE_NUMBER\" INTEGER NOT NULL ," + // 6: GradeNumber
                "\"HIERARCHY\" INTEGER NOT NULL ," + // 7: Hierarchy
                "\"NUMBER\" INTEGER NOT NULL ," + // 8: Number
                "\"AREA_ID\" TEXT," + // 9: areaId
                "\"IS_ENABLE\" INTEGER NOT NULL ," + // 10: isEnable
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 11: isDelete
                "\"SECTION\" INTEGER NOT NULL ," + // 12: section
                "\"BZRID\" TEXT," + // 13: BZRID
                "\"IS_TEST\" INTEGER NOT NULL );"); // 14: isTest
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OrgEntity entity) {
        // Null strings are skipped rather than bound, so clearing first makes them NULL. Without
        // it, a skipped index would keep the value bound for the previous entity on this reused
        // statement.
        stmt.clearBindings();
 
        // A null Id leaves column 1 NULL, which the UNIQUE constraint allows for several rows.
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(4, ParentId);
        }
 
        String Alias = entity.getAlias();
        if (Alias != null) {
            stmt.bindString(5, Alias);
        }
 
        String RXN = entity.getRXN();
        if (RXN != null) {
            stmt.bindString(6, RXN);
        }
        // The int fields are always bound, widened to long, matching their NOT NULL columns.
        stmt.bindLong(7, entity.getGradeNumber());
        stmt.bindLong(8, entity.getHierarchy());
        stmt.bindLong(9, entity.getNumber());
 
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(10, areaId);
        }
        stmt.bindLong(11, entity.getIsEnable());
        stmt.bindLong(12, entity.getIsDelete());
        stmt.bindLong(13, entity.getSection());
 
        String BZRID = entity.getBZRID();
        if (BZRID != null) {
            stmt.bindString(14, BZRID);
        }
        stmt.bindLong(15, entity.getIsTest());
    }

    /**
     * Same mapping for Android's SQLiteStatement. The indices must stay identical to the
     * DatabaseStatement overload.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrgEntity entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(4, ParentId);
        }
 
        String Alias = entity.getAlias();
        if (Alias != null) {
            stmt.bindString(5, Alias);
        }
 
        String RXN = entity.getRXN();
        if (RXN != null) {
            stmt.bindString(6, RXN);
        }
        stmt.bindLong(7, entity.getGradeNumber());
        stmt.bindLong(8, entity.getHierarchy());
        stmt.bindLong(9, entity.getNumber());
 
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(10, areaId);
        }
        stmt.bindLong(11, entity.getIsEnable());
        stmt.bindLong(12, entity.getIsDelete());
        stmt.bindLong(13, entity.getSection());
 
        String BZRID = entity.getBZRID();
        if (BZRID != null) {
            stmt.bindString(14, BZRID);
        }
        stmt.bindLong(15, entity.getIsTest());
    }

    @Override
    public final void attachEntity(OrgEntity entity) {
        // The superclass work runs first, then the entity receives the session kept by the
        // two-argument constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OrgEntity readEntity(Cursor cursor, int offset) {
        // The offset is the entity's first column in the cursor row. At offset 0, ID is column 0
        // and IS_TEST is column 14. The argument order must match the OrgEntity constructor.
        OrgEntity entity = new OrgEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // schoolId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ParentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Alias
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // RXN
            cursor.getInt(offset + 6), // GradeNumber
            cursor.getInt(offset + 7), // Hierarchy
            cursor.getInt(offset + 8), // Number
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // areaId
            cursor.getInt(offset + 10), // isEnable
            cursor.getInt(offset + 11), // isDelete
            cursor.getInt(offset + 12), // section
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // BZRID
            cursor.getInt(offset + 14) // isTest
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrgEntity entity, int offset) {
        // Overwrites every field of an existing instance from the same columns the constructor
        // path uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSchoolId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlias(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRXN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The integer columns are NOT NULL, so they are read without an isNull check.
        entity.setGradeNumber(cursor.getInt(offset + 6));
        entity.setHierarchy(cursor.getInt(offset + 7));
        entity.setNumber(cursor.getInt(offset + 8));
        entity.setAreaId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsEnable(cursor.getInt(offset + 10));
        entity.setIsDelete(cursor.getInt(offset + 11));
        entity.setSection(cursor.getInt(offset + 12));
        entity.setBZRID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsTest(cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(OrgEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OrgEntity entity) {
        // No field serves as the key, so there is nothing to return.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrgEntity entity) {
        // Always false, in line with getKey returning null.
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets existing entities be updated through this DAO.
        return true;
    }
    
    /** Internal query to resolve the "ChidOrgList" to-many relationship of OrgEntity. */
    public List<OrgEntity> _queryOrgEntity_ChidOrgList(String ParentId) {
        // The lock stops two threads from both building the query on the first concurrent call.
        synchronized (this) {
            if (orgEntity_ChidOrgListQuery == null) {
                QueryBuilder<OrgEntity> queryBuilder = queryBuilder();
                // null is only a placeholder that becomes parameter 0, which is filled in per call
                // below.
                queryBuilder.where(Properties.ParentId.eq(null));
                orgEntity_ChidOrgListQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps this thread's setParameter separate from other threads sharing
        // the cached query.
        Query<OrgEntity> query = orgEntity_ChidOrgListQuery.forCurrentThread();
        query.setParameter(0, ParentId);
        // Returns every row whose PARENT_ID equals the argument. No ordering is applied.
        return query.list();
    }

}
