/*
 * Maps UserEntity objects to USER_ENTITY rows for greenDAO: twenty-two columns, made up of
 * nineteen nullable text columns plus three NOT NULL integers (GENDER, USER_TYPE,
 * IS_COLLECT_FACE). USER_ID is declared UNIQUE, and there is no primary key. Each column has one
 * position that the Properties ordinal, the CREATE TABLE order, the statement parameter (ordinal +
 * 1) and the cursor index (offset + ordinal) all depend on. The two bindValues overloads write an
 * object field by field, skipping null strings after clearing old bindings. The two readEntity
 * overloads read a row back in the same order. Adding or moving a field means changing all six
 * places consistently.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.UserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_ENTITY".
*/
public class UserEntityDao extends AbstractDao<UserEntity, Void> {

    public static final String TABLENAME = "USER_ENTITY";

    /**
     * Properties of entity UserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run from 0 to 21 without gaps, and each column-name argument must match the
         * name used in createTable.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property IdNumber = new Property(3, String.class, "idNumber", false, "ID_NUMBER");
        /**
         * The field name PLNumber maps to column PLNUMBER, with no underscore, and that exact name
         * is used in createTable.
         */
        public final static Property PLNumber = new Property(4, String.class, "PLNumber", false, "PLNUMBER");
        /**
         * Gender and UserType are the first two int properties, at ordinals 5 and 6, placed
         * between text columns.
         */
        public final static Property Gender = new Property(5, int.class, "gender", false, "GENDER");
        public final static Property UserType = new Property(6, int.class, "userType", false, "USER_TYPE");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property NativePlace = new Property(8, String.class, "nativePlace", false, "NATIVE_PLACE");
        public final static Property Birthday = new Property(9, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Address = new Property(10, String.class, "address", false, "ADDRESS");
        public final static Property Map = new Property(11, String.class, "map", false, "MAP");
        public final static Property MasterMap = new Property(12, String.class, "masterMap", false, "MASTER_MAP");
        public final static Property ClassId = new Property(13, String.class, "classId", false, "CLASS_ID");
        public final static Property GradeId = new Property(14, String.class, "gradeId", false, "GRADE_ID");
        public final static Property SchoolId = new Property(15, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property Nation = new Property(16, String.class, "nation", false, "NATION");
        public final static Property StudentCode = new Property(17, String.class, "studentCode", false, "STUDENT_CODE");
        public final static Property Hobby = new Property(18, String.class, "hobby", false, "HOBBY");
        public final static Property QrCodeId = new Property(19, String.class, "qrCodeId", false, "QR_CODE_ID");
        /**
         * IsCollectFace, ordinal 20, is the third int property; BH at 21 is the last column.
         */
        public final static Property IsCollectFace = new Property(20, int.class, "isCollectFace", false, "IS_COLLECT_FACE");
        public final static Property BH = new Property(21, String.class, "BH", false, "BH");
    }


    /**
     * Builds the DAO without a DaoSession; the two-argument constructor also passes the owning
     * session to AbstractDao.
     */
    public UserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public UserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing USER_ENTITY table makes the CREATE do nothing, and
        // its current column list is kept as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID carries a column-level UNIQUE constraint, so a second row with an already stored
        // userId fails to insert; SQLite still lets several rows have a null USER_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ENTITY\" (" + //
                "\"USER_ID\" TEXT UNIQUE ," + // 0: userId
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"NAME\" TEXT," + // 2: name
                "\"ID_NUMBER\" TEXT," + // 3: idNumber
                "\"PLNUMBER\" TEXT," + // 4: PLNumber
                "\"GENDER\" INTEGER NOT NULL ," + // 5: gender
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 6: userType
                "\"PHONE\" TEXT," + // 7: phone
                "\"NATIVE_PLACE\" TEXT," + // 8: nativePlace
                "\"BIRTHDAY\" TEXT," + // 9: birthday
                "\"ADDRESS\" TEXT," + // 10: address
                "\"MAP\" TEXT," + // 11: map
                "\"MASTER_MAP\" TEXT," + // 12: masterMap
                "\"CLASS_ID\" TEXT," + // 13: classId
                "\"GRADE_ID\" TEXT," + // 14: gradeId
                "\"SCHOOL_ID\" TEXT," + // 15: schoolId
                "\"NATION\" TEXT," + // 16: nation
                "\"STUDENT_CODE\" TEXT," + // 17: studentCode
                "\"HOBBY\" TEXT," + // 18: hobby
                "\"QR_CODE_ID\" TEXT," + // 19: qrCodeId
                "\"IS_COLLECT_FACE\" INTEGER NOT NULL ," + // 20: isCollectFace
                "\"BH\" TEXT);"); // 21: BH
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the drop succeeds silently when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // Needed because null strings are skipped below: after clearing, a skipped parameter is
        // NULL, whereas on a reused statement it would still hold the previous user's value.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            // userId, ordinal 0, goes to parameter 1; every later parameter is likewise its
            // ordinal plus one.
            stmt.bindString(1, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String idNumber = entity.getIdNumber();
        if (idNumber != null) {
            stmt.bindString(4, idNumber);
        }
 
        String PLNumber = entity.getPLNumber();
        if (PLNumber != null) {
            // PLNumber is ordinal 4, so it binds to parameter 5.
            stmt.bindString(5, PLNumber);
        }
        // The ints are bound unconditionally as longs, gender at 6 and userType at 7, so these NOT
        // NULL columns always get a value.
        stmt.bindLong(6, entity.getGender());
        stmt.bindLong(7, entity.getUserType());
 
        String phone = entity.getPhone();
        if (phone != null) {
            // Text resumes with phone, ordinal 7, at parameter 8.
            stmt.bindString(8, phone);
        }
 
        String nativePlace = entity.getNativePlace();
        if (nativePlace != null) {
            stmt.bindString(9, nativePlace);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
 
        String map = entity.getMap();
        if (map != null) {
            stmt.bindString(12, map);
        }
 
        String masterMap = entity.getMasterMap();
        if (masterMap != null) {
            stmt.bindString(13, masterMap);
        }
 
        // classId, gradeId and schoolId occupy ordinals 13 to 15 and therefore parameters 14 to
        // 16.
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(14, classId);
        }
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(15, gradeId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(16, schoolId);
        }
 
        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(17, nation);
        }
 
