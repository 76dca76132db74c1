/*
 * Maps ActiveEntity objects to rows of one SQLite table through greenDAO's AbstractDao, storing
 * four list fields as TEXT through converter objects. On write, bindValues binds scalar fields
 * directly and passes each non-null list through its converter's convertToDatabaseValue. On read,
 * readEntity passes each non-NULL text cell through convertToEntityProperty to rebuild the list.
 * Properties, the CREATE TABLE columns, the bind indexes and the cursor offsets follow one
 * ordering of nineteen columns, so a column must be moved in all four places together. The key
 * type is Void and the key methods report none.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.StringListCoverter;
import com.albevik.base.entity.evaluate.ActiveChildEntity;
import com.albevik.base.entity.evaluate.ActiveChildEntityCoverter;
import com.albevik.base.entity.evaluate.ActiveEntity;
import com.albevik.base.entity.evaluate.ButtonEntity;
import com.albevik.base.entity.evaluate.ButtonEntityCoverter;
import com.albevik.base.entity.evaluate.UserEObjectEntity;
import com.albevik.base.entity.evaluate.UserEObjectEntityCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ACTIVE_ENTITY".
*/
public class ActiveEntityDao extends AbstractDao<ActiveEntity, Void> {

    public static final String TABLENAME = "ACTIVE_ENTITY";

