/*
 * Maps TreeLevelEntity objects to TREE_LEVEL_ENTITY rows for greenDAO, mixing nullable text, NOT
 * NULL integers and a NOT NULL REAL, with no primary key and a unique index on (ID, SCHOOL_ID).
 * Each column sits at one fixed position shared by the Properties ordinals, createTable, both
 * bindValues overloads and both readEntity overloads. Text and numeric columns must therefore
 * interleave the same way everywhere. Primitive fields are always written, while string fields are
 * written only when non-null.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TreeLevelEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TREE_LEVEL_ENTITY".
*/
public class TreeLevelEntityDao extends AbstractDao<TreeLevelEntity, Void> {

    public static final String TABLENAME = "TREE_LEVEL_ENTITY";

    /**
     * Properties of entity TreeLevelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property TreeType = new Property(2, int.class, "treeType", false, "TREE_TYPE");
        public final static Property LevelCount = new Property(3, int.class, "levelCount", false, "LEVEL_COUNT");
        public final static Property LevelIcon = new Property(4, String.class, "levelIcon", false, "LEVEL_ICON");
        /**
         * The double property maps to a REAL column; it is bound with bindDouble and read with
         * getDouble.
         */
        public final static Property StartScore = new Property(5, double.class, "startScore", false, "START_SCORE");
        public final static Property SchoolId = new Property(6, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public TreeLevelEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TreeLevelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This prefix applies to the index as well, so with ifNotExists true the call can be
        // repeated.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // After the table is created, the unique index rejects a row whose ID and SCHOOL_ID equal
        // those of a stored row. Rows with a null in either column are not blocked, since SQLite
        // counts NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"TREE_LEVEL_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TREE_TYPE\" INTEGER NOT NULL ," + // 2: treeType
                "\"LEVEL_COUNT\" INTEGER NOT NULL ," + // 3: levelCount
                "\"LEVEL_ICON\" TEXT," + // 4: levelIcon
                "\"START_SCORE\" REAL NOT NULL ," + // 5: startScore
                "\"SCHOOL_ID\" TEXT);"); // 6: schoolId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TREE_LEVEL_ENTITY_ID_SCHOOL_ID ON \"TREE_LEVEL_ENTITY\"" +
                " (\"ID\" ASC,\"SCHOOL_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TREE_LEVEL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TreeLevelEntity entity) {
        // Cleared first so that skipped nulls for id, name, levelIcon or schoolId bind as NULL
        // rather than leftovers from an earlier use of the statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Parameters are ordinal + 1: treeType, ordinal 2, goes to 3, and levelCount, ordinal 3,
        // goes to 4. Both are always bound, which suits their NOT NULL columns.
        stmt.bindLong(3, entity.getTreeType());
        stmt.bindLong(4, entity.getLevelCount());
 
        String levelIcon = entity.getLevelIcon();
        if (levelIcon != null) {
            stmt.bindString(5, levelIcon);
        }
        // startScore, ordinal 5, goes to parameter 6 as a double.
        stmt.bindDouble(6, entity.getStartScore());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            // schoolId is last, at ordinal 6 and parameter 7.
            stmt.bindString(7, schoolId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TreeLevelEntity entity) {
        // Same parameter layout as the DatabaseStatement overload; the two must change together.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getTreeType());
        stmt.bindLong(4, entity.getLevelCount());
 
        String levelIcon = entity.getLevelIcon();
        if (levelIcon != null) {
            stmt.bindString(5, levelIcon);
        }
        stmt.bindDouble(6, entity.getStartScore());
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TreeLevelEntity readEntity(Cursor cursor, int offset) {
        // Text columns are null-checked, while the numeric columns are NOT NULL in the schema and
        // read directly. With offset 0, levelIcon comes from column 4 and startScore from column
        // 5.
        TreeLevelEntity entity = new TreeLevelEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // treeType
            cursor.getInt(offset + 3), // levelCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // levelIcon
            cursor.getDouble(offset + 5), // startScore
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TreeLevelEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTreeType(cursor.getInt(offset + 2));
        entity.setLevelCount(cursor.getInt(offset + 3));
        entity.setLevelIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The refill order matches the constructor form position by position.
        entity.setStartScore(cursor.getDouble(offset + 5));
        entity.setSchoolId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public final Void updateKeyAfterInsert(TreeLevelEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(TreeLevelEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(TreeLevelEntity entity) {
        // Always false: the Void key type leaves no key value for any entity.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