        String studentCode = entity.getStudentCode();
        if (studentCode != null) {
            stmt.bindString(18, studentCode);
        }
 
        String hobby = entity.getHobby();
        if (hobby != null) {
            stmt.bindString(19, hobby);
        }
 
        String qrCodeId = entity.getQrCodeId();
        if (qrCodeId != null) {
            stmt.bindString(20, qrCodeId);
        }
        // isCollectFace, ordinal 20, is bound at 21 whatever its value.
        stmt.bindLong(21, entity.getIsCollectFace());
 
        String BH = entity.getBH();
        if (BH != null) {
            // BH, at the last ordinal 21, is parameter 22, matching the 22 columns.
            stmt.bindString(22, BH);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        // Binds the same twenty-two parameters as the DatabaseStatement overload, written to a
        // plain Android statement; the two bodies must stay identical apart from the statement
        // type.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String idNumber = entity.getIdNumber();
        if (idNumber != null) {
            stmt.bindString(4, idNumber);
        }
 
        String PLNumber = entity.getPLNumber();
        if (PLNumber != null) {
            stmt.bindString(5, PLNumber);
        }
        // As in the other overload, gender at 6 and userType at 7 are bound with no null check.
        stmt.bindLong(6, entity.getGender());
        stmt.bindLong(7, entity.getUserType());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String nativePlace = entity.getNativePlace();
        if (nativePlace != null) {
            stmt.bindString(9, nativePlace);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
 
        String map = entity.getMap();
        if (map != null) {
            stmt.bindString(12, map);
        }
 
        String masterMap = entity.getMasterMap();
        if (masterMap != null) {
            stmt.bindString(13, masterMap);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(14, classId);
        }
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(15, gradeId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(16, schoolId);
        }
 
        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(17, nation);
        }
 
        String studentCode = entity.getStudentCode();
        if (studentCode != null) {
            stmt.bindString(18, studentCode);
        }
 
        String hobby = entity.getHobby();
        if (hobby != null) {
            stmt.bindString(19, hobby);
        }
 
        String qrCodeId = entity.getQrCodeId();
        if (qrCodeId != null) {
            stmt.bindString(20, qrCodeId);
        }
        // isCollectFace is the only int after the long run of text fields, bound at parameter 21
        // just before BH.
        stmt.bindLong(21, entity.getIsCollectFace());
 
        String BH = entity.getBH();
        if (BH != null) {
            stmt.bindString(22, BH);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the cursor.
        return null;
    }    

    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must equal the column order.
        // With offset 0, phone is read from column 7 and BH from column 21; a joined query with
        // offset 10 would move BH to column 31.
        UserEntity entity = new UserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // idNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PLNumber
            cursor.getInt(offset + 5), // gender
            cursor.getInt(offset + 6), // userType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // phone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nativePlace
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // birthday
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // address
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // map
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // masterMap
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // classId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // gradeId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // schoolId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // nation
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // studentCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // hobby
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // qrCodeId
            cursor.getInt(offset + 20), // isCollectFace
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // BH
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        // Refills an object the caller already holds, using the same positions as the constructor
        // form, so both overloads must be edited together.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPLNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Gender and userType, at offset + 5 and offset + 6, have no isNull check because their
        // columns are NOT NULL.
        entity.setGender(cursor.getInt(offset + 5));
        entity.setUserType(cursor.getInt(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNativePlace(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBirthday(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMap(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMasterMap(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setClassId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGradeId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSchoolId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNation(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStudentCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHobby(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setQrCodeId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // isCollectFace at offset + 20 is read the same way, as a plain int.
        entity.setIsCollectFace(cursor.getInt(offset + 20));
        entity.setBH(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /**
     * The rowId SQLite assigns on insert is ignored, as there is no key field to receive it.
     */
    @Override
    public final Void updateKeyAfterInsert(UserEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(UserEntity entity) {
        // Returns null for every user, matching the Void key type.
        return null;
    }

    @Override
    public boolean hasKey(UserEntity entity) {
        // Always false, so no user is reported as having a key value.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports UserEntity objects as updateable, consistent with the setter-based readEntity
        // overload above.
        return true;
    }
    
}
