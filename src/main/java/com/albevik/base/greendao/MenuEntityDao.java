/*
 * Maps MenuEntity objects to rows of the MENU_ENTITY SQLite table for greenDAO's AbstractDao, both
 * writing (bindValues) and reading (readEntity). One column order holds everywhere: a Properties
 * ordinal n is CREATE TABLE column n, statement parameter n+1 and cursor column offset+n, so
 * adding or moving a field means changing all four places together. The table has no primary key,
 * so the key type is Void and every key method reports no key. A lazily built, cached query finds
 * rows by parent id and user id, and attachEntity hands the DAO session to each entity the DAO
 * manages.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.MenuEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "MENU_ENTITY".
*/
public class MenuEntityDao extends AbstractDao<MenuEntity, Void> {

    /**
     * Must match the quoted table name that createTable and dropTable write into their SQL.
     */
    public static final String TABLENAME = "MENU_ENTITY";

    /**
     * Properties of entity MenuEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal used as cursor offset and, plus one, as bind
         * index. The false fourth argument marks that no property is a primary key.
         */
        public final static Property IsAssistant = new Property(0, boolean.class, "isAssistant", false, "IS_ASSISTANT");
        public final static Property MenuId = new Property(1, String.class, "menuId", false, "MENU_ID");
        /**
         * ParentId and UserId are the two columns the child-menu query filters on.
         */
        public final static Property ParentId = new Property(2, String.class, "ParentId", false, "PARENT_ID");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property MenuType = new Property(4, int.class, "MenuType", false, "MENU_TYPE");
        public final static Property ModuleType = new Property(5, int.class, "ModuleType", false, "MODULE_TYPE");
        public final static Property ReportModel = new Property(6, int.class, "ReportModel", false, "REPORT_MODEL");
        public final static Property CodeOREId = new Property(7, String.class, "CodeOREId", false, "CODE_OREID");
        public final static Property DIcon = new Property(8, String.class, "DIcon", false, "DICON");
        public final static Property TIcon = new Property(9, String.class, "TIcon", false, "TICON");
        public final static Property H5Path = new Property(10, String.class, "H5Path", false, "H5_PATH");
        public final static Property OrderNumber = new Property(11, int.class, "OrderNumber", false, "ORDER_NUMBER");
        public final static Property CJ = new Property(12, int.class, "CJ", false, "CJ");
        public final static Property QXDJLX = new Property(13, int.class, "QXDJLX", false, "QXDJLX");
        public final static Property QXDJ = new Property(14, int.class, "QXDJ", false, "QXDJ");
        public final static Property UserId = new Property(15, String.class, "userId", false, "USER_ID");
        public final static Property UserType = new Property(16, int.class, "userType", false, "USER_TYPE");
        public final static Property Section = new Property(17, int.class, "section", false, "SECTION");
        public final static Property UniqueId = new Property(18, String.class, "uniqueId", false, "UNIQUE_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes that null
     * on to the entity.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and reused afterwards; each call takes a per-thread copy of it
     * before setting parameters.
     */
    private Query<MenuEntity> menuEntity_ChildMenusListQuery;

    public MenuEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is kept here as well as in the superclass so attachEntity can hand it to
     * entities.
     */
    public MenuEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to INTEGER NOT NULL, while String fields map to nullable TEXT.
        // UNIQUE_ID is UNIQUE, so two rows with the same non-null uniqueId make the second insert
        // fail. SQLite still allows several rows whose UNIQUE_ID is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MENU_ENTITY\" (" + //
                "\"IS_ASSISTANT\" INTEGER NOT NULL ," + // 0: isAssistant
                "\"MENU_ID\" TEXT," + // 1: menuId
                "\"PARENT_ID\" TEXT," + // 2: ParentId
                "\"NAME\" TEXT," + // 3: Name
                "\"MENU_TYPE\" INTEGER NOT NULL ," + // 4: MenuType
                "\"MODULE_TYPE\" INTEGER NOT NULL ," + // 5: ModuleType
                "\"REPORT_MODEL\" INTEGER NOT NULL ," + // 6: ReportModel
                "\"CODE_OREID\" TEXT," + // 7: CodeOREId
                "\"DICON\" TEXT," + // 8: DIcon
                "\"TICON\" TEXT," + // 9: TIcon
                "\"H5_PATH\" TEXT," + // 10: H5Path
                "\"ORDER_NUMBER\" INTEGER NOT NULL ," + // 11: OrderNumber
                "\"CJ\" INTEGER NOT NULL ," + // 12: CJ
                "\"QXDJLX\" INTEGER NOT NULL ," + // 13: QXDJLX
                "\"QXDJ\" INTEGER NOT NULL ," + // 14: QXDJ
                "\"USER_ID\" TEXT," + // 15: userId
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 16: userType
                "\"SECTION\" INTEGER NOT NULL ," + // 17: section
                "\"UNIQUE_ID\" TEXT UNIQUE );"); // 18: uniqueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENU_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MenuEntity entity) {
        // Statements are reused between entities, and null strings are skipped below rather than
        // bound. Clearing first makes a skipped index read as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
        // The boolean is stored as an integer, so true becomes 1 and false becomes 0. readEntity
        // turns any non-zero value back into true.
        stmt.bindLong(1, entity.getIsAssistant() ? 1L: 0L);
 
