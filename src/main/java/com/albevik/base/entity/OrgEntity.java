/*
 * Models a tree node that Gson fills from JSON, Android passes as a Parcelable and greenDAO
 * stores; pickers and popups show it through getPickerViewText, getItemId and getItemText, which
 * return Name and Id. Children sit in ChidOrgList, which stays null until it is set directly, read
 * from a parcel, or loaded by a DAO query keyed on this node's Id. Several JSON keys map to
 * renamed fields through @SerializedName. The flags isEnable, isDelete and isTest arrive as ints
 * and are turned into booleans by isEnable() and isTest(). The parcel reader and writer share one
 * field order, with the child list last.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.EvalutionIndexMapper;

import annotation.ItemId;
import annotation.ItemText;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.greendao.DaoSession;
import com.albevik.base.greendao.OrgEntityDao;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import picker.PickerViewData;

import org.greenrobot.greendao.DaoException;

/**
 * The class is its own Parcelable.Creator as well as exposing CREATOR; both paths build instances
 * through the parcel constructor.
 */
public class OrgEntity implements Parcelable, Serializable,PopupData, Parcelable.Creator<OrgEntity>, PickerViewData {
    private static final long serialVersionUID = 6787149590518367069L;
    @ItemId
    private String Id;
    public String schoolId;
    @ItemText
    private String Name;
    private String ParentId;
    private String Alias;
    private String RXN;
    private int GradeNumber;
    private int Hierarchy;
    private int Number;
    @SerializedName("SSXQ")
    private String areaId;
    @SerializedName("SYZT")
    private int isEnable;
    @SerializedName("SFSC")
    private int isDelete;
    @SerializedName("SSXDLX")
    private int section;
    /**
     * Null means unloaded: getChidOrgList queries the database only while this is null, and
     * getChildCloneList replaces null with empty lists on its copies.
     */
    private List<OrgEntity> ChidOrgList;
    private String BZRID;
    @SerializedName("SFYSBJ")
    private int isTest;

