/*
 * Maps ClassTreeScoreEntity objects to CLASS_TREE_SCORE_ENTITY through greenDAO, with no primary
 * key (Void key). Its eight columns mix nullable TEXT fields with three NOT NULL numeric ones: jf
 * as REAL, and progress and level as INTEGER, which the entity holds as primitives. The bindValues
 * overloads write fields into parameters 1 to 8, and the readEntity overloads read columns offset
 * to offset+7, both in the column order of createTable. Text fields round-trip null as NULL;
 * numeric fields always carry a value.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ClassTreeScoreEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CLASS_TREE_SCORE_ENTITY".
*/
public class ClassTreeScoreEntityDao extends AbstractDao<ClassTreeScoreEntity, Void> {

    public static final String TABLENAME = "CLASS_TREE_SCORE_ENTITY";

    /**
     * Properties of entity ClassTreeScoreEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * An ordinal gives the column's position, so Jf with ordinal 3 is read at offset+3 and
         * bound as parameter 4. The double.class and int.class type arguments match the entity's
         * primitive fields.
         */
        public final static Property BJId = new Property(0, String.class, "BJId", false, "BJID");
        public final static Property Ssxx = new Property(1, String.class, "ssxx", false, "SSXX");
        public final static Property Ssxq = new Property(2, String.class, "ssxq", false, "SSXQ");
        public final static Property Jf = new Property(3, double.class, "jf", false, "JF");
        public final static Property Progress = new Property(4, int.class, "progress", false, "PROGRESS");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property TreePath = new Property(6, String.class, "treePath", false, "TREE_PATH");
        public final static Property TreeBgPath = new Property(7, String.class, "treeBgPath", false, "TREE_BG_PATH");
    }


    public ClassTreeScoreEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ClassTreeScoreEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, making the call harmless when the table is already
        // present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // JF, PROGRESS and LEVEL carry NOT NULL because the DAO always binds them from primitives;
        // an insert from other SQL that leaves one of them out is rejected by the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_TREE_SCORE_ENTITY\" (" + //
                "\"BJID\" TEXT," + // 0: BJId
                "\"SSXX\" TEXT," + // 1: ssxx
                "\"SSXQ\" TEXT," + // 2: ssxq
                "\"JF\" REAL NOT NULL ," + // 3: jf
                "\"PROGRESS\" INTEGER NOT NULL ," + // 4: progress
                "\"LEVEL\" INTEGER NOT NULL ," + // 5: level
                "\"TREE_PATH\" TEXT," + // 6: treePath
                "\"TREE_BG_PATH\" TEXT);"); // 7: treeBgPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_TREE_SCORE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ClassTreeScoreEntity entity) {
        // Parameters keep their values between executions of a prepared statement, so clearing
        // first makes each skipped null text field store NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
 
        String BJId = entity.getBJId();
        if (BJId != null) {
            // A null BJId is simply not bound, leaving parameter 1 as NULL.
            stmt.bindString(1, BJId);
        }
 
        String ssxx = entity.getSsxx();
        if (ssxx != null) {
            stmt.bindString(2, ssxx);
        }
 
        String ssxq = entity.getSsxq();
        if (ssxq != null) {
            stmt.bindString(3, ssxq);
        }
        // Primitives cannot be null, so these three are bound with no check: a field still at its
        // default of 0.0 or 0 is stored as 0, never as NULL.
        stmt.bindDouble(4, entity.getJf());
        // bindLong takes a long, so the int progress and level widen without loss, and getInt
        // returns the same value on the way back.
        stmt.bindLong(5, entity.getProgress());
        stmt.bindLong(6, entity.getLevel());
 
        String treePath = entity.getTreePath();
        if (treePath != null) {
            stmt.bindString(7, treePath);
        }
 
        String treeBgPath = entity.getTreeBgPath();
        if (treeBgPath != null) {
            stmt.bindString(8, treeBgPath);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ClassTreeScoreEntity entity) {
        // Mirrors the DatabaseStatement overload on Android's SQLiteStatement; both must bind
        // fields 1 to 8 identically.
        stmt.clearBindings();
 
        String BJId = entity.getBJId();
        if (BJId != null) {
            stmt.bindString(1, BJId);
        }
 
        String ssxx = entity.getSsxx();
        if (ssxx != null) {
            stmt.bindString(2, ssxx);
        }
 
        String ssxq = entity.getSsxq();
        if (ssxq != null) {
            stmt.bindString(3, ssxq);
        }
        stmt.bindDouble(4, entity.getJf());
        stmt.bindLong(5, entity.getProgress());
        stmt.bindLong(6, entity.getLevel());
 
        String treePath = entity.getTreePath();
        if (treePath != null) {
            stmt.bindString(7, treePath);
        }
 
        String treeBgPath = entity.getTreeBgPath();
        if (treeBgPath != null) {
            stmt.bindString(8, treeBgPath);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ClassTreeScoreEntity readEntity(Cursor cursor, int offset) {
        // The numeric columns are read without an isNull check, relying on their NOT NULL
        // constraints, while the text columns still map NULL to null. For offset 2 this reads row
        // columns 2 to 9, with jf taken from column 5.
        ClassTreeScoreEntity entity = new ClassTreeScoreEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // BJId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ssxx
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ssxq
            cursor.getDouble(offset + 3), // jf
            cursor.getInt(offset + 4), // progress
            cursor.getInt(offset + 5), // level
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // treePath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // treeBgPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClassTreeScoreEntity entity, int offset) {
        // Refreshes an existing instance through its setters, using the same offsets as the
        // constructor-based overload.
        entity.setBJId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSsxx(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSsxq(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJf(cursor.getDouble(offset + 3));
        entity.setProgress(cursor.getInt(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setTreePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTreeBgPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    public final Void updateKeyAfterInsert(ClassTreeScoreEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(ClassTreeScoreEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ClassTreeScoreEntity entity) {
        // With no key reported, greenDAO's save always inserts, so saving the same entity twice
        // stores two rows.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
