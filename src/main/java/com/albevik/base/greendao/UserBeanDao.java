/*
 * Maps UserBean objects to rows of the USER_BEAN SQLite table and back, as a greenDAO AbstractDao
 * subclass. One fixed column order ties all parts together: the Properties ordinals, the column
 * list in createTable, the 1-based bind indexes in both bindValues overloads, and the 0-based
 * cursor offsets in both readEntity overloads. The nested UserBean.UserInfo object is stored as a
 * single TEXT column through a converter, and every other field maps directly to TEXT or INTEGER.
 * The key type is Void, so the key hooks at the end report no key. createTable must have run on a
 * database before any insert or read through this DAO.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.UserInfoCoverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Void as the key type means rows carry no identity that this DAO can read back, which is why
 * readKey, getKey and updateKeyAfterInsert return null and hasKey returns false.
 */
public class UserBeanDao extends AbstractDao<UserBean, Void> {

    /**
     * createTable and dropTable repeat this name as a quoted literal instead of using the
     * constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "USER_BEAN";
    /**
     * One converter per DAO, used in both directions: bindValues turns a UserInfo into the
     * USER_INFO text, and readEntity turns that text back into an object. The two conversions must
     * stay inverse to each other, or a saved user reads back different from what was written.
     */
    private final UserInfoCoverter UserInfoConverter = new UserInfoCoverter();

    /**
     * Each Property gives its ordinal (the column position), its Java type, the entity field name,
     * false for "not the primary key", and the SQL column name. No entry here is marked as a key,
     * which matches the Void key type.
     */
    public static class Properties {
        /**
         * Ordinal 0 corresponds to cursor column offset + 0 and to bind index 1. In the table,
         * USER_ID is declared UNIQUE.
         */
        public final static Property UserId = new Property(0, String.class, "UserId", false, "USER_ID");
        public final static Property UserInfo = new Property(1, String.class, "UserInfo", false, "USER_INFO");
        /**
         * int-typed properties map to INTEGER NOT NULL columns. A Java int cannot be null, so
         * these fields are always bound and always read with getInt.
         */
        public final static Property IsLeaveSchool = new Property(2, int.class, "isLeaveSchool", false, "IS_LEAVE_SCHOOL");
        /**
         * DLM is the second UNIQUE column in the table, next to USER_ID.
         */
        public final static Property DLM = new Property(3, String.class, "DLM", false, "DLM");
        public final static Property MM = new Property(4, String.class, "MM", false, "MM");
        public final static Property XSM = new Property(5, String.class, "XSM", false, "XSM");
        public final static Property Section = new Property(6, int.class, "section", false, "SECTION");
        public final static Property UserType = new Property(7, int.class, "userType", false, "USER_TYPE");
        public final static Property OrgId = new Property(8, String.class, "orgId", false, "ORG_ID");
        public final static Property SchoolCode = new Property(9, String.class, "SchoolCode", false, "SCHOOL_CODE");
        public final static Property SchoolName = new Property(10, String.class, "SchoolName", false, "SCHOOL_NAME");
        public final static Property Gender = new Property(11, int.class, "gender", false, "GENDER");
        public final static Property ClassId = new Property(12, String.class, "classId", false, "CLASS_ID");
        public final static Property GradeId = new Property(13, String.class, "gradeId", false, "GRADE_ID");
        public final static Property GradeNumber = new Property(14, int.class, "gradeNumber", false, "GRADE_NUMBER");
        public final static Property JZGLXX = new Property(15, String.class, "JZGLXX", false, "JZGLXX");
        public final static Property FileServerApiPath = new Property(16, String.class, "FileServerApiPath", false, "FILE_SERVER_API_PATH");
        public final static Property WebFilePath = new Property(17, String.class, "WebFilePath", false, "WEB_FILE_PATH");
        public final static Property WebHtml5Path = new Property(18, String.class, "WebHtml5Path", false, "WEB_HTML5_PATH");
        public final static Property PersonVersion = new Property(19, int.class, "PersonVersion", false, "PERSON_VERSION");
        public final static Property SchoolVersion = new Property(20, int.class, "SchoolVersion", false, "SCHOOL_VERSION");
        public final static Property VideoTime = new Property(21, int.class, "VideoTime", false, "VIDEO_TIME");
        public final static Property VoiceTime = new Property(22, int.class, "VoiceTime", false, "VOICE_TIME");
        public final static Property Token = new Property(23, String.class, "Token", false, "TOKEN");
        public final static Property CacheSeriesNo = new Property(24, String.class, "CacheSeriesNo", false, "CACHE_SERIES_NO");
        public final static Property ServerTime = new Property(25, String.class, "ServerTime", false, "SERVER_TIME");
        /**
         * 26 is the last ordinal, so the row has 27 columns: the bind indexes run 1 to 27, and the
         * cursor offsets run offset + 0 to offset + 26.
         */
        public final static Property DLCS = new Property(26, int.class, "DLCS", false, "DLCS");
    }


