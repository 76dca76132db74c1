/*
 * Maps WeekEntity objects to rows of the WEEK_ENTITY SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues writes the five fields into a statement
 * by parameter position, and readEntity reads them back by cursor column, both in the order fixed
 * by Properties. The table has no primary key, so the key type is Void and the key methods return
 * nothing. _queryTermEntity_WeekList serves TermEntity's week list, building its query once and
 * reusing it on every later call.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.WeekEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "WEEK_ENTITY".
*/
public class WeekEntityDao extends AbstractDao<WeekEntity, Void> {

    public static final String TABLENAME = "WEEK_ENTITY";

    /**
     * Properties of entity WeekEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are column positions. bindValues uses them plus one, since SQL
         * parameters count from 1, and readEntity uses them plus the cursor offset.
         */
        public final static Property TermId = new Property(0, String.class, "termId", false, "TERM_ID");
        public final static Property Id = new Property(1, String.class, "Id", false, "ID");
        public final static Property WeekNumber = new Property(2, int.class, "WeekNumber", false, "WEEK_NUMBER");
        public final static Property BeginTime = new Property(3, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(4, String.class, "EndTime", false, "END_TIME");
    }

    /**
     * Built lazily on the first call to _queryTermEntity_WeekList and reused afterwards; the build
     * is guarded by synchronizing on this DAO.
     */
    private Query<WeekEntity> termEntity_WeekListQuery;

    public WeekEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WeekEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements get IF NOT EXISTS, so
        // running this on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // WEEK_NUMBER is the only NOT NULL column. The unique index on (TERM_ID, ID) allows one
        // row per id within a term. SQLite counts nulls as distinct, so rows with a null in either
        // column are not held to that rule.
        db.execSQL("CREATE TABLE " + constraint + "\"WEEK_ENTITY\" (" + //
                "\"TERM_ID\" TEXT," + // 0: termId
                "\"ID\" TEXT," + // 1: Id
                "\"WEEK_NUMBER\" INTEGER NOT NULL ," + // 2: WeekNumber
                "\"BEGIN_TIME\" TEXT," + // 3: BeginTime
                "\"END_TIME\" TEXT);"); // 4: EndTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WEEK_ENTITY_TERM_ID_ID ON \"WEEK_ENTITY\"" +
                " (\"TERM_ID\" ASC,\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEEK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WeekEntity entity) {
        // The statement is reused across entities. Clearing it first makes a null field bind as
        // SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(1, termId);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }
        // Week number is a primitive int and is always bound, matching the NOT NULL column.
        stmt.bindLong(3, entity.getWeekNumber());
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(4, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(5, EndTime);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android statement type.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, WeekEntity entity) {
        stmt.clearBindings();
 
        String termId = entity.getTermId();
        if (termId != null) {
            stmt.bindString(1, termId);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }
        stmt.bindLong(3, entity.getWeekNumber());
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(4, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(5, EndTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public WeekEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 0 WEEK_NUMBER is column 2.
        // Nullable text columns are checked with isNull first and come back as null.
        WeekEntity entity = new WeekEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // termId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
            cursor.getInt(offset + 2), // WeekNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // BeginTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // EndTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeekEntity entity, int offset) {
        entity.setTermId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeekNumber(cursor.getInt(offset + 2));
        entity.setBeginTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Void updateKeyAfterInsert(WeekEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(WeekEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(WeekEntity entity) {
        // Returning false tells AbstractDao that no entity of this type carries a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "weekList" to-many relationship of TermEntity. */
    public List<WeekEntity> _queryTermEntity_WeekList(String termId) {
        // Only the one-time build is synchronized; after that, the shared query is copied per
        // thread below.
        synchronized (this) {
            if (termEntity_WeekListQuery == null) {
                QueryBuilder<WeekEntity> queryBuilder = queryBuilder();
                // The TermId value here is query parameter 0, which is filled in on each call
                // below.
                queryBuilder.where(Properties.TermId.eq(null));
                // Results are sorted by week number ascending; T is the table alias that
                // greenDAO's query builder gives the table.
                queryBuilder.orderRaw("T.'WEEK_NUMBER' ASC");
                termEntity_WeekListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb other threads using the shared query.
        Query<WeekEntity> query = termEntity_WeekListQuery.forCurrentThread();
        query.setParameter(0, termId);
        return query.list();
    }

}
