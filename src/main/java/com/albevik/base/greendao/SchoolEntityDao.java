/*
 * Maps SchoolEntity objects to the SCHOOL_ENTITY table for greenDAO. The table has an
 * autoincrement Long primary key in _id, a UNIQUE SCHOOL_ID text column, other text and INTEGER
 * NOT NULL columns, and one column, XXQTSZS, that holds a List of SchoolOtherSetBean stored as
 * text. A single SchoolOtherSetBeanCover instance turns that list into a string in bindValues and
 * back into a list in readEntity. After an insert with no id, updateKeyAfterInsert writes the new
 * row id onto the entity, which getKey and hasKey then report. The 22 columns keep one order,
 * ordinals 0 to 21, across Properties, CREATE TABLE, bind indexes 1 to 22 and the cursor offsets.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.SchoolEntity;
import com.albevik.base.entity.SchoolOtherSetBean;
import com.albevik.base.entity.SchoolOtherSetBeanCover;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SCHOOL_ENTITY".
*/
public class SchoolEntityDao extends AbstractDao<SchoolEntity, Long> {

    public static final String TABLENAME = "SCHOOL_ENTITY";

    /**
     * Properties of entity SchoolEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property whose primary-key flag (fourth argument) is true. It is also the
         * only one stored under _id instead of an upper-case version of its name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SchoolId = new Property(1, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property SchoolName = new Property(2, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property SchoolCode = new Property(3, String.class, "schoolCode", false, "SCHOOL_CODE");
        public final static Property AreaId = new Property(4, String.class, "areaId", false, "AREA_ID");
        public final static Property Logo = new Property(5, String.class, "logo", false, "LOGO");
        public final static Property PhoneNumber = new Property(6, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        /**
         * These int properties, along with isCustomPersonal, isCustomClass, videoTime, voiceTime
         * and JZSFYXXGTX, are primitives, so their columns are NOT NULL and are always bound.
         */
        public final static Property HasHigh = new Property(8, int.class, "hasHigh", false, "HAS_HIGH");
        public final static Property HasPrimary = new Property(9, int.class, "hasPrimary", false, "HAS_PRIMARY");
        public final static Property IsCustomPersonal = new Property(10, int.class, "isCustomPersonal", false, "IS_CUSTOM_PERSONAL");
        public final static Property IsCustomClass = new Property(11, int.class, "isCustomClass", false, "IS_CUSTOM_CLASS");
        public final static Property SystemName = new Property(12, String.class, "systemName", false, "SYSTEM_NAME");
        public final static Property FaceApiPath = new Property(13, String.class, "faceApiPath", false, "FACE_API_PATH");
        public final static Property ApiPath = new Property(14, String.class, "apiPath", false, "API_PATH");
        public final static Property FileServerApiPath = new Property(15, String.class, "fileServerApiPath", false, "FILE_SERVER_API_PATH");
        public final static Property WebFilePath = new Property(16, String.class, "webFilePath", false, "WEB_FILE_PATH");
        public final static Property VideoTime = new Property(17, int.class, "videoTime", false, "VIDEO_TIME");
        public final static Property VoiceTime = new Property(18, int.class, "voiceTime", false, "VOICE_TIME");
        /**
         * Declared as String because text is the stored form; the entity field is a List that
         * passes through XXQTSZSConverter.
         */
        public final static Property XXQTSZS = new Property(19, String.class, "XXQTSZS", false, "XXQTSZS");
        public final static Property JZSFYXXGTX = new Property(20, int.class, "JZSFYXXGTX", false, "JZSFYXXGTX");
        public final static Property VersionNumber = new Property(21, String.class, "versionNumber", false, "VERSION_NUMBER");
    }

    /**
     * One converter per DAO instance serves both directions. bindValues calls
     * convertToDatabaseValue, and both readEntity overloads call convertToEntityProperty, each
     * only for a non-null value.
     */
    private final SchoolOtherSetBeanCover XXQTSZSConverter = new SchoolOtherSetBeanCover();

    public SchoolEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SchoolEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Unlike the other two tables, no separate index is created here. Uniqueness comes from
        // the PRIMARY KEY and the UNIQUE column constraint inside CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, so an insert with _id left NULL gets the
        // next value assigned, and AUTOINCREMENT keeps ids of deleted rows from being reused.
        // SCHOOL_ID UNIQUE makes a plain insert of a second row with the same schoolId fail, while
        // rows with a NULL schoolId never clash.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHOOL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SCHOOL_ID\" TEXT UNIQUE ," + // 1: schoolId
                "\"SCHOOL_NAME\" TEXT," + // 2: schoolName
                "\"SCHOOL_CODE\" TEXT," + // 3: schoolCode
                "\"AREA_ID\" TEXT," + // 4: areaId
                "\"LOGO\" TEXT," + // 5: logo
                "\"PHONE_NUMBER\" TEXT," + // 6: phoneNumber
                "\"ADDRESS\" TEXT," + // 7: address
                "\"HAS_HIGH\" INTEGER NOT NULL ," + // 8: hasHigh
                "\"HAS_PRIMARY\" INTEGER NOT NULL ," + // 9: hasPrimary
                "\"IS_CUSTOM_PERSONAL\" INTEGER NOT NULL ," + // 10: isCustomPersonal
                "\"IS_CUSTOM_CLASS\" INTEGER NOT NULL ," + // 11: isCustomClass
                "\"SYSTEM_NAME\" TEXT," + // 12: systemName
                "\"FACE_API_PATH\" TEXT," + // 13: faceApiPath
                "\"API_PATH\" TEXT," + // 14: apiPath
                "\"FILE_SERVER_API_PATH\" TEXT," + // 15: fileServerApiPath
                "\"WEB_FILE_PATH\" TEXT," + // 16: webFilePath
                "\"VIDEO_TIME\" INTEGER NOT NULL ," + // 17: videoTime
                "\"VOICE_TIME\" INTEGER NOT NULL ," + // 18: voiceTime
                "\"XXQTSZS\" TEXT," + // 19: XXQTSZS
                "\"JZSFYXXGTX\" INTEGER NOT NULL ," + // 20: JZSFYXXGTX
                "\"VERSION_NUMBER\" TEXT);"); // 21: versionNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is dropped. With ifExists false, dropping a table that does not exist is
        // an SQL error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHOOL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SchoolEntity entity) {
        // Clearing old bindings matters most for parameter 1. A null id must reach the database as
        // NULL so SQLite assigns the row id, and a leftover binding from a previous entity would
        // insert under that entity's id instead.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(3, schoolName);
        }
 
        String schoolCode = entity.getSchoolCode();
        if (schoolCode != null) {
            stmt.bindString(4, schoolCode);
        }
 
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(5, areaId);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(6, logo);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        // The four int flags are bound as longs without a null check because the fields are
        // primitive. Parameter 9 is ordinal 8 (hasHigh) and parameter 12 is ordinal 11
        // (isCustomClass).
        stmt.bindLong(9, entity.getHasHigh());
        stmt.bindLong(10, entity.getHasPrimary());
        stmt.bindLong(11, entity.getIsCustomPersonal());
        stmt.bindLong(12, entity.getIsCustomClass());
 
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(13, systemName);
        }
 
        String faceApiPath = entity.getFaceApiPath();
        if (faceApiPath != null) {
            stmt.bindString(14, faceApiPath);
        }
 
        String apiPath = entity.getApiPath();
        if (apiPath != null) {
            stmt.bindString(15, apiPath);
        }
 
        String fileServerApiPath = entity.getFileServerApiPath();
        if (fileServerApiPath != null) {
            stmt.bindString(16, fileServerApiPath);
        }
 
        String webFilePath = entity.getWebFilePath();
        if (webFilePath != null) {
            stmt.bindString(17, webFilePath);
        }
        // videoTime and voiceTime are primitive ints at ordinals 17 and 18, so they bind at 18 and
        // 19 every time.
        stmt.bindLong(18, entity.getVideoTime());
        stmt.bindLong(19, entity.getVoiceTime());
 
        // The list is stored as whatever string the converter returns. A null list skips the
        // converter and leaves parameter 20 NULL, while an empty list is still handed to the
        // converter.
        List<SchoolOtherSetBean> XXQTSZS = entity.getXXQTSZS();
        if (XXQTSZS != null) {
            stmt.bindString(20, XXQTSZSConverter.convertToDatabaseValue(XXQTSZS));
        }
        // JZSFYXXGTX, at ordinal 20, is bound at 21 between the converted list and versionNumber.
        stmt.bindLong(21, entity.getJZSFYXXGTX());
 
        String versionNumber = entity.getVersionNumber();
        if (versionNumber != null) {
            stmt.bindString(22, versionNumber);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SchoolEntity entity) {
        // Same steps as the DatabaseStatement overload for a raw Android SQLiteStatement,
        // including the converter call at parameter 20. Both overloads must be kept identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(3, schoolName);
        }
 
        String schoolCode = entity.getSchoolCode();
        if (schoolCode != null) {
            stmt.bindString(4, schoolCode);
        }
 
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(5, areaId);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(6, logo);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        stmt.bindLong(9, entity.getHasHigh());
        stmt.bindLong(10, entity.getHasPrimary());
        stmt.bindLong(11, entity.getIsCustomPersonal());
        stmt.bindLong(12, entity.getIsCustomClass());
 
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(13, systemName);
        }
 
        String faceApiPath = entity.getFaceApiPath();
        if (faceApiPath != null) {
            stmt.bindString(14, faceApiPath);
        }
 
        String apiPath = entity.getApiPath();
        if (apiPath != null) {
            stmt.bindString(15, apiPath);
        }
 
        String fileServerApiPath = entity.getFileServerApiPath();
        if (fileServerApiPath != null) {
            stmt.bindString(16, fileServerApiPath);
        }
 
        String webFilePath = entity.getWebFilePath();
        if (webFilePath != null) {
            stmt.bindString(17, webFilePath);
        }
        stmt.bindLong(18, entity.getVideoTime());
        stmt.bindLong(19, entity.getVoiceTime());
 
        List<SchoolOtherSetBean> XXQTSZS = entity.getXXQTSZS();
        if (XXQTSZS != null) {
            stmt.bindString(20, XXQTSZSConverter.convertToDatabaseValue(XXQTSZS));
        }
        stmt.bindLong(21, entity.getJZSFYXXGTX());
 
        String versionNumber = entity.getVersionNumber();
        if (versionNumber != null) {
            stmt.bindString(22, versionNumber);
        }
    }

    /**
     * Reads _id at the entity's first offset. A NULL there gives a null key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SchoolEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 21, so the SchoolEntity constructor's parameter order
        // must match. A row starting at offset 3 reads _id from 3 and versionNumber from 24. A
        // NULL XXQTSZS column stays null without calling the converter, so the converter never
        // sees a null string from here.
        SchoolEntity entity = new SchoolEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // schoolId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // schoolName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // schoolCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // areaId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // logo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phoneNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            cursor.getInt(offset + 8), // hasHigh
            cursor.getInt(offset + 9), // hasPrimary
            cursor.getInt(offset + 10), // isCustomPersonal
            cursor.getInt(offset + 11), // isCustomClass
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // systemName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // faceApiPath
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // apiPath
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // fileServerApiPath
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // webFilePath
            cursor.getInt(offset + 17), // videoTime
            cursor.getInt(offset + 18), // voiceTime
            cursor.isNull(offset + 19) ? null : XXQTSZSConverter.convertToEntityProperty(cursor.getString(offset + 19)), // XXQTSZS
            cursor.getInt(offset + 20), // JZSFYXXGTX
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // versionNumber
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SchoolEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets and
        // null rules as the constructor path, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchoolId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSchoolName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchoolCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAreaId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoneNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHasHigh(cursor.getInt(offset + 8));
        entity.setHasPrimary(cursor.getInt(offset + 9));
        entity.setIsCustomPersonal(cursor.getInt(offset + 10));
        entity.setIsCustomClass(cursor.getInt(offset + 11));
        entity.setSystemName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFaceApiPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setApiPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFileServerApiPath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWebFilePath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVideoTime(cursor.getInt(offset + 17));
        entity.setVoiceTime(cursor.getInt(offset + 18));
        // Same rule as above: the converter runs only on a non-NULL column, otherwise the list
        // field is set to null.
        entity.setXXQTSZS(cursor.isNull(offset + 19) ? null : XXQTSZSConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setJZSFYXXGTX(cursor.getInt(offset + 20));
        entity.setVersionNumber(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /**
     * Receives the row id SQLite assigned to the new row and stores it on the entity, so getKey
     * and hasKey report it afterwards. A row inserted with _id left NULL and given 7 leaves
     * entity.getId() equal to 7.
     */
    @Override
    public final Long updateKeyAfterInsert(SchoolEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SchoolEntity entity) {
        // Null-safe: a null entity gives a null key. Otherwise it returns the id, which stays null
        // until set directly or by updateKeyAfterInsert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SchoolEntity entity) {
        // Unlike getKey, this calls entity.getId() without a check, so the entity must not be
        // null. An entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
