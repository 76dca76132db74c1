/*
 * Maps TermEntity objects to rows of the TERM_ENTITY table and back through greenDAO's
 * AbstractDao, keyed by a Long row id held in uniqueId. createTable and dropTable manage the
 * schema. The two bindValues overloads turn an entity into statement parameters, and readKey and
 * the readEntity pair turn cursor rows back into keys and entities. Properties fixes one column
 * order that the CREATE statement, the bind indexes and the cursor offsets all share, so all four
 * must change together. The session passed at construction is stored and handed to each entity in
 * attachEntity.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TermEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TERM_ENTITY".
 */
public class TermEntityDao extends AbstractDao<TermEntity, Long> {


    public static final String TABLENAME = "TERM_ENTITY";
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then hands null to the entity.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity TermEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal. bindValues uses ordinal plus one as
         * the parameter index, and readEntity reads column offset plus ordinal; for example,
         * SchoolId with ordinal 9 is bind parameter 10 and cursor column offset + 9. The true flag
         * marks uniqueId as the primary key, stored in column _id.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property Id = new Property(1, String.class, "Id", false, "ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        /**
         * Properties typed as Java int map to NOT NULL columns, because an int field cannot hold
         * null.
         */
        public final static Property WeekNumber = new Property(3, int.class, "WeekNumber", false, "WEEK_NUMBER");
        public final static Property BeginTime = new Property(4, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(5, String.class, "EndTime", false, "END_TIME");
        public final static Property IsCurrent = new Property(6, int.class, "IsCurrent", false, "IS_CURRENT");
        public final static Property TermYear = new Property(7, String.class, "termYear", false, "TERM_YEAR");
        public final static Property TermType = new Property(8, int.class, "termType", false, "TERM_TYPE");
        public final static Property SchoolId = new Property(9, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public TermEntityDao(DaoConfig config) {
        super(config);
    }

    public TermEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the same prefix goes on both the table and the index, so running
        // this against an existing schema changes nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The unique index on (ID, SCHOOL_ID) lets the same Id appear under different schools but
        // rejects a second row with the same pair. In SQLite, rows with NULL in either column do
        // not collide under this index.
        db.execSQL("CREATE TABLE " + constraint + "\"TERM_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"ID\" TEXT," + // 1: Id
                "\"NAME\" TEXT," + // 2: Name
                "\"WEEK_NUMBER\" INTEGER NOT NULL ," + // 3: WeekNumber
                "\"BEGIN_TIME\" TEXT," + // 4: BeginTime
                "\"END_TIME\" TEXT," + // 5: EndTime
                "\"IS_CURRENT\" INTEGER NOT NULL ," + // 6: IsCurrent
                "\"TERM_YEAR\" TEXT," + // 7: termYear
                "\"TERM_TYPE\" INTEGER NOT NULL ," + // 8: termType
                "\"SCHOOL_ID\" TEXT);"); // 9: schoolId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TERM_ENTITY_ID_DESC_SCHOOL_ID_DESC ON \"TERM_ENTITY\"" +
                " (\"ID\" DESC,\"SCHOOL_ID\" DESC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TERM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TermEntity entity) {
        // clearBindings resets every parameter to NULL. Each field skipped below for being null is
        // therefore written as SQL NULL, not as a value left from an earlier entity bound to the
        // same statement.
        stmt.clearBindings();

        Long uniqueId = entity.getUniqueId();
        // Leaving parameter 1 NULL on insert lets SQLite assign the next AUTOINCREMENT row id.
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }

        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
        // Primitive fields are bound without a null check, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getWeekNumber());

        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(5, BeginTime);
        }

        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(6, EndTime);
        }
        stmt.bindLong(7, entity.getIsCurrent());

        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(8, termYear);
        }
        stmt.bindLong(9, entity.getTermType());

        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(10, schoolId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TermEntity entity) {
        // Same mapping as the DatabaseStatement overload above, but for Android's SQLiteStatement;
        // both bodies must keep the same parameter order.
        stmt.clearBindings();

        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }

        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
        stmt.bindLong(4, entity.getWeekNumber());

        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(5, BeginTime);
        }

        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(6, EndTime);
        }
        stmt.bindLong(7, entity.getIsCurrent());
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(8, termYear);
        }
        stmt.bindLong(9, entity.getTermType());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(10, schoolId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TermEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which is the Properties ordinal order. offset
        // lets the entity's columns start partway into a wider row; with offset 3, for example,
        // Name is read from column 5. The isNull checks make NULL columns come back as null.
        TermEntity entity = new TermEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
                cursor.getInt(offset + 3), // WeekNumber
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BeginTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // EndTime
                cursor.getInt(offset + 6), // IsCurrent
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // termYear
                cursor.getInt(offset + 8), // termType
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // schoolId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TermEntity entity, int offset) {
        // Fills an existing instance in place and overwrites every field, setting a field to null
        // when its column is NULL.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeekNumber(cursor.getInt(offset + 3));
        entity.setBeginTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsCurrent(cursor.getInt(offset + 6));
        entity.setTermYear(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTermType(cursor.getInt(offset + 8));
        entity.setSchoolId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    public final Long updateKeyAfterInsert(TermEntity entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, the row id of the insert is the same value
        // as _id. Copying it into uniqueId keeps the entity matched to its new row.
        entity.setUniqueId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TermEntity entity) {
        // A null entity yields a null key instead of a dereference.
        if (entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TermEntity entity) {
        // An entity counts as keyed once uniqueId is set, either by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getUniqueId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public final void attachEntity(TermEntity entity) {
        // The base class attaches the entity first, and only then does the entity receive the
        // stored session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