    /**
     * Builds the DAO without a session, so it is not linked to any DaoSession.
     */
    public UserBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-aware constructor, used when the DAO is created through a DaoSession.
     */
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "USER_BEAN"
        // (...), so running it on an existing table does nothing. With false, a second call fails
        // because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite treats NULLs as distinct in UNIQUE columns. Many rows may have a null USER_ID or
        // DLM, but a second row with the same non-null value makes a plain insert fail. The
        // trailing comments give each column's Property ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" +
                "\"USER_ID\" TEXT UNIQUE ," + // 0: UserId
                "\"USER_INFO\" TEXT," + // 1: UserInfo
                "\"IS_LEAVE_SCHOOL\" INTEGER NOT NULL ," + // 2: isLeaveSchool
                "\"DLM\" TEXT UNIQUE ," + // 3: DLM
                "\"MM\" TEXT," + // 4: MM
                "\"XSM\" TEXT," + // 5: XSM
                "\"SECTION\" INTEGER NOT NULL ," + // 6: section
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 7: userType
                "\"ORG_ID\" TEXT," + // 8: orgId
                "\"SCHOOL_CODE\" TEXT," + // 9: SchoolCode
                "\"SCHOOL_NAME\" TEXT," + // 10: SchoolName
                "\"GENDER\" INTEGER NOT NULL ," + // 11: gender
                "\"CLASS_ID\" TEXT," + // 12: classId
                "\"GRADE_ID\" TEXT," + // 13: gradeId
                "\"GRADE_NUMBER\" INTEGER NOT NULL ," + // 14: gradeNumber
                "\"JZGLXX\" TEXT," + // 15: JZGLXX
                "\"FILE_SERVER_API_PATH\" TEXT," + // 16: FileServerApiPath
                "\"WEB_FILE_PATH\" TEXT," + // 17: WebFilePath
                "\"WEB_HTML5_PATH\" TEXT," + // 18: WebHtml5Path
                "\"PERSON_VERSION\" INTEGER NOT NULL ," + // 19: PersonVersion
                "\"SCHOOL_VERSION\" INTEGER NOT NULL ," + // 20: SchoolVersion
                "\"VIDEO_TIME\" INTEGER NOT NULL ," + // 21: VideoTime
                "\"VOICE_TIME\" INTEGER NOT NULL ," + // 22: VoiceTime
                "\"TOKEN\" TEXT," + // 23: Token
                "\"CACHE_SERIES_NO\" TEXT," + // 24: CacheSeriesNo
                "\"SERVER_TIME\" TEXT," + // 25: ServerTime
                "\"DLCS\" INTEGER NOT NULL );"); // 26: DLCS
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that was never created does not throw.
        // Pairing this with createTable(db, false) recreates the table empty.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Compiled statements can be reused for several entities. A null field below skips its
        // bind, so without this clear the previous entity's value would stay in that slot; once
        // cleared, any unbound parameter is written as NULL.
        stmt.clearBindings();

        String UserId = entity.getUserId();
        if (UserId != null) {
            // Bind indexes are one higher than the ordinals: UserId has ordinal 0 and bind index
            // 1, while DLCS has ordinal 26 and bind index 27.
            stmt.bindString(1, UserId);
        }

        UserBean.UserInfo UserInfo = entity.getUserInfo();
        if (UserInfo != null) {
            // The UserInfo object is serialized to a string before binding. When it is null, the
            // converter is not called and USER_INFO stays NULL.
            stmt.bindString(2, UserInfoConverter.convertToDatabaseValue(UserInfo));
        }
        // Primitive fields are bound unconditionally as longs, which satisfies the NOT NULL
        // constraint. A field never set on the entity is written as 0.
        stmt.bindLong(3, entity.getIsLeaveSchool());

        String DLM = entity.getDLM();
        if (DLM != null) {
            stmt.bindString(4, DLM);
        }

        String MM = entity.getMM();
        if (MM != null) {
            stmt.bindString(5, MM);
        }

        String XSM = entity.getXSM();
        if (XSM != null) {
            stmt.bindString(6, XSM);
        }
        // Section and userType sit at adjacent bind indexes 7 and 8, matching ordinals 6 and 7.
        stmt.bindLong(7, entity.getSection());
        stmt.bindLong(8, entity.getUserType());

        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(9, orgId);
        }

        String SchoolCode = entity.getSchoolCode();
        if (SchoolCode != null) {
            stmt.bindString(10, SchoolCode);
        }

        String SchoolName = entity.getSchoolName();
        if (SchoolName != null) {
            stmt.bindString(11, SchoolName);
        }
        // Gender is bound at index 12, between SchoolName (11) and classId (13), as in the table
        // definition.
        stmt.bindLong(12, entity.getGender());

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(13, classId);
        }

        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(14, gradeId);
        }
        stmt.bindLong(15, entity.getGradeNumber());

        String JZGLXX = entity.getJZGLXX();
        if (JZGLXX != null) {
            stmt.bindString(16, JZGLXX);
        }

        String FileServerApiPath = entity.getFileServerApiPath();
        if (FileServerApiPath != null) {
            stmt.bindString(17, FileServerApiPath);
        }

        String WebFilePath = entity.getWebFilePath();
        if (WebFilePath != null) {
            stmt.bindString(18, WebFilePath);
        }

        String WebHtml5Path = entity.getWebHtml5Path();
        if (WebHtml5Path != null) {
            stmt.bindString(19, WebHtml5Path);
        }
        // Bind indexes 20 to 23 carry the four int fields PersonVersion, SchoolVersion, VideoTime
        // and VoiceTime, in ordinal order.
        stmt.bindLong(20, entity.getPersonVersion());
        stmt.bindLong(21, entity.getSchoolVersion());
        stmt.bindLong(22, entity.getVideoTime());
        stmt.bindLong(23, entity.getVoiceTime());

        String Token = entity.getToken();
        if (Token != null) {
            stmt.bindString(24, Token);
        }

        String CacheSeriesNo = entity.getCacheSeriesNo();
        if (CacheSeriesNo != null) {
            stmt.bindString(25, CacheSeriesNo);
        }

        String ServerTime = entity.getServerTime();
        if (ServerTime != null) {
            stmt.bindString(26, ServerTime);
        }
        // Index 27 is the last placeholder of the 27-column row.
        stmt.bindLong(27, entity.getDLCS());
    }

    /**
     * Same binding as the DatabaseStatement overload, but against the Android SQLiteStatement
     * type. Any added, removed or reordered column must be changed the same way in both overloads.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserBean entity) {
        stmt.clearBindings();

        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(1, UserId);
        }

        UserBean.UserInfo UserInfo = entity.getUserInfo();
        if (UserInfo != null) {
            stmt.bindString(2, UserInfoConverter.convertToDatabaseValue(UserInfo));
        }
        stmt.bindLong(3, entity.getIsLeaveSchool());

        String DLM = entity.getDLM();
        if (DLM != null) {
            stmt.bindString(4, DLM);
        }

        String MM = entity.getMM();
        if (MM != null) {
            stmt.bindString(5, MM);
        }

        String XSM = entity.getXSM();
        if (XSM != null) {
            stmt.bindString(6, XSM);
        }
        stmt.bindLong(7, entity.getSection());
        stmt.bindLong(8, entity.getUserType());

        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(9, orgId);
        }

        String SchoolCode = entity.getSchoolCode();
        if (SchoolCode != null) {
            stmt.bindString(10, SchoolCode);
        }

        String SchoolName = entity.getSchoolName();
        if (SchoolName != null) {
            stmt.bindString(11, SchoolName);
        }
        stmt.bindLong(12, entity.getGender());

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(13, classId);
        }

        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(14, gradeId);
        }
        stmt.bindLong(15, entity.getGradeNumber());

        String JZGLXX = entity.getJZGLXX();
        if (JZGLXX != null) {
            stmt.bindString(16, JZGLXX);
        }

        String FileServerApiPath = entity.getFileServerApiPath();
        if (FileServerApiPath != null) {
            stmt.bindString(17, FileServerApiPath);
        }

        String WebFilePath = entity.getWebFilePath();
        if (WebFilePath != null) {
            stmt.bindString(18, WebFilePath);
        }

        String WebHtml5Path = entity.getWebHtml5Path();
        if (WebHtml5Path != null) {
            stmt.bindString(19, WebHtml5Path);
        }
        stmt.bindLong(20, entity.getPersonVersion());
        stmt.bindLong(21, entity.getSchoolVersion());
        stmt.bindLong(22, entity.getVideoTime());
        stmt.bindLong(23, entity.getVoiceTime());

        String Token = entity.getToken();
        if (Token != null) {
            stmt.bindString(24, Token);
        }

        String CacheSeriesNo = entity.getCacheSeriesNo();
        if (CacheSeriesNo != null) {
            stmt.bindString(25, CacheSeriesNo);
        }

        String ServerTime = entity.getServerTime();
        if (ServerTime != null) {
            stmt.bindString(26, ServerTime);
        }
        stmt.bindLong(27, entity.getDLCS());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the cursor here.
        return null;
    }

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // The offset is the cursor position of this entity's first column. For example, with
        // offset 0, UserId comes from column 0 and DLCS from column 26. The arguments must follow
        // the UserBean constructor's parameter order exactly; a shift would put values into the
        // wrong fields without any error when neighboring types match. isNull maps SQL NULL to
        // Java null for text columns.
        UserBean entity = new UserBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // UserId
                cursor.isNull(offset + 1) ? null : UserInfoConverter.convertToEntityProperty(cursor.getString(offset + 1)), // UserInfo
                cursor.getInt(offset + 2), // isLeaveSchool
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DLM
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // MM
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // XSM
                cursor.getInt(offset + 6), // section
                cursor.getInt(offset + 7), // userType
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // orgId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SchoolCode
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SchoolName
                cursor.getInt(offset + 11), // gender
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // classId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // gradeId
                cursor.getInt(offset + 14), // gradeNumber
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // JZGLXX
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // FileServerApiPath
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // WebFilePath
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // WebHtml5Path
                cursor.getInt(offset + 19), // PersonVersion
                cursor.getInt(offset + 20), // SchoolVersion
                cursor.getInt(offset + 21), // VideoTime
                cursor.getInt(offset + 22), // VoiceTime
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // Token
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // CacheSeriesNo
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ServerTime
                cursor.getInt(offset + 26) // DLCS
        );
        // Returns a newly built instance. The DAO assigns no key to it, because none exists.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Fills an existing instance in place instead of building a new one, reading the same
        // offsets as the constructor form. Every field is overwritten, including with null for
        // NULL columns.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // The isNull check keeps the converter from being called on a NULL column. Such a row
        // yields a null UserInfo.
        entity.setUserInfo(cursor.isNull(offset + 1) ? null : UserInfoConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        // getInt is used without a null check because the column is NOT NULL, so every stored row
        // has a value.
        entity.setIsLeaveSchool(cursor.getInt(offset + 2));
        entity.setDLM(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMM(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXSM(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSection(cursor.getInt(offset + 6));
        entity.setUserType(cursor.getInt(offset + 7));
        entity.setOrgId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSchoolCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSchoolName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGender(cursor.getInt(offset + 11));
        entity.setClassId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGradeId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // gradeNumber reads offset + 14, matching its ordinal 14 and bind index 15.
        entity.setGradeNumber(cursor.getInt(offset + 14));
        entity.setJZGLXX(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFileServerApiPath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWebFilePath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWebHtml5Path(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPersonVersion(cursor.getInt(offset + 19));
        entity.setSchoolVersion(cursor.getInt(offset + 20));
        entity.setVideoTime(cursor.getInt(offset + 21));
        entity.setVoiceTime(cursor.getInt(offset + 22));
        entity.setToken(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCacheSeriesNo(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setServerTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // DLCS at offset + 26 is the last column read. A new column would go after it in the
        // Properties list, in createTable, in both bindValues overloads and in both readEntity
        // overloads.
        entity.setDLCS(cursor.getInt(offset + 26));
    }

    @Override
    public final Void updateKeyAfterInsert(UserBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(UserBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(UserBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