        // A null menuId is not bound, so the column gets NULL through the earlier clearBindings.
        // The same pattern holds for every String field below.
        String menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindString(2, menuId);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(3, ParentId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
        // The int fields are widened to long for binding. They have no null case, which matches
        // their NOT NULL columns.
        stmt.bindLong(5, entity.getMenuType());
        stmt.bindLong(6, entity.getModuleType());
        stmt.bindLong(7, entity.getReportModel());
 
        String CodeOREId = entity.getCodeOREId();
        if (CodeOREId != null) {
            stmt.bindString(8, CodeOREId);
        }
 
        String DIcon = entity.getDIcon();
        if (DIcon != null) {
            stmt.bindString(9, DIcon);
        }
 
        String TIcon = entity.getTIcon();
        if (TIcon != null) {
            stmt.bindString(10, TIcon);
        }
 
        String H5Path = entity.getH5Path();
        if (H5Path != null) {
            stmt.bindString(11, H5Path);
        }
        stmt.bindLong(12, entity.getOrderNumber());
        stmt.bindLong(13, entity.getCJ());
        stmt.bindLong(14, entity.getQXDJLX());
        stmt.bindLong(15, entity.getQXDJ());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
        stmt.bindLong(17, entity.getUserType());
        stmt.bindLong(18, entity.getSection());
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(19, uniqueId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's own SQLiteStatement. The
     * two must list the same indices in the same order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MenuEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIsAssistant() ? 1L: 0L);
 
        String menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindString(2, menuId);
        }
 
        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(3, ParentId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
        stmt.bindLong(5, entity.getMenuType());
        stmt.bindLong(6, entity.getModuleType());
        stmt.bindLong(7, entity.getReportModel());
 
        String CodeOREId = entity.getCodeOREId();
        if (CodeOREId != null) {
            stmt.bindString(8, CodeOREId);
        }
 
        String DIcon = entity.getDIcon();
        if (DIcon != null) {
            stmt.bindString(9, DIcon);
        }
 
        String TIcon = entity.getTIcon();
        if (TIcon != null) {
            stmt.bindString(10, TIcon);
        }
 
        String H5Path = entity.getH5Path();
        if (H5Path != null) {
            stmt.bindString(11, H5Path);
        }
        stmt.bindLong(12, entity.getOrderNumber());
        stmt.bindLong(13, entity.getCJ());
        stmt.bindLong(14, entity.getQXDJLX());
        stmt.bindLong(15, entity.getQXDJ());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
        stmt.bindLong(17, entity.getUserType());
        stmt.bindLong(18, entity.getSection());
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(19, uniqueId);
        }
    }

    @Override
    public final void attachEntity(MenuEntity entity) {
        // The superclass step runs first, then the entity receives this DAO's session, which is
        // null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No column serves as a key, so nothing is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public MenuEntity readEntity(Cursor cursor, int offset) {
        // The offset is the entity's first column in the cursor row. With offset 0, IS_ASSISTANT
        // is read from column 0 and UNIQUE_ID from column 18. The arguments must follow the
        // MenuEntity constructor's parameter order.
        MenuEntity entity = new MenuEntity( //
            cursor.getShort(offset + 0) != 0, // isAssistant
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // menuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ParentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.getInt(offset + 4), // MenuType
            cursor.getInt(offset + 5), // ModuleType
            cursor.getInt(offset + 6), // ReportModel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CodeOREId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // DIcon
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // TIcon
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // H5Path
            cursor.getInt(offset + 11), // OrderNumber
            cursor.getInt(offset + 12), // CJ
            cursor.getInt(offset + 13), // QXDJLX
            cursor.getInt(offset + 14), // QXDJ
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // userId
            cursor.getInt(offset + 16), // userType
            cursor.getInt(offset + 17), // section
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // uniqueId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MenuEntity entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // path. For example, a stored 1 reads back as true.
        entity.setIsAssistant(cursor.getShort(offset + 0) != 0);
        entity.setMenuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getInt is used without an isNull check because these columns are NOT NULL.
        entity.setMenuType(cursor.getInt(offset + 4));
        entity.setModuleType(cursor.getInt(offset + 5));
        entity.setReportModel(cursor.getInt(offset + 6));
        entity.setCodeOREId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDIcon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTIcon(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setH5Path(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrderNumber(cursor.getInt(offset + 11));
        entity.setCJ(cursor.getInt(offset + 12));
        entity.setQXDJLX(cursor.getInt(offset + 13));
        entity.setQXDJ(cursor.getInt(offset + 14));
        entity.setUserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserType(cursor.getInt(offset + 16));
        entity.setSection(cursor.getInt(offset + 17));
        entity.setUniqueId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(MenuEntity entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(MenuEntity entity) {
        // With no key column, no entity has a key value to return.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MenuEntity entity) {
        // Reports false for every entity, consistent with getKey returning null.
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "ChildMenusList" to-many relationship of MenuEntity. */
    public List<MenuEntity> _queryMenuEntity_ChildMenusList(String ParentId, String userId) {
        // Locking on the DAO means two threads making the first call cannot both build the query.
        // The read at the forCurrentThread call happens after the field is already set.
        synchronized (this) {
            if (menuEntity_ChildMenusListQuery == null) {
                QueryBuilder<MenuEntity> queryBuilder = queryBuilder();
                // The null values are placeholders. Their parameter indices follow the order of
                // the where calls: 0 for ParentId and 1 for UserId.
                queryBuilder.where(Properties.ParentId.eq(null));
                queryBuilder.where(Properties.UserId.eq(null));
                menuEntity_ChildMenusListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so the setParameter calls
        // below do not interfere with other threads using the cached query.
        Query<MenuEntity> query = menuEntity_ChildMenusListQuery.forCurrentThread();
        // The index must line up with the where order above. Swapping 0 and 1 would compare the
        // parent id against USER_ID.
        query.setParameter(0, ParentId);
        query.setParameter(1, userId);
        // No ordering was added to the builder, so the rows come back in whatever order SQLite
        // produces.
        return query.list();
    }

}
