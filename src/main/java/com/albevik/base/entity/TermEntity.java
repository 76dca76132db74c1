/*
 * Holds one term record that greenDAO stores, Gson parses from JSON and Android passes between
 * components as a Parcelable; it also supplies the text for picker and popup lists. The week list
 * is loaded lazily from WeekEntityDao through the attached DaoSession. __setDaoSession must supply
 * that session before getWeekList, delete, refresh or update is called. getRealGradeNum shifts a
 * grade number by the year gap between this term and the current term held in Commons. The parcel
 * constructor and readFromParcel must read fields in exactly the order writeToParcel writes them.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.common.Commons;
import com.albevik.base.greendao.DaoSession;
import com.albevik.base.greendao.TermEntityDao;
import com.albevik.base.greendao.WeekEntityDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import picker.PickerViewData;

import org.greenrobot.greendao.DaoException;

/**
 * daoSession and myDao are transient. A Java-serialized copy therefore comes back detached, and
 * Gson neither reads nor writes them.
 */
public class TermEntity implements PickerViewData,PopupData,Parcelable,Serializable {

    /**
     * 主键
     */
    private Long uniqueId;

    private static final long serialVersionUID = 4202182667833378364L;

    /**
     * 主键
     */
    private String Id;

    /**
     * 学期名称
     */
    private String Name;

    /**
     * 周数
     */
    private int WeekNumber;

    /**
     * 学期开始时间
     */
    private String BeginTime;

    /**
     * 学期结束时间
     */
    private String EndTime;

    /**
     * 是否是当前学期
     */
    private int IsCurrent;

    /**
     * Gson maps these two fields from the JSON keys named in the annotations. The unannotated
     * fields such as Id and Name are matched by their own field names.
     */
    @SerializedName("SSXN")
    private String termYear;
    @SerializedName("XQLX")
    private int termType;

    /**
     * This field is absent from the ten-argument constructor and from the parcel, so a copy made
     * by createFromParcel holds 0 until setGradeNum is called.
     */
    public int gradeNum;

    public int getGradeNum() {
        return gradeNum;
    }

    public void setGradeNum(int gradeNum) {
        this.gradeNum = gradeNum;
    }

    /**
     * Cache for getWeekList. Null means the list has not been loaded or was reset; the parcel
     * constructor always leaves a non-null list here.
     */
    private List<WeekEntity> weekList;

    public String schoolId;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TermEntityDao myDao;

    /**
     * The result has no DaoSession, so getWeekList throws DaoException unless the JSON itself
     * filled weekList.
     */
    public static TermEntity objectFromData(String str) {
        return new Gson().fromJson(str, TermEntity.class);
    }

    public TermEntity(Long uniqueId, String Id, String Name, int WeekNumber,
            String BeginTime, String EndTime, int IsCurrent, String termYear,
            int termType, String schoolId) {
        this.uniqueId = uniqueId;
        this.Id = Id;
        this.Name = Name;
        this.WeekNumber = WeekNumber;
        this.BeginTime = BeginTime;
        this.EndTime = EndTime;
        this.IsCurrent = IsCurrent;
        this.termYear = termYear;
        this.termType = termType;
        this.schoolId = schoolId;
    }

