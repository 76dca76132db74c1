/*
 * Maps ElectiveBean objects to rows of the ELECTIVE_BEAN table for greenDAO's AbstractDao, which
 * drives every method here. createTable builds the 22 columns and a unique index over ID, GRADE_ID
 * and TERM_YEAR. Four things describe the same column order and must change together: the
 * Properties ordinals, the column order in that SQL, the parameter slots in both bindValues
 * overloads and the cursor offsets in both readEntity methods. AllowGradeList passes through one
 * shared converter in both directions. The entity has no key, so the key methods return nothing,
 * and rows are told apart only by the unique index or by queries.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.ElectiveBean;
import com.albevik.base.entity.StringListCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ELECTIVE_BEAN".
*/
public class ElectiveBeanDao extends AbstractDao<ElectiveBean, Void> {

    /**
     * The SQL in createTable and dropTable spells the table name out instead of using this
     * constant, so a rename must change those strings as well.
     */
    public static final String TABLENAME = "ELECTIVE_BEAN";

    /**
     * Properties of entity ElectiveBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, property name, primary-key flag and column
         * name, and none is flagged as primary key. Ordinal i is read from cursor column offset+i
         * and bound to parameter i+1. For example, GradeId, ordinal 21, is read from offset+21 and
         * bound at slot 22.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(2, String.class, "Logo", false, "LOGO");
        public final static Property Managers = new Property(3, String.class, "Managers", false, "MANAGERS");
        /**
         * The int properties map to INTEGER NOT NULL columns because a Java int can't hold null,
         * and bindValues binds them unconditionally.
         */
        public final static Property CurrentCount = new Property(4, int.class, "CurrentCount", false, "CURRENT_COUNT");
        public final static Property TotalCount = new Property(5, int.class, "TotalCount", false, "TOTAL_COUNT");
        public final static Property BeginTime = new Property(6, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(7, String.class, "EndTime", false, "END_TIME");
        public final static Property Description = new Property(8, String.class, "Description", false, "DESCRIPTION");
        public final static Property TypeName = new Property(9, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property SchoolAreaId = new Property(10, String.class, "SchoolAreaId", false, "SCHOOL_AREA_ID");
        public final static Property AuditDecription = new Property(11, String.class, "AuditDecription", false, "AUDIT_DECRIPTION");
        /**
         * AllowGradeList is a List<String> on the entity but is stored as one TEXT column produced
         * by the converter. A query on this property therefore compares against the converter's
         * text form, not against individual list elements.
         */
        public final static Property AllowGradeList = new Property(12, String.class, "AllowGradeList", false, "ALLOW_GRADE_LIST");
        public final static Property AuditStatus = new Property(13, int.class, "AuditStatus", false, "AUDIT_STATUS");
        public final static Property SigUpResult = new Property(14, int.class, "SigUpResult", false, "SIG_UP_RESULT");
        public final static Property CategoryId = new Property(15, String.class, "CategoryId", false, "CATEGORY_ID");
        public final static Property MemberJoinType = new Property(16, int.class, "MemberJoinType", false, "MEMBER_JOIN_TYPE");
        public final static Property JoinVerify = new Property(17, int.class, "JoinVerify", false, "JOIN_VERIFY");
        public final static Property GenderLimit = new Property(18, int.class, "GenderLimit", false, "GENDER_LIMIT");
        public final static Property TermYear = new Property(19, String.class, "termYear", false, "TERM_YEAR");
        public final static Property SchoolId = new Property(20, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property GradeId = new Property(21, String.class, "gradeId", false, "GRADE_ID");
    }

    /**
     * One instance serves both bindValues and readEntity, so a list survives a save and load only
     * as far as the converter's two methods agree.
     */
    private final StringListCoverter AllowGradeListConverter = new StringListCoverter();

    public ElectiveBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ElectiveBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index. A repeated call with
        // ifNotExists true therefore skips both, instead of failing on the index that already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the int columns are NOT NULL, and every TEXT column accepts the NULL that
        // bindValues leaves for a null field. In the unique index SQLite treats NULLs as distinct,
        // so a row whose ID, GRADE_ID or TERM_YEAR is null is never rejected as a duplicate.
        db.execSQL("CREATE TABLE " + constraint + "\"ELECTIVE_BEAN\" (" + //
                "\"ID\" TEXT," + // 0: Id
                "\"NAME\" TEXT," + // 1: name
                "\"LOGO\" TEXT," + // 2: Logo
                "\"MANAGERS\" TEXT," + // 3: Managers
                "\"CURRENT_COUNT\" INTEGER NOT NULL ," + // 4: CurrentCount
                "\"TOTAL_COUNT\" INTEGER NOT NULL ," + // 5: TotalCount
                "\"BEGIN_TIME\" TEXT," + // 6: BeginTime
                "\"END_TIME\" TEXT," + // 7: EndTime
                "\"DESCRIPTION\" TEXT," + // 8: Description
                "\"TYPE_NAME\" TEXT," + // 9: TypeName
                "\"SCHOOL_AREA_ID\" TEXT," + // 10: SchoolAreaId
                "\"AUDIT_DECRIPTION\" TEXT," + // 11: AuditDecription
                "\"ALLOW_GRADE_LIST\" TEXT," + // 12: AllowGradeList
                "\"AUDIT_STATUS\" INTEGER NOT NULL ," + // 13: AuditStatus
                "\"SIG_UP_RESULT\" INTEGER NOT NULL ," + // 14: SigUpResult
                "\"CATEGORY_ID\" TEXT," + // 15: CategoryId
                "\"MEMBER_JOIN_TYPE\" INTEGER NOT NULL ," + // 16: MemberJoinType
                "\"JOIN_VERIFY\" INTEGER NOT NULL ," + // 17: JoinVerify
                "\"GENDER_LIMIT\" INTEGER NOT NULL ," + // 18: GenderLimit
                "\"TERM_YEAR\" TEXT," + // 19: termYear
                "\"SCHOOL_ID\" TEXT," + // 20: schoolId
                "\"GRADE_ID\" TEXT);"); // 21: gradeId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ELECTIVE_BEAN_ID_GRADE_ID_TERM_YEAR ON \"ELECTIVE_BEAN\"" +
                " (\"ID\" ASC,\"GRADE_ID\" ASC,\"TERM_YEAR\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its unique index, so no separate index drop
        // is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ELECTIVE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, with parameter n taking the property of
     * ordinal n-1. Null strings and a null AllowGradeList are skipped, which leaves those
     * parameters NULL. The SQLiteStatement overload below binds the same slots and must be kept in
     * step with this one.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ElectiveBean entity) {
        // Statements are reused across entities. Clearing first keeps a skipped null field from
        // carrying the previous entity's value into this row.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String Logo = entity.getLogo();
        if (Logo != null) {
            stmt.bindString(3, Logo);
        }
 
        String Managers = entity.getManagers();
        if (Managers != null) {
            stmt.bindString(4, Managers);
        }
        // The int fields are bound as longs with no null check, which suits their NOT NULL
        // columns.
        stmt.bindLong(5, entity.getCurrentCount());
        stmt.bindLong(6, entity.getTotalCount());
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(7, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(8, EndTime);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(9, Description);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(10, TypeName);
        }
 
        String SchoolAreaId = entity.getSchoolAreaId();
        if (SchoolAreaId != null) {
            stmt.bindString(11, SchoolAreaId);
        }
 
        String AuditDecription = entity.getAuditDecription();
        if (AuditDecription != null) {
            stmt.bindString(12, AuditDecription);
        }
 
        List<String> AllowGradeList = entity.getAllowGradeList();
        if (AllowGradeList != null) {
            // The converter turns the list into a single string before binding. A null list never
            // reaches the converter and leaves slot 13 NULL.
            stmt.bindString(13, AllowGradeListConverter.convertToDatabaseValue(AllowGradeList));
        }
        stmt.bindLong(14, entity.getAuditStatus());
        stmt.bindLong(15, entity.getSigUpResult());
 
        String CategoryId = entity.getCategoryId();
        if (CategoryId != null) {
            stmt.bindString(16, CategoryId);
        }
        stmt.bindLong(17, entity.getMemberJoinType());
        stmt.bindLong(18, entity.getJoinVerify());
        stmt.bindLong(19, entity.getGenderLimit());
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(20, termYear);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(21, schoolId);
        }
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            // Slot 22 is the last parameter and matches GRADE_ID. Together with ID (slot 1) and
            // TERM_YEAR (slot 20) it forms the unique index key, so a plain insert that repeats
            // all three non-null values violates the index.
            stmt.bindString(22, gradeId);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for callers that pass Android's
     * SQLiteStatement directly. Any change to either overload must be mirrored in the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ElectiveBean entity) {
        // Cleared for the same reason as above: a skipped null must become NULL, not a stale
        // value.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String Logo = entity.getLogo();
        if (Logo != null) {
            stmt.bindString(3, Logo);
        }
 
        String Managers = entity.getManagers();
        if (Managers != null) {
            stmt.bindString(4, Managers);
        }
        stmt.bindLong(5, entity.getCurrentCount());
        stmt.bindLong(6, entity.getTotalCount());
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(7, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(8, EndTime);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(9, Description);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(10, TypeName);
        }
 
        String SchoolAreaId = entity.getSchoolAreaId();
        if (SchoolAreaId != null) {
            stmt.bindString(11, SchoolAreaId);
        }
 
        String AuditDecription = entity.getAuditDecription();
        if (AuditDecription != null) {
            stmt.bindString(12, AuditDecription);
        }
 
        List<String> AllowGradeList = entity.getAllowGradeList();
        if (AllowGradeList != null) {
            stmt.bindString(13, AllowGradeListConverter.convertToDatabaseValue(AllowGradeList));
        }
        stmt.bindLong(14, entity.getAuditStatus());
        stmt.bindLong(15, entity.getSigUpResult());
 
        String CategoryId = entity.getCategoryId();
        if (CategoryId != null) {
            stmt.bindString(16, CategoryId);
        }
        stmt.bindLong(17, entity.getMemberJoinType());
        stmt.bindLong(18, entity.getJoinVerify());
        stmt.bindLong(19, entity.getGenderLimit());
 
        String termYear = entity.getTermYear();
        if (termYear != null) {
            stmt.bindString(20, termYear);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(21, schoolId);
        }
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(22, gradeId);
        }
    }

    /**
     * With a Void key there is no key column to read, so this returns null whatever the cursor
     * holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity by reading cursor column offset+i for the property of ordinal i. The
     * offset lets the row start after other columns; with offset 5, gradeId is read from column
     * 26. TEXT columns are checked with isNull before reading, while int columns are read directly
     * because the table forbids NULL there.
     */
    @Override
    public ElectiveBean readEntity(Cursor cursor, int offset) {
        // The arguments are passed by position and must follow the ElectiveBean constructor's
        // parameter order. Swapping two String arguments would still compile but would put data in
        // the wrong fields.
        ElectiveBean entity = new ElectiveBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Logo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Managers
            cursor.getInt(offset + 4), // CurrentCount
            cursor.getInt(offset + 5), // TotalCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BeginTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // EndTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Description
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // TypeName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SchoolAreaId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // AuditDecription
            cursor.isNull(offset + 12) ? null : AllowGradeListConverter.convertToEntityProperty(cursor.getString(offset + 12)), // AllowGradeList
            cursor.getInt(offset + 13), // AuditStatus
            cursor.getInt(offset + 14), // SigUpResult
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // CategoryId
            cursor.getInt(offset + 16), // MemberJoinType
            cursor.getInt(offset + 17), // JoinVerify
            cursor.getInt(offset + 18), // GenderLimit
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // termYear
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // schoolId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // gradeId
        );
        return entity;
    }
     
    /**
     * Overwrites an existing instance in place, using the same columns and null rules as the
     * constructor path. This lets the base class reload an entity it already holds without
     * creating a new object.
     */
    @Override
    public void readEntity(Cursor cursor, ElectiveBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setManagers(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCurrentCount(cursor.getInt(offset + 4));
        entity.setTotalCount(cursor.getInt(offset + 5));
        entity.setBeginTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTypeName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSchoolAreaId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAuditDecription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL column gives a null list; any other value is parsed back into a list by the
        // converter.
        entity.setAllowGradeList(cursor.isNull(offset + 12) ? null : AllowGradeListConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setAuditStatus(cursor.getInt(offset + 13));
        entity.setSigUpResult(cursor.getInt(offset + 14));
        entity.setCategoryId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMemberJoinType(cursor.getInt(offset + 16));
        entity.setJoinVerify(cursor.getInt(offset + 17));
        entity.setGenderLimit(cursor.getInt(offset + 18));
        entity.setTermYear(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSchoolId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGradeId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /**
     * The entity has no key property to receive the row id, so the id produced by the insert is
     * dropped and null is returned.
     */
    @Override
    public final Void updateKeyAfterInsert(ElectiveBean entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    /**
     * Always returns null because the entity has no key, which leaves the base class nothing to
     * cache or look this entity up by.
     */
    @Override
    public Void getKey(ElectiveBean entity) {
        return null;
    }

    /**
     * Returns false for every entity, consistent with getKey returning null.
     */
    @Override
    public boolean hasKey(ElectiveBean entity) {
        return false;
    }

    /**
     * Tells the base class that entities of this type may be updated, which the in-place
     * readEntity overload above supports.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
