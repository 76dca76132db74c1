/*
 * Maps TeacherEntity objects to the TEACHER_ENTITY table, which has no primary key but has a
 * unique index over the pair (ID, SCHOOL_ID). createTable builds both the table and that index.
 * bindValues writes the ten fields as parameters 1 to 10, and the readEntity methods read them
 * back from offset through offset + 9. Properties, the table definition, the bind indices and the
 * cursor offsets share one column order. The key methods return null or false because the key type
 * is Void, so rows are found through column conditions.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TeacherEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEACHER_ENTITY".
*/
public class TeacherEntityDao extends AbstractDao<TeacherEntity, Void> {

    public static final String TABLENAME = "TEACHER_ENTITY";

    /**
     * Properties of entity TeacherEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is ordinal 0 but not a primary key (fourth argument false); its uniqueness comes only
         * from the combined index with SCHOOL_ID.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        /**
         * Sex, IsEnable, IsDelete and IsTest are ints stored in INTEGER NOT NULL columns, so they
         * are always bound and read without null checks.
         */
        public final static Property Sex = new Property(1, int.class, "sex", false, "SEX");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Picture = new Property(3, String.class, "picture", false, "PICTURE");
        public final static Property PhoneNumber = new Property(4, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Post = new Property(5, String.class, "post", false, "POST");
        public final static Property SchoolId = new Property(6, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property IsEnable = new Property(7, int.class, "isEnable", false, "IS_ENABLE");
        public final static Property IsDelete = new Property(8, int.class, "isDelete", false, "IS_DELETE");
        public final static Property IsTest = new Property(9, int.class, "isTest", false, "IS_TEST");
    }


    public TeacherEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TeacherEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same constraint string is reused for the index, so with ifNotExists true a repeated
        // call skips both the table and the index instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index lets the same ID appear under different SCHOOL_ID values, such as
        // teacher ID 7 in two schools, but a second row with the same ID and SCHOOL_ID fails to
        // insert. SQLite never treats rows where either value is NULL as duplicates.
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"SEX\" INTEGER NOT NULL ," + // 1: sex
                "\"NAME\" TEXT," + // 2: name
                "\"PICTURE\" TEXT," + // 3: picture
                "\"PHONE_NUMBER\" TEXT," + // 4: phoneNumber
                "\"POST\" TEXT," + // 5: post
                "\"SCHOOL_ID\" TEXT," + // 6: schoolId
                "\"IS_ENABLE\" INTEGER NOT NULL ," + // 7: isEnable
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 8: isDelete
                "\"IS_TEST\" INTEGER NOT NULL );"); // 9: isTest
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TEACHER_ENTITY_ID_SCHOOL_ID ON \"TEACHER_ENTITY\"" +
                " (\"ID\" ASC,\"SCHOOL_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes along with it, so the unique index needs no separate drop
        // here.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds the fields in column order, with ordinal n going to parameter n + 1; for example,
     * schoolId with ordinal 6 goes to parameter 7.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TeacherEntity entity) {
        // Clearing first leaves each null string field as NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id is left unbound and stored as NULL, and such a row is never counted as a
        // duplicate by the unique index.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getSex());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(4, picture);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(5, phoneNumber);
        }
 
        String post = entity.getPost();
        if (post != null) {
            stmt.bindString(6, post);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
        stmt.bindLong(8, entity.getIsEnable());
        stmt.bindLong(9, entity.getIsDelete());
        stmt.bindLong(10, entity.getIsTest());
    }

    /**
     * Must stay identical to the DatabaseStatement overload above; Android's
     * SQLiteStatement.bindString rejects null, hence the same checks.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TeacherEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getSex());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(4, picture);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(5, phoneNumber);
        }
 
        String post = entity.getPost();
        if (post != null) {
            stmt.bindString(6, post);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
        stmt.bindLong(8, entity.getIsEnable());
        stmt.bindLong(9, entity.getIsDelete());
        stmt.bindLong(10, entity.getIsTest());
    }

    /**
     * With a Void key there is nothing to read, so every row yields null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Passes the ten values positionally to TeacherEntity's constructor in column order. With
     * offset 0, for example, schoolId comes from column 6 and isTest from column 9; with offset 2
     * they come from columns 8 and 11.
     */
    @Override
    public TeacherEntity readEntity(Cursor cursor, int offset) {
        TeacherEntity entity = new TeacherEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // sex
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picture
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phoneNumber
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // post
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // schoolId
            cursor.getInt(offset + 7), // isEnable
            cursor.getInt(offset + 8), // isDelete
            cursor.getInt(offset + 9) // isTest
        );
        return entity;
    }
     
    /**
     * Refills an existing instance, overwriting every field, including setting text fields to null
     * where the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, TeacherEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSex(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicture(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoneNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPost(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSchoolId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsEnable(cursor.getInt(offset + 7));
        entity.setIsDelete(cursor.getInt(offset + 8));
        entity.setIsTest(cursor.getInt(offset + 9));
     }
    
    /**
     * The rowId SQLite assigned is not kept, because the entity has no key field to hold it.
     */
    @Override
    public final Void updateKeyAfterInsert(TeacherEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    /**
     * Returns null for every entity, stored or not.
     */
    @Override
    public Void getKey(TeacherEntity entity) {
        return null;
    }

    /**
     * Returns false for every entity, so the base class cannot use a key to tell a saved teacher
     * from a new one.
     */
    @Override
    public boolean hasKey(TeacherEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
