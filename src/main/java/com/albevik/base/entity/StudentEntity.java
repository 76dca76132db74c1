/*
 * Carries a student's record with getters and setters, plus three derived checks: isEnable from
 * SFSC and SYZT, isCollectFace from SFCJRL, and isTest from the SFYSXS value. Several public flags
 * and score hold view state and are marked with @Expose so they stay out of JSON, but that only
 * takes effect under a Gson configured to require @Expose. writeToParcel fixes a field order that
 * the Parcel constructor and readFromParcel both repeat, and CREATOR hands that constructor to the
 * platform.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import indexbar.BaseIndexEntity;

/**
 * Student record read from JSON with Gson and passed between components as a Parcelable. It
 * overrides getOrderName from BaseIndexEntity.
 */
public class StudentEntity extends BaseIndexEntity implements Parcelable {
    @Expose
    private String uniqueId;
    /**
     * 学生ID
     */
    @Expose
    private String Id;
    /**
     * Filled from the JSON key EWM rather than a key matching the field name, so renaming the
     * field keeps the key but changing the annotation does not.
     */
    @Expose
    @SerializedName("EWM")
    private String qrCodeId;
    /**
     * 姓名
     */
    @Expose
    private String Name;
    /**
     * 排序名称，为空时按姓名排序
     */
    @Expose
    private String XMPY;
    /**
     * 学生分组
     */
    @Expose
    private String GroupId;
    /**
     * 性别
     */
    @Expose
    @SerializedName("XBM")
    private int gender;
    /**
     * Filled from the JSON key ZP.
     */
    @Expose
    @SerializedName("ZP")
    private String photo;
    /**
     * ClassId through SYZT are public and also have getters and setters, so writes through either
     * path reach the same field.
     */
    @Expose
    public String ClassId;
    @Expose
    public String GradeId;
    @Expose
    public String SchoolId;
    @Expose
    public String CurriculaId;
    @Expose
    public String XH;
    @Expose
    public String IdCode;
    /**
     * Together with SYZT this decides isEnable: a value of 1 here makes the student not enabled.
     */
    @Expose
    public int SFSC;
    /**
     * A value of 2 here makes isEnable false whatever SFSC holds.
     */
    @Expose
    public int SYZT;
    /**
     * Filled from the JSON key JZZH.
     */
    @Expose
    @SerializedName("JZZH")
    private String patriarchAccountNumber;
    /**
     * Filled from the JSON key SJHM.
     */
    @Expose
    @SerializedName("SJHM")
    private String patriarchPhoneNumber;
    @Expose
    public String termYear;
    @Expose(serialize = false, deserialize = false)
    public boolean isSelect;
    @Expose
    public int SourceType;
    @Expose
    public int userType;
    @Expose(serialize = false, deserialize = false)
    public double score;
    @Expose(serialize = false, deserialize = false)
    public boolean isCheck;
    /**
     * 是否是分割线
     */
    @Expose(serialize = false, deserialize = false)
    public boolean isDivider;
    @Expose(serialize = false, deserialize = false)
    public boolean isChar;
    /**
     * 缓存版本
     */
    public String cacheVersion;
    /**
     * 是否采集人脸
     */
    private int SFCJRL;

    public String BH;

    /**
     * Filled from the JSON key SFYSXS; set only through the full constructor or setIsTest.
     */
    @SerializedName("SFYSXS")
    private int isTest;

    public static StudentEntity objectFromData(String str) {
        return new Gson().fromJson(str, StudentEntity.class);
    }

    /**
     * True only when SFCJRL is exactly 1; 0, 2 or any other value, including the default 0 when
     * the key is missing, gives false.
     */
    public boolean isCollectFace() {
        return SFCJRL == 1;
    }

    /**
     * Gson creates instances through this no-argument constructor before it sets the fields.
     */
    public StudentEntity() {
    }

    public String getBH() {
        return BH;
    }

    public void setBH(String BH) {
        this.BH = BH;
    }

    public String getCacheVersion() {
        return cacheVersion;
    }

    public void setCacheVersion(String cacheVersion) {
        this.cacheVersion = cacheVersion;
    }

    public int getSFCJRL() {
        return SFCJRL;
    }

    public void setSFCJRL(int SFCJRL) {
        this.SFCJRL = SFCJRL;
    }