    public static OrgEntity objectFromData(String str) {
        return new Gson().fromJson(str, OrgEntity.class);
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getParentId() {
        return this.ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public String getAlias() {
        return this.Alias;
    }

    public void setAlias(String Alias) {
        this.Alias = Alias;
    }

    public int getGradeNumber() {
        return this.GradeNumber;
    }

    public void setGradeNumber(int GradeNumber) {
        this.GradeNumber = GradeNumber;
    }

    public int getHierarchy() {
        return this.Hierarchy;
    }

    public void setHierarchy(int Hierarchy) {
        this.Hierarchy = Hierarchy;
    }

    public int getNumber() {
        return this.Number;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setChidOrgList(List<OrgEntity> ChidOrgList) {
        this.ChidOrgList = ChidOrgList;
    }

    /**
     * True unless isDelete is 1 or the raw isEnable is 2. For example, isDelete 0 with isEnable 1
     * gives true, isDelete 0 with isEnable 2 gives false, and isDelete 1 gives false whatever
     * isEnable holds. Any other values, 0 included, count as enabled.
     */
    public boolean isEnable() {
        return isDelete != 1 && isEnable != 2;
    }

    /**
     * Stores the raw int; isEnable() only rejects 2, so the value set here is not a boolean.
     */
    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    /**
     * Only the exact value 1 counts as true; 0, 2 or any other value gives false.
     */
    public boolean isTest() {
        return isTest == 1;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }


    /**
     * 复制孩子列表
     *
     * @return
     */
    public List<OrgEntity> getChildCloneList() {
        List<OrgEntity> newList = new ArrayList<>();
        OrgEntity showOrgEntity;
        try {
            // getChidOrgList throws DaoException when the list is unloaded and no session is
            // attached. That exception, or any other, is printed and turned into an empty result,
            // as is a null list.
            if (getChidOrgList() == null) return newList;
        } catch (Exception e) {
            e.printStackTrace();
            return newList;
        }
        // 过滤存在 子孩子 层级关系
        for (OrgEntity orgEntity : ChidOrgList) {
            // Each child goes through EvalutionIndexMapper.copy, and the result is added to a new
            // list, so adding to or removing from the returned list leaves this node's cached list
            // unchanged.
            showOrgEntity = EvalutionIndexMapper.copy(orgEntity);
            if (showOrgEntity.ChidOrgList == null) {
                // A non-null list on each copy means getChidOrgList on that copy returns it
                // directly instead of querying or throwing for lack of a session.
                showOrgEntity.ChidOrgList = new ArrayList<>();
            }
            newList.add(showOrgEntity);
        }
        return newList;
    }
    public String getRXN() {
        return RXN;
    }

    public void setRXN(String RXN) {
        this.RXN = RXN;
    }


    public String getBZRID() {
        return BZRID;
    }

    public void setBZRID(String BZRID) {
        this.BZRID = BZRID;
    }

    @Override
    public String toString() {
        // Reads ChidOrgList directly, so it never queries the database; loaded children print
        // recursively.
        return "OrgEntity{" +
                "Id='" + Id + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", Name='" + Name + '\'' +
                ", ParentId='" + ParentId + '\'' +
                ", Alias='" + Alias + '\'' +
                ", GradeNumber=" + GradeNumber +
                ", Hierarchy=" + Hierarchy +
                ", Number=" + Number +
                ", areaId='" + areaId + '\'' +
                ", ChidOrgList=" + ChidOrgList +
                '}';
    }
    public static final Creator<OrgEntity> CREATOR = new Creator<OrgEntity>() {
        @Override
        public OrgEntity createFromParcel(Parcel in) {
            return new OrgEntity(in);
        }

        @Override
        public OrgEntity[] newArray(int size) {
            return new OrgEntity[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes, ending with the child list, which is
     * rebuilt recursively with CREATOR and is null if it was written as null.
     */
    public OrgEntity(Parcel in) {
        Id = in.readString();
        schoolId = in.readString();
        Name = in.readString();
        ParentId = in.readString();
        Alias = in.readString();
        RXN = in.readString();
        GradeNumber = in.readInt();
        Hierarchy = in.readInt();
        Number = in.readInt();
        areaId = in.readString();
        isEnable = in.readInt();
        isDelete = in.readInt();
        section = in.readInt();
        BZRID = in.readString();
        isTest = in.readInt();
        ChidOrgList = in.createTypedArrayList(CREATOR);
    }

    /**
     * Same sequence as the parcel constructor, but it overwrites this instance in place; keep all
     * three parcel methods in step.
     */
    public void readFromParcel(Parcel in) {
        Id = in.readString();
        schoolId = in.readString();
        Name = in.readString();
        ParentId = in.readString();
        Alias = in.readString();
        RXN = in.readString();
        GradeNumber = in.readInt();
        Hierarchy = in.readInt();
        Number = in.readInt();
        areaId = in.readString();
        isEnable = in.readInt();
        isDelete = in.readInt();
        section = in.readInt();
        BZRID = in.readString();
        isTest = in.readInt();
        ChidOrgList = in.createTypedArrayList(CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(schoolId);
        dest.writeString(Name);
        dest.writeString(ParentId);
        dest.writeString(Alias);
        dest.writeString(RXN);
        dest.writeInt(GradeNumber);
        dest.writeInt(Hierarchy);
        dest.writeInt(Number);
        dest.writeString(areaId);
        dest.writeInt(isEnable);
        dest.writeInt(isDelete);
        dest.writeInt(section);
        dest.writeString(BZRID);
        dest.writeInt(isTest);
        // Written last and recursively; a null list round-trips as null, so an unparceled node
        // with no children loaded stays unloaded.
        dest.writeTypedList(ChidOrgList);
    }

    /**
     * Instance form of CREATOR's factory, required by the Parcelable.Creator interface in the
     * class declaration.
     */
    @Override
    public OrgEntity createFromParcel(Parcel source) {
        return new OrgEntity(source);
    }

    @Override
    public OrgEntity[] newArray(int size) {
        return new OrgEntity[size];
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String getPickerViewText() {
        return Name;
    }

    @Override
    public String getItemId() {
        return Id;
    }

    @Override
    public String getItemText() {
        return Name;
    }

    /**
     * Takes every stored column but not the child list, which stays null and loads lazily once a
     * session is attached.
     */
    public OrgEntity(String Id, String schoolId, String Name, String ParentId,
                     String Alias, String RXN, int GradeNumber, int Hierarchy,
                     int Number, String areaId, int isEnable, int isDelete,
                     int section, String BZRID,int isTest
                     ) {
        this.Id = Id;
        this.schoolId = schoolId;
        this.Name = Name;
        this.ParentId = ParentId;
        this.Alias = Alias;
        this.RXN = RXN;
        this.GradeNumber = GradeNumber;
        this.Hierarchy = Hierarchy;
        this.Number = Number;
        this.areaId = areaId;
        this.isEnable = isEnable;
        this.isDelete = isDelete;
        this.section = section;
        this.BZRID = BZRID;
        this.isTest = isTest;
    }
    public OrgEntity() {
    }
    /**
     * 定义注解类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Section {
    }

    public static final int SECTION_NONE = 0;
    /**
     * 小学
     */
    public static final int SECTION_PRIMARY = 1;

    /**
     * 中学
     */
    public static final int SECTION_MIDDLE = 2;

    /**
     * 小学和中学
     */
    public static final int SECTION_BOTH = 3;
    /**
     * Transient and not parceled, so a restored instance is detached until __setDaoSession runs.
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient OrgEntityDao myDao;

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetChidOrgList() {
        // Synchronized on the same monitor as the assignment in getChidOrgList, so a reset cannot
        // interleave with a concurrent load.
        ChidOrgList = null;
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
        this.daoSession = daoSession;
        // Passing null detaches the entity, and the database methods throw again.
        myDao = daoSession != null ? daoSession.getOrgEntityDao() : null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrgEntity> getChidOrgList() {
        if (ChidOrgList == null) {
            final DaoSession daoSession = this.daoSession;
            // An unloaded list on a detached entity throws here; getChildCloneList relies on
            // catching this.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrgEntityDao targetDao = daoSession.getOrgEntityDao();
            // Children are queried by this node's Id alone, unlike the menu tree, which also keys
            // on user.
            List<OrgEntity> ChidOrgListNew = targetDao
                    ._queryOrgEntity_ChidOrgList(Id);
            // If two threads race, only the first to reach this assigns, and the other's query
            // result is discarded.
            synchronized (this) {
                if (ChidOrgList == null) {
                    ChidOrgList = ChidOrgListNew;
                }
            }
        }
        return ChidOrgList;
    }

    /**
     * Returns the field without touching the database, so it may be null and never throws.
     */
    public List<OrgEntity> getChildListNoDb() {
        return ChidOrgList;
    }
}
