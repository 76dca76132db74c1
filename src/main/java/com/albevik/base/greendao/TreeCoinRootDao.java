/*
 * Maps TreeCoinRoot objects to TREE_COIN_ROOT rows for greenDAO: one nullable text STUDENT_ID and
 * two NOT NULL integer counters, with no primary key and no index. The bindValues overloads write
 * the three fields by position, and readEntity reads them back from the same positions.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TreeCoinRoot;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TREE_COIN_ROOT".
*/
public class TreeCoinRootDao extends AbstractDao<TreeCoinRoot, Void> {

    public static final String TABLENAME = "TREE_COIN_ROOT";

    /**
     * Properties of entity TreeCoinRoot.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property StudentId = new Property(0, String.class, "studentId", false, "STUDENT_ID");
        public final static Property CoinCount = new Property(1, int.class, "coinCount", false, "COIN_COUNT");
        public final static Property Level = new Property(2, int.class, "level", false, "LEVEL");
    }


    public TreeCoinRootDao(DaoConfig config) {
        super(config);
    }
    
    public TreeCoinRootDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No uniqueness rule is declared, so the schema itself allows several rows with the same
        // STUDENT_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"TREE_COIN_ROOT\" (" + //
                "\"STUDENT_ID\" TEXT," + // 0: studentId
                "\"COIN_COUNT\" INTEGER NOT NULL ," + // 1: coinCount
                "\"LEVEL\" INTEGER NOT NULL );"); // 2: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TREE_COIN_ROOT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TreeCoinRoot entity) {
        // Clearing lets a null studentId reach the statement as NULL instead of a previously bound
        // value.
        stmt.clearBindings();
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(1, studentId);
        }
        // The int counters are always bound, widened to long, so they never leave a parameter NULL
        // and the NOT NULL columns are satisfied.
        stmt.bindLong(2, entity.getCoinCount());
        stmt.bindLong(3, entity.getLevel());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TreeCoinRoot entity) {
        stmt.clearBindings();
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(1, studentId);
        }
        // Same layout as above: studentId at parameter 1, coinCount at 2 and level at 3.
        stmt.bindLong(2, entity.getCoinCount());
        stmt.bindLong(3, entity.getLevel());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TreeCoinRoot readEntity(Cursor cursor, int offset) {
        // Only studentId is null-checked; the counters come from NOT NULL columns and are read
        // straight with getInt.
        TreeCoinRoot entity = new TreeCoinRoot( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // studentId
            cursor.getInt(offset + 1), // coinCount
            cursor.getInt(offset + 2) // level
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TreeCoinRoot entity, int offset) {
        entity.setStudentId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // With offset 2 in a joined row, coinCount is read from column 3 and level from column 4.
        entity.setCoinCount(cursor.getInt(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
     }
    
    @Override
    public final Void updateKeyAfterInsert(TreeCoinRoot entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(TreeCoinRoot entity) {
        return null;
    }

    @Override
    public boolean hasKey(TreeCoinRoot entity) {
        // False for every object, since there is no key column to hold one.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
