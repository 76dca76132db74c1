/*
 * Maps AddressBookEntity objects to rows of the ADDRESS_BOOK_ENTITY SQLite table through the
 * greenDAO base DAO. createTable and dropTable manage the schema, bindValues writes the eight
 * fields into an insert or update statement, and the two readEntity methods read them back from a
 * cursor. Every step relies on one column order, fixed by the Properties ordinals: ordinal n is
 * statement parameter n+1 and cursor column offset+n. The entity has no key column, so the key
 * methods return null or false, and rows are told apart only by the unique index on ID and
 * CLASS_ID.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.AddressBookEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ADDRESS_BOOK_ENTITY".
*/
public class AddressBookEntityDao extends AbstractDao<AddressBookEntity, Void> {

    public static final String TABLENAME = "ADDRESS_BOOK_ENTITY";

    /**
     * Properties of entity AddressBookEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 7 must match the column order in createTable, the bind indexes (ordinal
         * plus one) and the cursor offsets in readEntity; the false argument marks each property
         * as not a primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property UserType = new Property(2, int.class, "userType", false, "USER_TYPE");
        public final static Property Gender = new Property(3, int.class, "gender", false, "GENDER");
        public final static Property Photo = new Property(4, String.class, "photo", false, "PHOTO");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property PhoneNumber = new Property(6, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property ClassId = new Property(7, String.class, "classId", false, "CLASS_ID");
    }


    public AddressBookEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AddressBookEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement, so with ifNotExists neither the table
        // nor the index creation fails when the schema already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_TYPE and GENDER are NOT NULL because their properties are int. The unique index
        // created next lets one ID repeat under different class ids: ("7","A") and ("7","B") can
        // coexist, while a second ("7","A") is rejected. SQLite treats NULLs as distinct in a
        // unique index, so rows with a null ID or CLASS_ID never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS_BOOK_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 2: userType
                "\"GENDER\" INTEGER NOT NULL ," + // 3: gender
                "\"PHOTO\" TEXT," + // 4: photo
                "\"REMARK\" TEXT," + // 5: remark
                "\"PHONE_NUMBER\" TEXT," + // 6: phoneNumber
                "\"CLASS_ID\" TEXT);"); // 7: classId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ADDRESS_BOOK_ENTITY_ID_CLASS_ID ON \"ADDRESS_BOOK_ENTITY\"" +
                " (\"ID\" ASC,\"CLASS_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS_BOOK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AddressBookEntity entity) {
        // Null fields are skipped rather than bound, so clearing first leaves their parameters
        // NULL. Without it, a reused statement would keep the previous entity's value for a null
        // name or photo.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // The int fields are bound unconditionally, which matches their NOT NULL columns; a zero
        // userType is stored as 0, not NULL.
        stmt.bindLong(3, entity.getUserType());
        stmt.bindLong(4, entity.getGender());
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(5, photo);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(8, classId);
        }
    }

    /**
     * Binds the same values for a plain Android SQLiteStatement. Both overloads must keep
     * identical indexes, or rows would differ depending on which statement type writes them.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AddressBookEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getUserType());
        stmt.bindLong(4, entity.getGender());
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(5, photo);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(8, classId);
        }
    }

    /**
     * There is no key column, so there is never a key to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * offset is the cursor column where this entity's columns start, 0 for a plain query. Each
     * text column is checked with isNull so that a stored NULL becomes a null field, while the NOT
     * NULL int columns are read directly.
     */
    @Override
    public AddressBookEntity readEntity(Cursor cursor, int offset) {
        AddressBookEntity entity = new AddressBookEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // userType
            cursor.getInt(offset + 3), // gender
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // photo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phoneNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // classId
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance with the same column mapping as the constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, AddressBookEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserType(cursor.getInt(offset + 2));
        entity.setGender(cursor.getInt(offset + 3));
        entity.setPhoto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoneNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClassId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * The SQLite row id produced by the insert is discarded, because there is no key property to
     * store it in.
     */
    @Override
    public final Void updateKeyAfterInsert(AddressBookEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(AddressBookEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(AddressBookEntity entity) {
        return false;
    }

    /**
     * Returns true, which marks instances as updatable in place, as the three-argument readEntity
     * does.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
