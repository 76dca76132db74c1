/*
 * Persists AwardCategory objects in the AWARD_CATEGORY table, keeping the list of AwardFieldsBean
 * as text through AwardFieldsBeanCoverter. createTable builds the table and a unique index over
 * ID, SCHOOL_ID and MEMBER_TYPE. bindValues writes each field at parameter ordinal+1 and
 * readEntity reads it at cursor column offset+ordinal, so Properties, the CREATE statement and
 * both directions must share one column order. The DAO has no key, so the key methods return null
 * or false.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.AwardCategory;
import com.albevik.base.entity.AwardFieldsBean;
import com.albevik.base.entity.AwardFieldsBeanCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AWARD_CATEGORY".
*/
public class AwardCategoryDao extends AbstractDao<AwardCategory, Void> {

    public static final String TABLENAME = "AWARD_CATEGORY";

    /**
     * Properties of entity AwardCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Typed String.class although the entity field is a list, because the column stores the
         * converter's text form.
         */
        public final static Property Fields = new Property(2, String.class, "fields", false, "FIELDS");
        public final static Property SchoolId = new Property(3, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property MemberType = new Property(4, int.class, "memberType", false, "MEMBER_TYPE");
    }

    /**
     * One converter instance is shared by every bind and read on this DAO.
     */
    private final AwardFieldsBeanCoverter fieldsConverter = new AwardFieldsBeanCoverter();

    public AwardCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public AwardCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index created after the table allows category "3" of school "S1" once per
        // member type. Rows ("3","S1",1) and ("3","S1",2) coexist, while a second ("3","S1",1) is
        // rejected. Because SQLite treats NULLs as distinct here, rows with a null ID or SCHOOL_ID
        // never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"AWARD_CATEGORY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"FIELDS\" TEXT," + // 2: fields
                "\"SCHOOL_ID\" TEXT," + // 3: schoolId
                "\"MEMBER_TYPE\" INTEGER NOT NULL );"); // 4: memberType
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_AWARD_CATEGORY_ID_SCHOOL_ID_MEMBER_TYPE ON \"AWARD_CATEGORY\"" +
                " (\"ID\" ASC,\"SCHOOL_ID\" ASC,\"MEMBER_TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AWARD_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AwardCategory entity) {
        // Null fields are skipped rather than bound, so clearing first makes them NULL instead of
        // carrying over values from the previous use of the statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        List<AwardFieldsBean> fields = entity.getFields();
        if (fields != null) {
            // A null list stays unbound and is stored as NULL; only a non-null list, even an empty
            // one, is passed to the converter.
            stmt.bindString(3, fieldsConverter.convertToDatabaseValue(fields));
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(4, schoolId);
        }
        // memberType is bound unconditionally to fill the NOT NULL column; 0 is stored as 0.
        stmt.bindLong(5, entity.getMemberType());
    }

    /**
     * Same binding for a plain SQLiteStatement; the parameter indexes must match the overload
     * above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AwardCategory entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        List<AwardFieldsBean> fields = entity.getFields();
        if (fields != null) {
            stmt.bindString(3, fieldsConverter.convertToDatabaseValue(fields));
        }
 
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
    public AwardCategory readEntity(Cursor cursor, int offset) {
        // Reads from column offset onward. The fields column is converted only when not NULL, and
        // memberType is read without a null check because its column is NOT NULL.
        AwardCategory entity = new AwardCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : fieldsConverter.convertToEntityProperty(cursor.getString(offset + 2)), // fields
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // schoolId
            cursor.getInt(offset + 4) // memberType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AwardCategory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The refresh path converts the fields text the same way as the constructor path, so both
        // give equal lists for one row.
        entity.setFields(cursor.isNull(offset + 2) ? null : fieldsConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setSchoolId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemberType(cursor.getInt(offset + 4));
     }
    
    /**
     * The row id from the insert is discarded, since there is no key property to assign it to.
     */
    @Override
    public final Void updateKeyAfterInsert(AwardCategory entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(AwardCategory entity) {
        return null;
    }

    /**
     * False, matching getKey's null: an instance holds nothing that identifies its row.
     */
    @Override
    public boolean hasKey(AwardCategory entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
