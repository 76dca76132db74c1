/*
 * Maps StudentEntity objects to rows of the STUDENT_ENTITY SQLite table, which has no primary key.
 * createTable and dropTable manage the schema. bindValues writes an entity's 25 fields into
 * statement parameters 1 to 25, and the two readEntity methods either build a new entity or refill
 * an existing one from a cursor row, starting at a given column offset. Properties, the CREATE
 * TABLE column list, the bind indices and the cursor offsets all share one column order, so a
 * column change must be made in every one of them. The key methods return null or false because
 * the key type is Void.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.StudentEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STUDENT_ENTITY".
*/
public class StudentEntityDao extends AbstractDao<StudentEntity, Void> {

    /**
     * The SQL in createTable and dropTable spells this name out again instead of using the
     * constant, so a rename must touch all three places.
     */
    public static final String TABLENAME = "STUDENT_ENTITY";

    /**
     * Properties of entity StudentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * In each Property, the first argument is the column ordinal and the last is the column
         * name. Ordinal n is read at cursor column offset + n and bound at parameter n + 1; for
         * example, Gender with ordinal 6 goes to parameter 7. No property here is marked as a
         * primary key, because every fourth argument is false.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", false, "UNIQUE_ID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property QrCodeId = new Property(2, String.class, "qrCodeId", false, "QR_CODE_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property XMPY = new Property(4, String.class, "XMPY", false, "XMPY");
        public final static Property GroupId = new Property(5, String.class, "groupId", false, "GROUP_ID");
        /**
         * The int properties (Gender, SFSC, SYZT, SourceType, UserType, SFCJRL and IsTest) map to
         * INTEGER NOT NULL columns, so they are always bound and always read without a null check.
         */
        public final static Property Gender = new Property(6, int.class, "gender", false, "GENDER");
        public final static Property Photo = new Property(7, String.class, "photo", false, "PHOTO");
        public final static Property ClassId = new Property(8, String.class, "classId", false, "CLASS_ID");
        public final static Property GradeId = new Property(9, String.class, "gradeId", false, "GRADE_ID");
        public final static Property SchoolId = new Property(10, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property CurriculaId = new Property(11, String.class, "curriculaId", false, "CURRICULA_ID");
        public final static Property XH = new Property(12, String.class, "XH", false, "XH");
        public final static Property IdCode = new Property(13, String.class, "idCode", false, "ID_CODE");
        public final static Property SFSC = new Property(14, int.class, "SFSC", false, "SFSC");
        public final static Property SYZT = new Property(15, int.class, "SYZT", false, "SYZT");
        public final static Property PatriarchAccountNumber = new Property(16, String.class, "patriarchAccountNumber", false, "PATRIARCH_ACCOUNT_NUMBER");
        public final static Property PatriarchPhoneNumber = new Property(17, String.class, "patriarchPhoneNumber", false, "PATRIARCH_PHONE_NUMBER");
        public final static Property TermYear = new Property(18, String.class, "termYear", false, "TERM_YEAR");
        public final static Property SourceType = new Property(19, int.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property UserType = new Property(20, int.class, "userType", false, "USER_TYPE");
        public final static Property CacheVersion = new Property(21, String.class, "cacheVersion", false, "CACHE_VERSION");
        public final static Property SFCJRL = new Property(22, int.class, "SFCJRL", false, "SFCJRL");
        public final static Property BH = new Property(23, String.class, "BH", false, "BH");
        public final static Property IsTest = new Property(24, int.class, "isTest", false, "IS_TEST");
    }


    public StudentEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only forward to AbstractDao; this one also ties the DAO to a DaoSession.
     */
    public StudentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE_ID is the only constrained text column. SQLite lets several rows hold NULL there,
        // but a second row with the same non-null value fails to insert. Every other text column
        // accepts NULL, which is how null fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_ENTITY\" (" + //
                "\"UNIQUE_ID\" TEXT UNIQUE ," + // 0: uniqueId
                "\"ID\" TEXT," + // 1: id
                "\"QR_CODE_ID\" TEXT," + // 2: qrCodeId
                "\"NAME\" TEXT," + // 3: name
                "\"XMPY\" TEXT," + // 4: XMPY
                "\"GROUP_ID\" TEXT," + // 5: groupId
                "\"GENDER\" INTEGER NOT NULL ," + // 6: gender
                "\"PHOTO\" TEXT," + // 7: photo
                "\"CLASS_ID\" TEXT," + // 8: classId
                "\"GRADE_ID\" TEXT," + // 9: gradeId
                "\"SCHOOL_ID\" TEXT," + // 10: schoolId
                "\"CURRICULA_ID\" TEXT," + // 11: curriculaId
                "\"XH\" TEXT," + // 12: XH
                "\"ID_CODE\" TEXT," + // 13: idCode
                "\"SFSC\" INTEGER NOT NULL ," + // 14: SFSC
                "\"SYZT\" INTEGER NOT NULL ," + // 15: SYZT
                "\"PATRIARCH_ACCOUNT_NUMBER\" TEXT," + // 16: patriarchAccountNumber
                "\"PATRIARCH_PHONE_NUMBER\" TEXT," + // 17: patriarchPhoneNumber
                "\"TERM_YEAR\" TEXT," + // 18: termYear
                "\"SOURCE_TYPE\" INTEGER NOT NULL ," + // 19: sourceType
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 20: userType
                "\"CACHE_VERSION\" TEXT," + // 21: cacheVersion
                "\"SFCJRL\" INTEGER NOT NULL ," + // 22: SFCJRL
                "\"BH\" TEXT," + // 23: BH
                "\"IS_TEST\" INTEGER NOT NULL );"); // 24: isTest
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true it is
        // skipped. Either way, every stored student row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert statement's parameters in column order. Parameters are 1-based, so column
     * ordinal n goes to parameter n + 1.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, StudentEntity entity) {
        // Clearing first resets every parameter to NULL, so a null string field is simply left
        // unbound and stays NULL. Without this step, a reused statement would keep the previous
        // entity's value in that parameter.
        stmt.clearBindings();
 
        // The null check, together with the earlier clearBindings, stores a null uniqueId as NULL,
        // which the UNIQUE constraint allows on many rows.
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String qrCodeId = entity.getQrCodeId();
        if (qrCodeId != null) {
            stmt.bindString(3, qrCodeId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String XMPY = entity.getXMPY();
        if (XMPY != null) {
            stmt.bindString(5, XMPY);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(6, groupId);
        }
        // getGender returns a primitive int, which bindLong widens to long, so there is no null
        // case to handle.
        stmt.bindLong(7, entity.getGender());
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(8, photo);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(9, classId);
        }
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(10, gradeId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(11, schoolId);
        }
 
        String curriculaId = entity.getCurriculaId();
        if (curriculaId != null) {
            stmt.bindString(12, curriculaId);
        }
 
        String XH = entity.getXH();
        if (XH != null) {
            stmt.bindString(13, XH);
        }
 
        String idCode = entity.getIdCode();
        if (idCode != null) {
            stmt.bindString(14, idCode);
        }
        stmt.bindLong(15, entity.getSFSC());
        stmt.bindLong(16, entity.getSYZT());
 
        String patriarchAccountNumber = entity.getPatriarchAccountNumber();
        if (patriarchAccountNumber != null) {
            stmt.bindString(17, patriarchAccountNumber);
        }
 
        String patriarchPhoneNumber = entity.getPatriarchPhoneNumber();
        if (patriarchPhoneNumber != null) {
            stmt.bindString(18, patriarchPhoneNumber);
        }
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(19, termYear);
        }
        stmt.bindLong(20, entity.getSourceType());
        stmt.bindLong(21, entity.getUserType());
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(22, cacheVersion);
        }
        stmt.bindLong(23, entity.getSFCJRL());
 
        String BH = entity.getBH();
        if (BH != null) {
            stmt.bindString(24, BH);
        }
        // IsTest is the last column, parameter 25, matching the 25 columns created in createTable.
        stmt.bindLong(25, entity.getIsTest());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement. The two methods must be kept identical whenever columns change.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, StudentEntity entity) {
        stmt.clearBindings();
 
        // Android's SQLiteStatement.bindString rejects a null value, so this check is required and
        // not only a way of storing NULL.
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String qrCodeId = entity.getQrCodeId();
        if (qrCodeId != null) {
            stmt.bindString(3, qrCodeId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String XMPY = entity.getXMPY();
        if (XMPY != null) {
            stmt.bindString(5, XMPY);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(6, groupId);
        }
        stmt.bindLong(7, entity.getGender());
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(8, photo);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(9, classId);
        }
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(10, gradeId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(11, schoolId);
        }
 
        String curriculaId = entity.getCurriculaId();
        if (curriculaId != null) {
            stmt.bindString(12, curriculaId);
        }
 
        String XH = entity.getXH();
        if (XH != null) {
            stmt.bindString(13, XH);
        }
 
        String idCode = entity.getIdCode();
        if (idCode != null) {
            stmt.bindString(14, idCode);
        }
        stmt.bindLong(15, entity.getSFSC());
        stmt.bindLong(16, entity.getSYZT());
 
        String patriarchAccountNumber = entity.getPatriarchAccountNumber();
        if (patriarchAccountNumber != null) {
            stmt.bindString(17, patriarchAccountNumber);
        }
 
        String patriarchPhoneNumber = entity.getPatriarchPhoneNumber();
        if (patriarchPhoneNumber != null) {
            stmt.bindString(18, patriarchPhoneNumber);
        }
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(19, termYear);
        }
        stmt.bindLong(20, entity.getSourceType());
        stmt.bindLong(21, entity.getUserType());
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(22, cacheVersion);
        }
        stmt.bindLong(23, entity.getSFCJRL());
 
        String BH = entity.getBH();
        if (BH != null) {
            stmt.bindString(24, BH);
        }
        stmt.bindLong(25, entity.getIsTest());
    }

    /**
     * With a Void key there is nothing to read, so every row yields a null key. Rows are
     * identified instead by column conditions built from Properties.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from cursor columns offset through offset + 24 and passes the values
     * positionally, so StudentEntity's constructor must take them in this column order. The offset
     * lets these columns sit after other columns in the row; with offset 3, for example, gender is
     * read from column 9. The isNull checks turn NULL text into Java null, while the NOT NULL int
     * columns are read directly.
     */
    @Override
    public StudentEntity readEntity(Cursor cursor, int offset) {
        StudentEntity entity = new StudentEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uniqueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // qrCodeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // XMPY
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // groupId
            cursor.getInt(offset + 6), // gender
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // photo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // classId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gradeId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // schoolId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // curriculaId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // XH
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // idCode
            cursor.getInt(offset + 14), // SFSC
            cursor.getInt(offset + 15), // SYZT
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // patriarchAccountNumber
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // patriarchPhoneNumber
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // termYear
            cursor.getInt(offset + 19), // sourceType
            cursor.getInt(offset + 20), // userType
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // cacheVersion
            cursor.getInt(offset + 22), // SFCJRL
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // BH
            cursor.getInt(offset + 24) // isTest
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the same columns, setting a field to
     * null where its column is NULL, so nothing from the entity's previous state survives.
     */
    @Override
    public void readEntity(Cursor cursor, StudentEntity entity, int offset) {
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQrCodeId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setXMPY(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGender(cursor.getInt(offset + 6));
        entity.setPhoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClassId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGradeId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSchoolId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCurriculaId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setXH(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIdCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSFSC(cursor.getInt(offset + 14));
        entity.setSYZT(cursor.getInt(offset + 15));
        entity.setPatriarchAccountNumber(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPatriarchPhoneNumber(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTermYear(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSourceType(cursor.getInt(offset + 19));
        entity.setUserType(cursor.getInt(offset + 20));
        entity.setCacheVersion(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSFCJRL(cursor.getInt(offset + 22));
        entity.setBH(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsTest(cursor.getInt(offset + 24));
     }
    
    /**
     * The rowId SQLite assigned is not stored anywhere on the entity, because the entity has no
     * field that acts as a key.
     */
    @Override
    public final Void updateKeyAfterInsert(StudentEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    /**
     * Always returns null, even for an entity just read from the table, because the key type is
     * Void.
     */
    @Override
    public Void getKey(StudentEntity entity) {
        return null;
    }

    /**
     * Returns false for every entity, stored or not, so the base class cannot use a key to tell a
     * saved entity from a new one.
     */
    @Override
    public boolean hasKey(StudentEntity entity) {
        return false;
    }

    /**
     * Returns a fixed true; the setter-based readEntity overload is what refills an existing
     * instance.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
