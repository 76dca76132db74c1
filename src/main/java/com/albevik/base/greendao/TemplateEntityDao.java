/*
 * Stores TemplateEntity objects in a three-column TEXT table of teacherId, evaluateId and
 * infoList. infoList is a List of TemplateInfo that a TemplateInfoCoverter turns into one string
 * on write and back into a list on read. The table has no primary key, so the key type is Void; a
 * unique index over TEACHER_ID and EVALUATE_ID limits duplicates instead. The greenDAO base class
 * calls bindValues to fill statements and readEntity to rebuild objects, and all of these go
 * through the same converter instance. Properties ordinals, bind indexes and cursor offsets share
 * one column order.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.evaluate.TemplateEntity;
import com.albevik.base.entity.evaluate.TemplateInfo;
import com.albevik.base.entity.evaluate.TemplateInfoCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMPLATE_ENTITY".
*/
public class TemplateEntityDao extends AbstractDao<TemplateEntity, Void> {

    public static final String TABLENAME = "TEMPLATE_ENTITY";

    /**
     * Properties of entity TemplateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property TeacherId = new Property(0, String.class, "teacherId", false, "TEACHER_ID");
        public final static Property EvaluateId = new Property(1, String.class, "evaluateId", false, "EVALUATE_ID");
        /**
         * Declared as String because the column holds the converted text, not the list object.
         */
        public final static Property InfoList = new Property(2, String.class, "infoList", false, "INFO_LIST");
    }

    /**
     * One converter per DAO, used by both bind overloads and both readEntity overloads, so this
     * one class fixes the stored string form.
     */
    private final TemplateInfoCoverter infoListConverter = new TemplateInfoCoverter();

    public TemplateEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TemplateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Applied to both CREATE statements, so a repeated call with ifNotExists true fails on
        // neither.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE_ENTITY\" (" + //
                "\"TEACHER_ID\" TEXT," + // 0: teacherId
                "\"EVALUATE_ID\" TEXT," + // 1: evaluateId
                "\"INFO_LIST\" TEXT);"); // 2: infoList
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TEMPLATE_ENTITY_TEACHER_ID_EVALUATE_ID ON \"TEMPLATE_ENTITY\"" +
                " (\"TEACHER_ID\" ASC,\"EVALUATE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TemplateEntity entity) {
        // Cleared first because null fields are left unbound; clearing makes them NULL instead of
        // whatever a reused statement held before.
        stmt.clearBindings();
 
        String teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindString(1, teacherId);
        }
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(2, evaluateId);
        }
 
        // A null list is stored as NULL without calling the converter; any non-null list, empty or
        // not, goes through convertToDatabaseValue.
        List<TemplateInfo> infoList = entity.getInfoList();
        if (infoList != null) {
            stmt.bindString(3, infoListConverter.convertToDatabaseValue(infoList));
        }
    }

    /**
     * Same steps as the DatabaseStatement overload; a change to one must be made in the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TemplateEntity entity) {
        stmt.clearBindings();
 
        String teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindString(1, teacherId);
        }
 
        String evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindString(2, evaluateId);
        }
 
        List<TemplateInfo> infoList = entity.getInfoList();
        if (infoList != null) {
            stmt.bindString(3, infoListConverter.convertToDatabaseValue(infoList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TemplateEntity readEntity(Cursor cursor, int offset) {
        // A NULL infoList column gives a null list without calling the converter; otherwise the
        // stored string goes to convertToEntityProperty. offset shifts all three reads by the same
        // amount.
        TemplateEntity entity = new TemplateEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // teacherId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // evaluateId
            cursor.isNull(offset + 2) ? null : infoListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // infoList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TemplateEntity entity, int offset) {
        // Replaces all three fields of an existing object, resetting a field to null where its
        // column is NULL, and rebuilds the list through the converter.
        entity.setTeacherId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEvaluateId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInfoList(cursor.isNull(offset + 2) ? null : infoListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    public final Void updateKeyAfterInsert(TemplateEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    /**
     * There is no key column, so every entity reports a null key and hasKey below is always false.
     */
    @Override
    public Void getKey(TemplateEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(TemplateEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
