/*
 * Maps AwardLevel objects to the AWARD_LEVEL table, which has two optional text columns, a REAL
 * score and an INTEGER member type, with a unique index across ID, SCHOOL_ID and MEMBER_TYPE.
 * Writes go through bindValues at parameter ordinal+1 and reads through readEntity at cursor
 * column offset+ordinal. The Properties ordinals, the CREATE statement and both directions must
 * therefore keep one column order. No key column exists, so the key methods return null or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.AwardLevel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AWARD_LEVEL".
*/
public class AwardLevelDao extends AbstractDao<AwardLevel, Void> {

    public static final String TABLENAME = "AWARD_LEVEL";

    /**
     * Properties of entity AwardLevel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        /**
         * The column name is LEVAE_NAME exactly as spelled here, so query conditions built from
         * this property hit that column.
         */
        public final static Property LevaeName = new Property(1, String.class, "levaeName", false, "LEVAE_NAME");
        /**
         * A double property stored in a REAL NOT NULL column, bound with bindDouble and read with
         * getDouble.
         */
        public final static Property Score = new Property(2, double.class, "score", false, "SCORE");
        public final static Property SchoolId = new Property(3, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property MemberType = new Property(4, int.class, "memberType", false, "MEMBER_TYPE");
    }


    public AwardLevelDao(DaoConfig config) {
        super(config);
    }
    
    public AwardLevelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index created next allows one level id per school and member type.
        // ("L1","S1",1) and ("L1","S1",2) coexist, while a second ("L1","S1",1) is rejected. NULL
        // ids or school ids never collide, since SQLite treats NULLs as distinct in the index.
        db.execSQL("CREATE TABLE " + constraint + "\"AWARD_LEVEL\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"LEVAE_NAME\" TEXT," + // 1: levaeName
                "\"SCORE\" REAL NOT NULL ," + // 2: score
                "\"SCHOOL_ID\" TEXT," + // 3: schoolId
                "\"MEMBER_TYPE\" INTEGER NOT NULL );"); // 4: memberType
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_AWARD_LEVEL_ID_SCHOOL_ID_MEMBER_TYPE ON \"AWARD_LEVEL\"" +
                " (\"ID\" ASC,\"SCHOOL_ID\" ASC,\"MEMBER_TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AWARD_LEVEL\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AwardLevel entity) {
        // Null text fields are skipped rather than bound, so clearing first stores NULL for them
        // instead of the previous entity's values.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String levaeName = entity.getLevaeName();
        if (levaeName != null) {
            stmt.bindString(2, levaeName);
        }
        // score is bound on every write to fill the NOT NULL column; a score of 0.0 is stored as
        // 0.0.
        stmt.bindDouble(3, entity.getScore());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
        stmt.bindLong(5, entity.getMemberType());
    }

    /**
     * Same binding for a plain SQLiteStatement; indexes 1 to 5 must match the overload above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AwardLevel entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String levaeName = entity.getLevaeName();
        if (levaeName != null) {
            stmt.bindString(2, levaeName);
        }
        stmt.bindDouble(3, entity.getScore());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
        stmt.bindLong(5, entity.getMemberType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public AwardLevel readEntity(Cursor cursor, int offset) {
        // Reads from column offset onward. Text columns pass through isNull so that NULL becomes a
        // null field, while score and memberType are read directly because their columns are NOT
        // NULL.
        AwardLevel entity = new AwardLevel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // levaeName
            cursor.getDouble(offset + 2), // score
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // schoolId
            cursor.getInt(offset + 4) // memberType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AwardLevel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLevaeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScore(cursor.getDouble(offset + 2));
        entity.setSchoolId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemberType(cursor.getInt(offset + 4));
     }
    
    /**
     * The row id from the insert is discarded, since there is no key property to receive it.
     */
    @Override
    public final Void updateKeyAfterInsert(AwardLevel entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(AwardLevel entity) {
        return null;
    }

    @Override
    public boolean hasKey(AwardLevel entity) {
        return false;
    }

    /**
     * Returns true, marking instances as updatable in place through the three-argument readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
