/*
 * Models a menu node that Gson fills from JSON, Android passes between components as a Parcelable,
 * and a greenDAO session stores. Nodes form a tree: ParentId points at the parent, and
 * ChildMenusList is set directly, read from a parcel, or loaded on first access by a DAO query
 * keyed on this node's menuId and userId. The database operations (loading children, delete,
 * refresh and update) need __setDaoSession to have attached a session first; without one they
 * throw DaoException. The parcel constructor, readFromParcel and writeToParcel must all keep one
 * shared field order.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.zenlavex.lib.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.common.Commons;
import com.albevik.base.greendao.DaoSession;
import com.albevik.base.greendao.MenuEntityDao;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class MenuEntity implements Parcelable, Serializable {
    /**
     * Fixed serial id for Java serialization; the two transient DAO fields below are never
     * written, so a deserialized instance starts detached.
     */
    private static final long serialVersionUID = -6305207009335842887L;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Permission {
    }

    /**
     * 没有任何权限
     */
    public static final int PERMISSION_NONE = 0;
    /**
     * 全部权限
     */
    public static final int PERMISSION_ALL = 1;

    public static final int PERMISSION_LEADER = 2;
    public static final int PERMISSION_COURSE = 3;

    public static final int PERMISSION_PART = 5;
    public static final int PERMISSION_EVALUATE = 4;

    public static final int TYPE_DIRECTORY = 1;
    public static final int TYPE_MENU = 2;

    /**
     * Transient, and also left out of writeToParcel, so any instance rebuilt from a stream or a
     * parcel has no session until __setDaoSession is called.
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient MenuEntityDao myDao;

    private boolean isAssistant;
    private String ParentId;
    private String Name;
    private int MenuType;
    private int ModuleType;
    private int ReportModel;
    private String CodeOREId;
    private String DIcon;
    private String TIcon;
    private String H5Path;
    private int OrderNumber;
    private int CJ;
    /**
     * Null means not loaded yet: getChildMenusList treats null as the cue to query the database,
     * so null and an empty list behave differently.
     */
    private List<MenuEntity> ChildMenusList;
    public int QXDJLX;
    public int QXDJ;
    /* 标记是否要进入 管理员 */
    private boolean isManage = false;
    /**
     * Gson reads the JSON key Id into this field; the parcel, Copy and toString all carry it as
     * the node's identifier.
     */
    @SerializedName("Id")
    private String menuId;
    public  String userId;
    public int userType;
    public  int section;

    private String uniqueId;

    public MenuEntity() {
    }

    /**
     * Builds a new detached entity from one JSON object; Gson throws on malformed JSON, and the
     * result has no session, so it cannot lazy-load children.
     */
    public static MenuEntity objectFromData(String str) {
        return new Gson().fromJson(str, MenuEntity.class);
    }

    /**
     * The copy gets menuId, ParentId, Name, MenuType, ModuleType, ReportModel, CodeOREId, both
     * icons, H5Path, OrderNumber, CJ and QXDJ. Every other field keeps its default, including
     * isAssistant, QXDJLX, the user fields, uniqueId, localLogo, isManage and the child list.
     * Because the copy's child list is null and it has no session, getChildMenusList on it throws
     * DaoException until a list or a session is set.
     */
    public MenuEntity Copy(){
        MenuEntity menuEntity = new MenuEntity();
        menuEntity.setMenuId(this.menuId);
        menuEntity.setParentId(this.ParentId);
        menuEntity.setName(this.Name);
        menuEntity.setMenuType(this.MenuType);
        menuEntity.setModuleType(this.ModuleType);
        menuEntity.setReportModel(this.ReportModel);
        menuEntity.setCodeOREId(this.CodeOREId);
        menuEntity.setDIcon(this.DIcon);
        menuEntity.setTIcon(this.TIcon);
        menuEntity.setH5Path(this.H5Path);
        menuEntity.setOrderNumber(this.OrderNumber);
        menuEntity.setCJ(this.CJ);
        menuEntity.setQXDJ(this.QXDJ);
        return menuEntity;
    }

    /**
     * Sets every stored column but leaves ChildMenusList, localLogo and isManage at their
     * defaults, so children load lazily once a session is attached.
     */
    public MenuEntity(boolean isAssistant, String menuId, String ParentId, String Name, int MenuType, int ModuleType, int ReportModel, String CodeOREId, String DIcon, String TIcon, String H5Path, int OrderNumber, int CJ, int QXDJLX, int QXDJ, String userId, int userType, int section,String uniqueId) {
        this.isAssistant = isAssistant;
        this.menuId = menuId;
        this.ParentId = ParentId;
        this.Name = Name;
        this.MenuType = MenuType;
        this.ModuleType = ModuleType;
        this.ReportModel = ReportModel;
        this.CodeOREId = CodeOREId;
        this.DIcon = DIcon;
        this.TIcon = TIcon;
        this.H5Path = H5Path;
        this.OrderNumber = OrderNumber;
        this.CJ = CJ;
        this.QXDJLX = QXDJLX;
        this.QXDJ = QXDJ;
        this.userId = userId;
        this.userType = userType;
        this.section = section;
        this.uniqueId = uniqueId;
    }

    public boolean getIsAssistant() {
        return this.isAssistant;
    }

    public void setIsAssistant(boolean isAssistant) {
        this.isAssistant = isAssistant;
    }

    /**
     * Second accessor pair over the same isAssistant field as getIsAssistant and setIsAssistant,
     * so a write through either pair is seen by both.
     */
    public boolean isAssistant() {
        return isAssistant;
    }

    public void setAssistant(boolean isAssistant) {
        this.isAssistant = isAssistant;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getParentId() {
        return this.ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getMenuType() {
        return this.MenuType;
    }

    public void setMenuType(int MenuType) {
        this.MenuType = MenuType;
    }

    public int getModuleType() {
        return this.ModuleType;
    }

    public void setModuleType(int ModuleType) {
        this.ModuleType = ModuleType;
    }

    public int getReportModel() {
        return this.ReportModel;
    }

    public void setReportModel(int ReportModel) {
        this.ReportModel = ReportModel;
    }

    public String getCodeOREId() {
        return this.CodeOREId;
    }

    public void setCodeOREId(String CodeOREId) {
        this.CodeOREId = CodeOREId;
    }

    public String getDIcon() {
        return this.DIcon;
    }

    public void setDIcon(String DIcon) {
        this.DIcon = DIcon;
    }

    public String getTIcon() {
        return this.TIcon;
    }

    public void setTIcon(String TIcon) {
        this.TIcon = TIcon;
    }

    public String getH5Path() {
        return this.H5Path;
    }

    public void setH5Path(String H5path) {
        this.H5Path = H5path;
    }

    public int getOrderNumber() {
        return this.OrderNumber;
    }

    public void setOrderNumber(int OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public int getCJ() {
        return this.CJ;
    }

    public void setCJ(int CJ) {
        this.CJ = CJ;
    }

    public int getQXDJLX() {
        return this.QXDJLX;
    }

    public void setQXDJLX(int QXDJLX) {
        this.QXDJLX = QXDJLX;
    }

    public int getQXDJ() {
        return this.QXDJ;
    }

    public void setQXDJ(int QXDJ) {
        this.QXDJ = QXDJ;
    }

    public void setManage(boolean manage) {
        isManage = manage;
    }

    public boolean isManage(){
        return isManage;
    }

    public  String getUserId() {
        return userId;
    }

    public  void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public String toString() {
        // Reads ChildMenusList directly, so it never queries the database; a loaded child list is
        // printed recursively through each child's toString.
        return "MenuEntity{" +
                "Id='" + menuId + '\'' +
                ", ParentId='" + ParentId + '\'' +
                ", Name='" + Name + '\'' +
                ", MenuType=" + MenuType +
                ", ModuleType=" + ModuleType +
                ", CodeOREId='" + CodeOREId + '\'' +
                ", DIcon='" + DIcon + '\'' +
                ", TIcon='" + TIcon + '\'' +
                ", ChildMenusList=" + ChildMenusList +
                '}';
    }
    /**
     * Also used by the parcel constructor to rebuild nested children through createTypedArrayList.
     */
    public static final Creator<MenuEntity> CREATOR = new Creator<MenuEntity>() {
        @Override
        public MenuEntity createFromParcel(Parcel in) {
            return new MenuEntity(in);
        }

        @Override
        public MenuEntity[] newArray(int size) {
            return new MenuEntity[size];
        }
    };

    /**
     * Picks TIcon when the density ratio is above 2 and DIcon otherwise. It falls back to the other icon
     * when the preferred one is null or empty, and if both are empty the result is that empty or
     * null value.
     */
    public String getLogo() {
        DisplayMetrics dm = Utils.getContext().getResources().getDisplayMetrics();
        // A density of exactly 2.0 fails this test and takes the DIcon branch; 3.0 prefers TIcon.
        if (dm.density > 2){
            return TextUtils.isEmpty(TIcon)?DIcon:TIcon;
        }else {
            return TextUtils.isEmpty(DIcon)?TIcon:DIcon;
        }
    }


    /**
     * 本地Logo
     */
    private int localLogo;

    public int getLocalLogo() {
        return localLogo;
    }

    public void setLocalLogo(int localLogo) {
        this.localLogo = localLogo;
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting or moving a field on
     * one side only shifts every later read. Booleans travel as one byte, and any nonzero value
     * reads as true. The child list is rebuilt recursively and comes back null if it was written
     * as null.
     */
    public MenuEntity(Parcel in) {
        isAssistant = in.readByte() != 0;
        menuId = in.readString();
        ParentId = in.readString();
        Name = in.readString();
        MenuType = in.readInt();
        ModuleType = in.readInt();
        ReportModel = in.readInt();
        CodeOREId = in.readString();
        DIcon = in.readString();
        TIcon = in.readString();
        H5Path = in.readString();
        OrderNumber = in.readInt();
        CJ = in.readInt();
        ChildMenusList = in.createTypedArrayList(CREATOR);
        QXDJLX = in.readInt();
        QXDJ = in.readInt();
        userId = in.readString();
        userType = in.readInt();
        section = in.readInt();
        uniqueId = in.readString();
        localLogo = in.readInt();
        isManage = in.readByte()!=0;
    }

    /**
     * Same read sequence as the parcel constructor, but it overwrites this instance in place; keep
     * all three parcel methods in step.
     */
    public void readFromParcel(Parcel in) {
        isAssistant = in.readByte() != 0;
        menuId = in.readString();
        ParentId = in.readString();
        Name = in.readString();
        MenuType = in.readInt();
        ModuleType = in.readInt();
        ReportModel = in.readInt();
        CodeOREId = in.readString();
        DIcon = in.readString();
        TIcon = in.readString();
        H5Path = in.readString();
        OrderNumber = in.readInt();
        CJ = in.readInt();
        ChildMenusList = in.createTypedArrayList(CREATOR);
        QXDJLX = in.readInt();
        QXDJ = in.readInt();
        userId = in.readString();
        userType = in.readInt();
        section = in.readInt();
        uniqueId = in.readString();
        localLogo = in.readInt();
        isManage = in.readByte()!=0;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isAssistant ? 1 : 0));
        dest.writeString(menuId);
        dest.writeString(ParentId);
        dest.writeString(Name);
        dest.writeInt(MenuType);
        dest.writeInt(ModuleType);
        dest.writeInt(ReportModel);
        dest.writeString(CodeOREId);
        dest.writeString(DIcon);
        dest.writeString(TIcon);
        dest.writeString(H5Path);
        dest.writeInt(OrderNumber);
        dest.writeInt(CJ);
        // Children are written recursively with their own writeToParcel; a null list is written as
        // null and restored as null, not as an empty list.
        dest.writeTypedList(ChildMenusList);
        dest.writeInt(QXDJLX);
        dest.writeInt(QXDJ);
        dest.writeString(userId);
        dest.writeInt(userType);
        dest.writeInt(section);
        dest.writeString(uniqueId);
        dest.writeInt(localLogo);
        // isManage and localLogo come last, which is why both readers read them after uniqueId.
        dest.writeByte((byte) (isManage ? 1 : 0));

    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<MenuEntity> getChildMenusList() {
        // Lazy load with a double check: the query runs outside the lock, and only the assignment
        // is guarded.
        if (ChildMenusList == null) {
            final DaoSession daoSession = this.daoSession;
            // An unloaded list cannot be resolved without a session, so a detached entity throws
            // here rather than returning null.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MenuEntityDao targetDao = daoSession.getMenuEntityDao();
            // The child query is keyed on both menuId and userId, so the same menuId under another
            // userId can yield a different child set.
            List<MenuEntity> ChildMenusListNew = targetDao
                    ._queryMenuEntity_ChildMenusList(menuId, userId);
            // If two threads race, only the first one to get here assigns; the later result is
            // discarded, so every caller shares one list instance.
            synchronized (this) {
                if (ChildMenusList == null) {
                    ChildMenusList = ChildMenusListNew;
                }
            }
        }
        return ChildMenusList;
    }

    /**
     * Returns the field as is and never touches the database, so it works on detached entities but
     * may return null.
     */
    public List<MenuEntity> getChildMenusListNoDB() {
        return ChildMenusList;
    }

    public void setChildMenusList(List<MenuEntity> ChildMenusList) {
        this.ChildMenusList = ChildMenusList;
    }

    /**
     * 只保留当前登录用户的子菜单
     */
    public List<MenuEntity> getRealChildMenusList() {
        // Filters in place: children whose userId differs from the logged-in user's id are removed
        // from the cached list itself. Later calls to getChildMenusList and getChildMenusListNoDB
        // therefore see the filtered list too. Like getChildMenusList, it throws DaoException when
        // the list is unloaded and no session is attached.
        String currentUserId = Commons.Companion.getInstance().getUserBean().getUserId();
        if (getChildMenusList() != null) {
            Iterator<MenuEntity> iterator = ChildMenusList.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().userId.equals(currentUserId)) {
                    iterator.remove();
                }
            }
        }
        return ChildMenusList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetChildMenusList() {
        // Synchronized on the same monitor that getChildMenusList uses for its assignment, so a
        // reset cannot interleave with a concurrent load.
        ChildMenusList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Same detached check as in refresh and update; myDao is set only through __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: both fields become null, and the database methods
        // throw again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMenuEntityDao() : null;
    }
}
