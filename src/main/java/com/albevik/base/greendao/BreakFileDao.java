/*
 * Maps BreakFile objects to and from the twelve-column BREAK_FILE table for greenDAO's
 * AbstractDao. Unlike the keyless tables, this one has an auto-increment Long key in the _id
 * column. bindValues leaves a null id unbound so SQLite assigns one, updateKeyAfterInsert copies
 * the new row id back into the entity, and getKey, hasKey and readKey let the base class find rows
 * by that id. Column order is set by the Properties ordinals and must agree with createTable, the
 * bind indices and the cursor offsets. Booleans are stored as the integers 1 and 0.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.BreakFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BREAK_FILE".
*/
public class BreakFileDao extends AbstractDao<BreakFile, Long> {

    public static final String TABLENAME = "BREAK_FILE";

    /**
     * Properties of entity BreakFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks this as the primary key; its column is named _id rather than ID, so
         * queries should take the name from this Property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property CompressPath = new Property(2, String.class, "compressPath", false, "COMPRESS_PATH");
        /**
         * MediaType, StarSeek, EndSeek and FileSize are primitives mapped to NOT NULL INTEGER
         * columns and bound unconditionally; a field never set is stored as 0.
         */
        public final static Property MediaType = new Property(3, int.class, "mediaType", false, "MEDIA_TYPE");
        public final static Property StarSeek = new Property(4, long.class, "starSeek", false, "STAR_SEEK");
        public final static Property EndSeek = new Property(5, long.class, "endSeek", false, "END_SEEK");
        public final static Property FileSize = new Property(6, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property FileKey = new Property(7, String.class, "fileKey", false, "FILE_KEY");
        public final static Property RomotePath = new Property(8, String.class, "romotePath", false, "ROMOTE_PATH");
        public final static Property FileServeAddress = new Property(9, String.class, "fileServeAddress", false, "FILE_SERVE_ADDRESS");
        public final static Property ServeAddress = new Property(10, String.class, "serveAddress", false, "SERVE_ADDRESS");
        /**
         * A Java boolean kept in an INTEGER NOT NULL column as 1 for true and 0 for false.
         */
        public final static Property IsComplete = new Property(11, boolean.class, "isComplete", false, "IS_COMPLETE");
    }


    public BreakFileDao(DaoConfig config) {
        super(config);
    }
    
    public BreakFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any it has used in this table, so an
        // id freed by a delete is not reused. The NOT NULL columns match the primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"BREAK_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"COMPRESS_PATH\" TEXT," + // 2: compressPath
                "\"MEDIA_TYPE\" INTEGER NOT NULL ," + // 3: mediaType
                "\"STAR_SEEK\" INTEGER NOT NULL ," + // 4: starSeek
                "\"END_SEEK\" INTEGER NOT NULL ," + // 5: endSeek
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 6: fileSize
                "\"FILE_KEY\" TEXT," + // 7: fileKey
                "\"ROMOTE_PATH\" TEXT," + // 8: romotePath
                "\"FILE_SERVE_ADDRESS\" TEXT," + // 9: fileServeAddress
                "\"SERVE_ADDRESS\" TEXT," + // 10: serveAddress
                "\"IS_COMPLETE\" INTEGER NOT NULL );"); // 11: isComplete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BREAK_FILE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BreakFile entity) {
        // Null fields are left unbound. Clearing first makes them NULL rather than leaving the
        // values bound for a previous entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // If id is null the parameter stays NULL, and inserting NULL into an INTEGER PRIMARY
            // KEY column makes SQLite choose the next id; a non-null id is written as given.
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(3, compressPath);
        }
        // The int media type widens to long for binding; the three long fields below are bound as
        // they are.
        stmt.bindLong(4, entity.getMediaType());
        stmt.bindLong(5, entity.getStarSeek());
        stmt.bindLong(6, entity.getEndSeek());
        stmt.bindLong(7, entity.getFileSize());
 
        String fileKey = entity.getFileKey();
        if (fileKey != null) {
            stmt.bindString(8, fileKey);
        }
 
        String romotePath = entity.getRomotePath();
        if (romotePath != null) {
            stmt.bindString(9, romotePath);
        }
 
        String fileServeAddress = entity.getFileServeAddress();
        if (fileServeAddress != null) {
            stmt.bindString(10, fileServeAddress);
        }
 
        String serveAddress = entity.getServeAddress();
        if (serveAddress != null) {
            stmt.bindString(11, serveAddress);
        }
        // For example, true binds 1 and false binds 0; readEntity turns any nonzero stored value
        // back into true.
        stmt.bindLong(12, entity.getIsComplete() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload but for a plain Android SQLiteStatement; the
     * indices in both must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BreakFile entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(3, compressPath);
        }
        stmt.bindLong(4, entity.getMediaType());
        stmt.bindLong(5, entity.getStarSeek());
        stmt.bindLong(6, entity.getEndSeek());
        stmt.bindLong(7, entity.getFileSize());
 
        String fileKey = entity.getFileKey();
        if (fileKey != null) {
            stmt.bindString(8, fileKey);
        }
 
        String romotePath = entity.getRomotePath();
        if (romotePath != null) {
            stmt.bindString(9, romotePath);
        }
 
        String fileServeAddress = entity.getFileServeAddress();
        if (fileServeAddress != null) {
            stmt.bindString(10, fileServeAddress);
        }
 
        String serveAddress = entity.getServeAddress();
        if (serveAddress != null) {
            stmt.bindString(11, serveAddress);
        }
        stmt.bindLong(12, entity.getIsComplete() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, giving null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BreakFile readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. With offset 0, fileKey is column 7 and
        // isComplete is column 11. The primitive columns skip the isNull check because the schema
        // forbids NULL there.
        BreakFile entity = new BreakFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // compressPath
            cursor.getInt(offset + 3), // mediaType
            cursor.getLong(offset + 4), // starSeek
            cursor.getLong(offset + 5), // endSeek
            cursor.getLong(offset + 6), // fileSize
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fileKey
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // romotePath
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fileServeAddress
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // serveAddress
            cursor.getShort(offset + 11) != 0 // isComplete
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BreakFile entity, int offset) {
        // Refills the given instance from the same positions, overwriting its id along with the
        // other fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompressPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMediaType(cursor.getInt(offset + 3));
        entity.setStarSeek(cursor.getLong(offset + 4));
        entity.setEndSeek(cursor.getLong(offset + 5));
        entity.setFileSize(cursor.getLong(offset + 6));
        entity.setFileKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRomotePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFileServeAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setServeAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsComplete(cursor.getShort(offset + 11) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(BreakFile entity, long rowId) {
        // rowId is the id SQLite assigned, so after an insert with a null id the entity holds its
        // new key. For example, the first insert into an empty table gives 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BreakFile entity) {
        // A null entity yields null rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BreakFile entity) {
        // An entity that has not been inserted yet (null id) reports no key; one inserted or
        // loaded through this DAO has its id set.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