    public double getScore() {
        return score;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Enabled unless SFSC is 1 or SYZT is 2. For example, SFSC 0 and SYZT 1 give true, SFSC 1 and
     * SYZT 0 give false, and a record with both keys missing (0 and 0) counts as enabled.
     */
    public boolean isEnable() {
        return SFSC != 1 && SYZT != 2;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIdCode() {
        return IdCode;
    }

    public void setIdCode(String idCode) {
        IdCode = idCode;
    }

    public String getPhoto() {
        return photo;
    }

    public String getXMPY() {
        return XMPY;
    }

    public void setXMPY(String XMPY) {
        this.XMPY = XMPY;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTermYear() {
        return termYear;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public String getCurriculaId() {
        return CurriculaId;
    }

    public void setCurriculaId(String curriculaId) {
        CurriculaId = curriculaId;
    }

    public String getXH() {
        return XH;
    }

    public void setXH(String XH) {
        this.XH = XH;
    }

    public int getSFSC() {
        return SFSC;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    public int getSYZT() {
        return SYZT;
    }

    public void setSYZT(int SYZT) {
        this.SYZT = SYZT;
    }

    public String getQrCodeId() {
        return qrCodeId;
    }

    public void setQrCodeId(String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    @Override
    public String getOrderName() {
        // TextUtils.isEmpty treats null and a zero-length XMPY alike, so either falls back to
        // Name, which may itself be null; an XMPY of only a space is not empty and is returned as
        // is.
        return TextUtils.isEmpty(XMPY) ? Name : XMPY;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    /**
     * Only 1 gives true, so the default 0 left by a missing SFYSXS key gives false.
     */
    public boolean isTest() {
        return isTest == 1;
    }

    public boolean isChar() {
        return isChar;
    }

    public void setChar(boolean aChar) {
        isChar = aChar;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public String getPatriarchAccountNumber() {
        return patriarchAccountNumber;
    }

    public void setPatriarchAccountNumber(String patriarchAccountNumber) {
        this.patriarchAccountNumber = patriarchAccountNumber;
    }

    public String getPatriarchPhoneNumber() {
        return patriarchPhoneNumber;
    }

    public void setPatriarchPhoneNumber(String patriarchPhoneNumber) {
        this.patriarchPhoneNumber = patriarchPhoneNumber;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        // Prints only part of the record, leaving out uniqueId, qrCodeId, IdCode and the contact
        // fields; XH is printed without quotes.
        return "StudentEntity{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", GroupId='" + GroupId + '\'' +
                ", gender=" + gender +
                ", photo='" + photo + '\'' +
                ", ClassId='" + ClassId + '\'' +
                ", GradeId='" + GradeId + '\'' +
                ", SchoolId='" + SchoolId + '\'' +
                ", CurriculaId='" + CurriculaId + '\'' +
                ", XH=" + XH +
                ", isSelect=" + isSelect +
                ", userType=" + userType +
                ", score=" + score +
                ", isCheck=" + isCheck +
                ", isDivider=" + isDivider +
                ", isChar=" + isChar +
                '}';
    }


    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes in a fixed order of types. The Parcel constructor and readFromParcel must read the
     * same types in the same order, or every later field is misread, so any added field has to go
     * into all three in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uniqueId);
        dest.writeString(this.Id);
        dest.writeString(this.qrCodeId);
        dest.writeString(this.Name);
        dest.writeString(this.GroupId);
        dest.writeInt(this.gender);
        dest.writeString(this.photo);
        dest.writeString(this.ClassId);
        dest.writeString(this.GradeId);
        dest.writeString(this.SchoolId);
        dest.writeString(this.CurriculaId);
        dest.writeString(this.XH);
        dest.writeString(this.IdCode);
        dest.writeInt(this.SFSC);
        dest.writeInt(this.SYZT);
        dest.writeString(this.patriarchAccountNumber);
        dest.writeString(this.patriarchPhoneNumber);
        // Booleans go out as one byte, 1 for true and 0 for false, and are read back as byte != 0.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.termYear);
        dest.writeInt(this.SourceType);
        dest.writeInt(this.userType);
        dest.writeDouble(this.score);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDivider ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChar ? (byte) 1 : (byte) 0);
        dest.writeString(this.cacheVersion);
        dest.writeInt(this.SFCJRL);
        dest.writeString(this.BH);
    }

    /**
     * Refills this existing instance in the writeToParcel order, overwriting each field that
     * method writes; fields it does not write keep their current values.
     */
    public void readFromParcel(Parcel source) {
        this.uniqueId = source.readString();
        this.Id = source.readString();
        this.qrCodeId = source.readString();
        this.Name = source.readString();
        this.GroupId = source.readString();
        this.gender = source.readInt();
        this.photo = source.readString();
        this.ClassId = source.readString();
        this.GradeId = source.readString();
        this.SchoolId = source.readString();
        this.CurriculaId = source.readString();
        this.XH = source.readString();
        this.IdCode = source.readString();
        this.SFSC = source.readInt();
        this.SYZT = source.readInt();
        this.patriarchAccountNumber = source.readString();
        this.patriarchPhoneNumber = source.readString();
        this.isSelect = source.readByte() != 0;
        this.termYear = source.readString();
        this.SourceType = source.readInt();
        this.userType = source.readInt();
        this.score = source.readDouble();
        this.isCheck = source.readByte() != 0;
        this.isDivider = source.readByte() != 0;
        this.isChar = source.readByte() != 0;
        this.cacheVersion = source.readString();
        this.SFCJRL = source.readInt();
        this.BH = source.readString();
    }

    /**
     * Sets every stored field except isSelect, isCheck, isDivider, isChar and score, which stay at
     * false and 0. Its parameter order differs from the Parcel order, so callers must follow this
     * signature.
     */
    public StudentEntity(String uniqueId, String id, String qrCodeId, String name, String XMPY, String groupId, int gender,
                         String photo, String classId, String gradeId, String schoolId, String curriculaId,
                         String XH, String idCode, int SFSC, int SYZT, String patriarchAccountNumber,
                         String patriarchPhoneNumber, String termYear, int sourceType, int userType,
                         String cacheVersion, int SFCJRL, String BH, int isTest) {
        this.uniqueId = uniqueId;
        this.Id = id;
        this.qrCodeId = qrCodeId;
        this.Name = name;
        this.XMPY = XMPY;
        this.GroupId = groupId;
        this.gender = gender;
        this.photo = photo;
        this.ClassId = classId;
        this.GradeId = gradeId;
        this.SchoolId = schoolId;
        this.CurriculaId = curriculaId;
        this.XH = XH;
        this.IdCode = idCode;
        this.SFSC = SFSC;
        this.SYZT = SYZT;
        this.patriarchAccountNumber = patriarchAccountNumber;
        this.patriarchPhoneNumber = patriarchPhoneNumber;
        this.termYear = termYear;
        SourceType = sourceType;
        this.userType = userType;
        this.cacheVersion = cacheVersion;
        this.SFCJRL = SFCJRL;
        this.BH = BH;
        this.isTest = isTest;
    }

    /**
     * Makes the same reads as readFromParcel, in the same order, on a new instance; CREATOR calls
     * this constructor.
     */
    public StudentEntity(Parcel in) {
        this.uniqueId = in.readString();
        this.Id = in.readString();
        this.qrCodeId = in.readString();
        this.Name = in.readString();
        this.GroupId = in.readString();
        this.gender = in.readInt();
        this.photo = in.readString();
        this.ClassId = in.readString();
        this.GradeId = in.readString();
        this.SchoolId = in.readString();
        this.CurriculaId = in.readString();
        this.XH = in.readString();
        this.IdCode = in.readString();
        this.SFSC = in.readInt();
        this.SYZT = in.readInt();
        this.patriarchAccountNumber = in.readString();
        this.patriarchPhoneNumber = in.readString();
        this.isSelect = in.readByte() != 0;
        this.termYear = in.readString();
        this.SourceType = in.readInt();
        this.userType = in.readInt();
        this.score = in.readDouble();
        this.isCheck = in.readByte() != 0;
        this.isDivider = in.readByte() != 0;
        this.isChar = in.readByte() != 0;
        this.cacheVersion = in.readString();
        this.SFCJRL = in.readInt();
        this.BH = in.readString();
    }

    /**
     * The platform finds this public static CREATOR by name when unparceling. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<StudentEntity> CREATOR = new Creator<StudentEntity>() {
        @Override
        public StudentEntity createFromParcel(Parcel source) {
            return new StudentEntity(source);
        }

        @Override
        public StudentEntity[] newArray(int size) {
            return new StudentEntity[size];
        }
    };
}
