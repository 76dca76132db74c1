/*
 * Maps RankFrequencyEntity objects to rows of the thirteen-column RANK_FREQUENCY_ENTITY table and
 * back, for greenDAO. createTable declares the schema with ID unique. The bindValues overloads
 * copy an entity into statement positions 1 to 13, and the readEntity pair rebuilds or refreshes
 * one from cursor indices offset to offset + 12. Strings are nullable and NULL-checked; the five
 * int fields are NOT NULL columns that are bound and read directly, and isTime is stored as the
 * integer 1 or 0. Properties ordinals, the column list, bind positions and cursor offsets must all
 * keep one order. The entity has no key, so the key methods return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.RankFrequencyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RANK_FREQUENCY_ENTITY".
*/
public class RankFrequencyEntityDao extends AbstractDao<RankFrequencyEntity, Void> {

    /**
     * Equal to the name quoted in the SQL strings, which do not refer to this constant.
     */
    public static final String TABLENAME = "RANK_FREQUENCY_ENTITY";

    /**
     * Properties of entity RankFrequencyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 12 match the CREATE TABLE order. A statement binds at ordinal + 1 and a
         * cursor reads at offset + ordinal, so IsTime at 12 binds at position 13.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property PeriodNum = new Property(1, int.class, "periodNum", false, "PERIOD_NUM");
        public final static Property WeekSetId = new Property(2, String.class, "weekSetId", false, "WEEK_SET_ID");
        public final static Property GenerateDate = new Property(3, String.class, "generateDate", false, "GENERATE_DATE");
        public final static Property TermId = new Property(4, String.class, "termId", false, "TERM_ID");
        public final static Property SchoolId = new Property(5, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property RankType = new Property(6, int.class, "rankType", false, "RANK_TYPE");
        public final static Property WeekNo = new Property(7, int.class, "weekNo", false, "WEEK_NO");
        public final static Property Month = new Property(8, int.class, "month", false, "MONTH");
        public final static Property FrequencyType = new Property(9, int.class, "frequencyType", false, "FREQUENCY_TYPE");
        public final static Property Kssj = new Property(10, String.class, "kssj", false, "KSSJ");
        public final static Property Jssj = new Property(11, String.class, "jssj", false, "JSSJ");
        /**
         * boolean.class maps to an INTEGER NOT NULL column holding 1 for true and 0 for false.
         */
        public final static Property IsTime = new Property(12, boolean.class, "isTime", false, "IS_TIME");
    }


    public RankFrequencyEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RankFrequencyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag guards the CREATE; the trailing space separates IF NOT EXISTS from the quoted
        // name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on ID makes a plain insert of a duplicate ID fail, while INSERT OR REPLACE
        // deletes the older row; NULL IDs do not conflict in SQLite. The six NOT NULL columns mean
        // every row carries the five ints and the flag.
        db.execSQL("CREATE TABLE " + constraint + "\"RANK_FREQUENCY_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: id
                "\"PERIOD_NUM\" INTEGER NOT NULL ," + // 1: periodNum
                "\"WEEK_SET_ID\" TEXT," + // 2: weekSetId
                "\"GENERATE_DATE\" TEXT," + // 3: generateDate
                "\"TERM_ID\" TEXT," + // 4: termId
                "\"SCHOOL_ID\" TEXT," + // 5: schoolId
                "\"RANK_TYPE\" INTEGER NOT NULL ," + // 6: rankType
                "\"WEEK_NO\" INTEGER NOT NULL ," + // 7: weekNo
                "\"MONTH\" INTEGER NOT NULL ," + // 8: month
                "\"FREQUENCY_TYPE\" INTEGER NOT NULL ," + // 9: frequencyType
                "\"KSSJ\" TEXT," + // 10: kssj
                "\"JSSJ\" TEXT," + // 11: jssj
                "\"IS_TIME\" INTEGER NOT NULL );"); // 12: isTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RANK_FREQUENCY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RankFrequencyEntity entity) {
        // Clearing first matters because the statement is reused: a null string skips its bind and
        // must become NULL, not the prior entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Int fields bind unconditionally because their columns are NOT NULL; bindLong widens the
        // int.
        stmt.bindLong(2, entity.getPeriodNum());
 
        String weekSetId = entity.getWeekSetId();
        if (weekSetId != null) {
            stmt.bindString(3, weekSetId);
        }
 
        String generateDate = entity.getGenerateDate();
        if (generateDate != null) {
            stmt.bindString(4, generateDate);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(5, termId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
        // Positions 7 to 10 hold rankType, weekNo, month and frequencyType, which are ordinals 6
        // to 9 plus one.
        stmt.bindLong(7, entity.getRankType());
        stmt.bindLong(8, entity.getWeekNo());
        stmt.bindLong(9, entity.getMonth());
        stmt.bindLong(10, entity.getFrequencyType());
 
        String kssj = entity.getKssj();
        if (kssj != null) {
            stmt.bindString(11, kssj);
        }
 
        String jssj = entity.getJssj();
        if (jssj != null) {
            stmt.bindString(12, jssj);
        }
        // The boolean becomes 1L or 0L, since SQLite has no boolean type; readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(13, entity.getIsTime() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RankFrequencyEntity entity) {
        // Same mapping for an Android SQLiteStatement; the two overloads must stay identical.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getPeriodNum());
 
        String weekSetId = entity.getWeekSetId();
        if (weekSetId != null) {
            stmt.bindString(3, weekSetId);
        }
 
        String generateDate = entity.getGenerateDate();
        if (generateDate != null) {
            stmt.bindString(4, generateDate);
        }
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(5, termId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(6, schoolId);
        }
        stmt.bindLong(7, entity.getRankType());
        stmt.bindLong(8, entity.getWeekNo());
        stmt.bindLong(9, entity.getMonth());
        stmt.bindLong(10, entity.getFrequencyType());
 
        String kssj = entity.getKssj();
        if (kssj != null) {
            stmt.bindString(11, kssj);
        }
 
        String jssj = entity.getJssj();
        if (jssj != null) {
            stmt.bindString(12, jssj);
        }
        stmt.bindLong(13, entity.getIsTime() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }    

    @Override
    public RankFrequencyEntity readEntity(Cursor cursor, int offset) {
        // Column i is read from cursor index offset + i; with offset 0, periodNum comes from index
        // 1 and isTime from index 12. Strings are NULL-checked, and ints use getInt directly on
        // their NOT NULL columns. isTime counts any non-zero short as true, so a stored 1 reads
        // back as true and 0 as false.
        RankFrequencyEntity entity = new RankFrequencyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // periodNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // weekSetId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // generateDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // termId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // schoolId
            cursor.getInt(offset + 6), // rankType
            cursor.getInt(offset + 7), // weekNo
            cursor.getInt(offset + 8), // month
            cursor.getInt(offset + 9), // frequencyType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // kssj
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // jssj
            cursor.getShort(offset + 12) != 0 // isTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RankFrequencyEntity entity, int offset) {
        // Refreshes an existing instance with the same offsets, NULL handling and boolean rule as
        // the constructor path, so a NULL string column clears its field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPeriodNum(cursor.getInt(offset + 1));
        entity.setWeekSetId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGenerateDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTermId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSchoolId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRankType(cursor.getInt(offset + 6));
        entity.setWeekNo(cursor.getInt(offset + 7));
        entity.setMonth(cursor.getInt(offset + 8));
        entity.setFrequencyType(cursor.getInt(offset + 9));
        entity.setKssj(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setJssj(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // getShort != 0 treats any non-zero stored value as true.
        entity.setIsTime(cursor.getShort(offset + 12) != 0);
     }
    
    @Override
    public final Void updateKeyAfterInsert(RankFrequencyEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(RankFrequencyEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(RankFrequencyEntity entity) {
        // No entity carries a key, consistent with getKey returning null and updateKeyAfterInsert
        // ignoring rowId.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