    /**
     * Properties of entity ActiveEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property positions run from 0 to 18 and equal the cursor offsets in readEntity. Bind
         * indexes are one higher; for example, EvaChildList at 10 binds at 11. Every property
         * passes false for primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(2, String.class, "logo", false, "LOGO");
        public final static Property Bm = new Property(3, String.class, "Bm", false, "BM");
        public final static Property ActiveType = new Property(4, int.class, "activeType", false, "ACTIVE_TYPE");
        public final static Property CacheVersion = new Property(5, String.class, "cacheVersion", false, "CACHE_VERSION");
        public final static Property GradeNumber = new Property(6, int.class, "gradeNumber", false, "GRADE_NUMBER");
        public final static Property HPFW = new Property(7, int.class, "HPFW", false, "HPFW");
        public final static Property HPCS = new Property(8, int.class, "HPCS", false, "HPCS");
        public final static Property IsChildActive = new Property(9, int.class, "isChildActive", false, "IS_CHILD_ACTIVE");
        /**
         * EvaChildList and the other list properties declare String.class because the database
         * holds the converted text, not the list itself.
         */
        public final static Property EvaChildList = new Property(10, String.class, "evaChildList", false, "EVA_CHILD_LIST");
        public final static Property EvalutionFormat = new Property(11, int.class, "evalutionFormat", false, "EVALUTION_FORMAT");
        public final static Property EvaluatedObject = new Property(12, int.class, "evaluatedObject", false, "EVALUATED_OBJECT");
        public final static Property IsShowRemark = new Property(13, boolean.class, "isShowRemark", false, "IS_SHOW_REMARK");
        public final static Property ActiveMode = new Property(14, int.class, "activeMode", false, "ACTIVE_MODE");
        public final static Property HDCPR = new Property(15, int.class, "HDCPR", false, "HDCPR");
        public final static Property EvaltionButtonList = new Property(16, String.class, "evaltionButtonList", false, "EVALTION_BUTTON_LIST");
        public final static Property AllCourse = new Property(17, String.class, "allCourse", false, "ALL_COURSE");
        public final static Property UserEChildList = new Property(18, String.class, "userEChildList", false, "USER_ECHILD_LIST");
    }

    /**
     * Each list field has one converter instance, created with the DAO and reused for every row.
     * bindValues and readEntity must use the same converter for a column so the text written can
     * be parsed back.
     */
    private final ActiveChildEntityCoverter evaChildListConverter = new ActiveChildEntityCoverter();
    private final ButtonEntityCoverter evaltionButtonListConverter = new ButtonEntityCoverter();
    private final StringListCoverter allCourseConverter = new StringListCoverter();
    private final UserEObjectEntityCoverter userEChildListConverter = new UserEObjectEntityCoverter();

    public ActiveEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ActiveEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists selects CREATE TABLE IF NOT EXISTS, which leaves an existing table
        // untouched. Without it, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE but not a primary key. A second row with the same non-null id violates the
        // constraint, and an INSERT OR REPLACE with that id replaces the earlier row. SQLite
        // treats NULLs as distinct, so several rows may have a null ID. The primitive fields map
        // to NOT NULL INTEGER columns because they always bind a value.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVE_ENTITY\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LOGO\" TEXT," + // 2: logo
                "\"BM\" TEXT," + // 3: Bm
                "\"ACTIVE_TYPE\" INTEGER NOT NULL ," + // 4: activeType
                "\"CACHE_VERSION\" TEXT," + // 5: cacheVersion
                "\"GRADE_NUMBER\" INTEGER NOT NULL ," + // 6: gradeNumber
                "\"HPFW\" INTEGER NOT NULL ," + // 7: HPFW
                "\"HPCS\" INTEGER NOT NULL ," + // 8: HPCS
                "\"IS_CHILD_ACTIVE\" INTEGER NOT NULL ," + // 9: isChildActive
                "\"EVA_CHILD_LIST\" TEXT," + // 10: evaChildList
                "\"EVALUTION_FORMAT\" INTEGER NOT NULL ," + // 11: evalutionFormat
                "\"EVALUATED_OBJECT\" INTEGER NOT NULL ," + // 12: evaluatedObject
                "\"IS_SHOW_REMARK\" INTEGER NOT NULL ," + // 13: isShowRemark
                "\"ACTIVE_MODE\" INTEGER NOT NULL ," + // 14: activeMode
                "\"HDCPR\" INTEGER NOT NULL ," + // 15: HDCPR
                "\"EVALTION_BUTTON_LIST\" TEXT," + // 16: evaltionButtonList
                "\"ALL_COURSE\" TEXT," + // 17: allCourse
                "\"USER_ECHILD_LIST\" TEXT);"); // 18: userEChildList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that does not exist is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ActiveEntity entity) {
        // Clearing the bindings first keeps a reused statement from carrying the last entity's
        // values into slots that a null field leaves unbound, so those slots go in as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(3, logo);
        }
 
        String Bm = entity.getBm();
        if (Bm != null) {
            stmt.bindString(4, Bm);
        }
        // Primitive ints bind unconditionally, so an unset field is written as 0 rather than NULL.
        stmt.bindLong(5, entity.getActiveType());
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(6, cacheVersion);
        }
        stmt.bindLong(7, entity.getGradeNumber());
        stmt.bindLong(8, entity.getHPFW());
        stmt.bindLong(9, entity.getHPCS());
        stmt.bindLong(10, entity.getIsChildActive());
 
        // A null list leaves slot 11 NULL, and it reads back as null. A non-null list, even an
        // empty one, goes through the converter and is stored as whatever text the converter
        // returns.
        List<ActiveChildEntity> evaChildList = entity.getEvaChildList();
        if (evaChildList != null) {
            stmt.bindString(11, evaChildListConverter.convertToDatabaseValue(evaChildList));
        }
        // evalutionFormat through HDCPR bind at 12 to 16, in the same order as table columns 11 to
        // 15.
        stmt.bindLong(12, entity.getEvalutionFormat());
        stmt.bindLong(13, entity.getEvaluatedObject());
        // isShowRemark is stored as 1 or 0 and read back as true for any non-zero value.
        stmt.bindLong(14, entity.getIsShowRemark() ? 1L: 0L);
        stmt.bindLong(15, entity.getActiveMode());
        stmt.bindLong(16, entity.getHDCPR());
 
        List<ButtonEntity> evaltionButtonList = entity.getEvaltionButtonList();
        if (evaltionButtonList != null) {
            stmt.bindString(17, evaltionButtonListConverter.convertToDatabaseValue(evaltionButtonList));
        }
 
        // The String list is also flattened by its converter into one TEXT cell, at slot 18. SQL
        // cannot match single courses in that cell without knowing the converter's text format.
        List<String> allCourse = entity.getAllCourse();
        if (allCourse != null) {
            stmt.bindString(18, allCourseConverter.convertToDatabaseValue(allCourse));
        }
 
        // This is the last slot, 19, matching column 18, USER_ECHILD_LIST. A new column would
        // follow with bind index 20 in both overloads and offset 19 in both readEntity methods.
        List<UserEObjectEntity> userEChildList = entity.getUserEChildList();
        if (userEChildList != null) {
            stmt.bindString(19, userEChildListConverter.convertToDatabaseValue(userEChildList));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the raw Android SQLiteStatement. A column added
     * to one must be added to the other at the same index.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ActiveEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(3, logo);
        }
 
        String Bm = entity.getBm();
        if (Bm != null) {
            stmt.bindString(4, Bm);
        }
        stmt.bindLong(5, entity.getActiveType());
 
        String cacheVersion = entity.getCacheVersion();
        if (cacheVersion != null) {
            stmt.bindString(6, cacheVersion);
        }
        stmt.bindLong(7, entity.getGradeNumber());
        stmt.bindLong(8, entity.getHPFW());
        stmt.bindLong(9, entity.getHPCS());
        stmt.bindLong(10, entity.getIsChildActive());
 
        List<ActiveChildEntity> evaChildList = entity.getEvaChildList();
        if (evaChildList != null) {
            stmt.bindString(11, evaChildListConverter.convertToDatabaseValue(evaChildList));
        }
        stmt.bindLong(12, entity.getEvalutionFormat());
        stmt.bindLong(13, entity.getEvaluatedObject());
        stmt.bindLong(14, entity.getIsShowRemark() ? 1L: 0L);
        stmt.bindLong(15, entity.getActiveMode());
        stmt.bindLong(16, entity.getHDCPR());
 
        List<ButtonEntity> evaltionButtonList = entity.getEvaltionButtonList();
        if (evaltionButtonList != null) {
            stmt.bindString(17, evaltionButtonListConverter.convertToDatabaseValue(evaltionButtonList));
        }
 
        List<String> allCourse = entity.getAllCourse();
        if (allCourse != null) {
            stmt.bindString(18, allCourseConverter.convertToDatabaseValue(allCourse));
        }
 
        List<UserEObjectEntity> userEChildList = entity.getUserEChildList();
        if (userEChildList != null) {
            stmt.bindString(19, userEChildListConverter.convertToDatabaseValue(userEChildList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read as a key.
        return null;
    }    

    @Override
    public ActiveEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow both the column order and the entity constructor's
        // parameter order. NULL text cells become null, and NULL list cells become null without
        // calling the converter. Integer cells are read with getInt.
        ActiveEntity entity = new ActiveEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Bm
            cursor.getInt(offset + 4), // activeType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cacheVersion
            cursor.getInt(offset + 6), // gradeNumber
            cursor.getInt(offset + 7), // HPFW
            cursor.getInt(offset + 8), // HPCS
            cursor.getInt(offset + 9), // isChildActive
            cursor.isNull(offset + 10) ? null : evaChildListConverter.convertToEntityProperty(cursor.getString(offset + 10)), // evaChildList
            cursor.getInt(offset + 11), // evalutionFormat
            cursor.getInt(offset + 12), // evaluatedObject
            cursor.getShort(offset + 13) != 0, // isShowRemark
            cursor.getInt(offset + 14), // activeMode
            cursor.getInt(offset + 15), // HDCPR
            cursor.isNull(offset + 16) ? null : evaltionButtonListConverter.convertToEntityProperty(cursor.getString(offset + 16)), // evaltionButtonList
            cursor.isNull(offset + 17) ? null : allCourseConverter.convertToEntityProperty(cursor.getString(offset + 17)), // allCourse
            cursor.isNull(offset + 18) ? null : userEChildListConverter.convertToEntityProperty(cursor.getString(offset + 18)) // userEChildList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ActiveEntity entity, int offset) {
        // Refills an existing entity in place, using the same offsets and converters as the
        // constructor form. Each list field is replaced by the converter's result rather than
        // updated.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBm(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setActiveType(cursor.getInt(offset + 4));
        entity.setCacheVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGradeNumber(cursor.getInt(offset + 6));
        entity.setHPFW(cursor.getInt(offset + 7));
        entity.setHPCS(cursor.getInt(offset + 8));
        entity.setIsChildActive(cursor.getInt(offset + 9));
        // Reads with the same converter instance that bindValues uses for slot 11, so the text
        // written there is the text parsed here.
        entity.setEvaChildList(cursor.isNull(offset + 10) ? null : evaChildListConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setEvalutionFormat(cursor.getInt(offset + 11));
        entity.setEvaluatedObject(cursor.getInt(offset + 12));
        entity.setIsShowRemark(cursor.getShort(offset + 13) != 0);
        entity.setActiveMode(cursor.getInt(offset + 14));
        entity.setHDCPR(cursor.getInt(offset + 15));
        entity.setEvaltionButtonList(cursor.isNull(offset + 16) ? null : evaltionButtonListConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setAllCourse(cursor.isNull(offset + 17) ? null : allCourseConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setUserEChildList(cursor.isNull(offset + 18) ? null : userEChildListConverter.convertToEntityProperty(cursor.getString(offset + 18)));
     }
    
    @Override
    public final Void updateKeyAfterInsert(ActiveEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    @Override
    public Void getKey(ActiveEntity entity) {
        // Always null, because the entity has no key column to take one from.
        return null;
    }

    @Override
    public boolean hasKey(ActiveEntity entity) {
        // Always false, so greenDAO sees no stored key on any ActiveEntity, even one loaded from
        // the table.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