    public TermEntity() {
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getId() {
        return Id;
    }

    public int getIsCurrent() {
        return IsCurrent;
    }

    /**
     * Always returns null, so the Name text is the only way a term identifies itself through
     * PopupData and the picker.
     */
    @Override
    public String getItemId() {
        return null;
    }

    @Override
    public String getItemText() {
        return Name;
    }

    public String getName() {
        return Name;
    }

    @Override
    public String getPickerViewText() {
        return Name;
    }

    public String getTermYear() {
        return termYear;
    }

    public int getTermType() {
        return termType;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<WeekEntity> getWeekList() {
        // Fast path without locking. Once loaded, the same list instance is returned until
        // resetWeekList clears it.
        if (weekList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WeekEntityDao targetDao = daoSession.getWeekEntityDao();
            // Weeks are matched on the string Id, not on the numeric uniqueId.
            List<WeekEntity> weekListNew = targetDao._queryTermEntity_WeekList(
                    Id);
            // The query runs outside the lock, so two threads may both query. The re-check keeps
            // only the first result, so every caller gets the same instance.
            synchronized (this) {
                if (weekList == null) {
                    weekList = weekListNew;
                }
            }
        }
        return weekList;
    }

    public int getWeekNumber() {
        return WeekNumber;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsCurrent(int isCurrent) {
        IsCurrent = isCurrent;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public void setWeekNumber(int weekNumber) {
        WeekNumber = weekNumber;
    }

    public Long getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public TermEntity(Parcel in) {
        // readValue pairs with writeValue, which lets a null uniqueId survive the round trip.
        uniqueId = (Long) in.readValue(Long.class.getClassLoader());
        Id = in.readString();
        Name = in.readString();
        WeekNumber = in.readInt();
        BeginTime = in.readString();
        EndTime = in.readString();
        IsCurrent = in.readInt();
        termYear = in.readString();
        termType = in.readInt();
        // A fresh list is filled from the parcel, so a copy never queries the database in
        // getWeekList. It stays empty if the writer's list was null or empty.
        weekList = new ArrayList<WeekEntity>();
        in.readList(weekList, WeekEntity.class.getClassLoader());
        schoolId = in.readString();
    }

    public void readFromParcel(Parcel in) {
        uniqueId = (Long) in.readValue(Long.class.getClassLoader());
        Id = in.readString();
        Name = in.readString();
        WeekNumber = in.readInt();
        BeginTime = in.readString();
        EndTime = in.readString();
        IsCurrent = in.readInt();
        termYear = in.readString();
        termType = in.readInt();
        weekList = new ArrayList<WeekEntity>();
        in.readList(weekList, WeekEntity.class.getClassLoader());
        schoolId = in.readString();
    }

    public static final Creator<TermEntity> CREATOR = new Creator<TermEntity>() {
        @Override
        public TermEntity createFromParcel(Parcel in) {
            return new TermEntity(in);
        }

        @Override
        public TermEntity[] newArray(int size) {
            return new TermEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. Any field added or moved must change the parcel
        // constructor and readFromParcel the same way, or every later field reads the wrong value.
        dest.writeValue(uniqueId);
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeInt(WeekNumber);
        dest.writeString(BeginTime);
        dest.writeString(EndTime);
        dest.writeInt(IsCurrent);
        dest.writeString(termYear);
        dest.writeInt(termType);
        dest.writeList(weekList);
        dest.writeString(schoolId);
    }

    /**
     * Returns the argument unchanged when this term has IsCurrent == 1 or Commons knows no current
     * term. Otherwise it subtracts how many years this term's termYear lies before the current
     * one. Example: if the leading four digits differ by 2, grade 3 becomes 1; a later term gives
     * a negative gap and raises the number.
     */
    public Integer getRealGradeNum(int gradeNum) {
        if (IsCurrent == 1) {
            return gradeNum;
        }
        TermEntity currentTerm = Commons.Companion.getInstance().getTermEntity();
        if (currentTerm != null) {
            return gradeNum - computeDiffYear(currentTerm.termYear, termYear);
        }
        return gradeNum;
    }


    /**
     * Compares only the first four characters of each string as integers. A null, a string shorter
     * than four characters or a non-numeric prefix yields 0, which leaves the grade unchanged
     * instead of failing.
     */
    private int computeDiffYear(String currentYear,String year){

        if (currentYear != null && year != null) {

            if (currentYear.length() < 4 || year.length() < 4) {
                return 0;
            }
            try {
                int c = Integer.parseInt(currentYear.substring(0, 4));
                int y = Integer.parseInt(year.substring(0, 4));
                return c - y;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

            return 0;

    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only through __setDaoSession. Entities built by Gson, by the parcel or by
        // the no-argument constructor are detached here.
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

    /** called by internal mechanisms, do not call yourself. */
    public synchronized void resetWeekList() {
        // The next getWeekList call queries the DAO again. The method is synchronized so that it
        // cannot interleave with the guarded assignment there.
        weekList = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and delete, refresh and update
        // throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTermEntityDao() : null;
    }

    @Override
    public String toString() {
        // weekList is printed only as currently cached, so this never triggers a query.
        return "TermEntity{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", WeekNumber=" + WeekNumber +
                ", BeginTime='" + BeginTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", IsCurrent=" + IsCurrent +
                ", termYear='" + termYear + '\'' +
                ", termType=" + termType +
                ", weekList=" + weekList +
                ", schoolId='" + schoolId + '\'' +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }
}
