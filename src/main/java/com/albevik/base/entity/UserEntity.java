/*
 * Holds one user's profile, built either from JSON through Gson or from an Android Parcel, and
 * written back to a Parcel to pass between components. Gson fills the fields by name, with a few
 * JSON keys remapped through annotations. The Parcel path depends on position instead, so
 * writeToParcel, the Parcel constructor and readFromParcel must list the same fields in the same
 * order with the same read and write types. getPhoto, isCollectFace and isEmpty derive their
 * results, while the other getters and setters each read or write one field.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UserEntity implements Parcelable {

    /**
     * Gson reads this from the JSON key Id. Unannotated fields use their own names as keys,
     * matched by case, e.g. UserName.
     */
    @SerializedName("Id")
    private String UserId;
    private String UserName;
    private String Name;
    private String IdNumber;
    private String PLNumber;
    private int Gender;
    private int UserType;
    private String Phone;
    private String NativePlace;
    private String Birthday;
    private String Address;
    private String Map;
    private String MasterMap;
    private String ClassId;
    private String GradeId;
    private String SchoolId;
    /**
     * Filled from the JSON key Nationality.
     */
    @SerializedName("Nationality")
    private String nation;
    private String StudentCode;
    /**
     * Filled from the JSON key XQAH.
     */
    @SerializedName("XQAH")
    private String Hobby;
    private String qrCodeId;
    /**
     * Filled from the JSON key SFCJRL. isCollectFace() treats only the value 1 as true.
     */
    @SerializedName("SFCJRL")
    private int isCollectFace;//是否采集人脸 1采集 0 未采集
    private String BH;

    /**
     * Gson uses the public no-argument constructor when present, so keys absent from the JSON
     * leave Strings null and ints 0. Malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static UserEntity objectFromData(String str) {

        return new Gson().fromJson(str, UserEntity.class);
    }

    public String getAddress() {
        return Address;
    }

    public String getBH() {
        return BH;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getClassId() {
        return ClassId;
    }

    public int getGender() {
        return Gender;
    }

    public String getGradeId() {
        return GradeId;
    }

    public String getHobby() {
        return Hobby;
    }

    public String getIdNumber() {
        return IdNumber;
    }

    public int getIsCollectFace() {
        return isCollectFace;
    }

    public String getMap() {
        return Map;
    }

    public String getMasterMap() {
        return MasterMap;
    }

    public String getName() {
        return Name;
    }

    public String getNation() {
        return nation;
    }

    public String getNativePlace() {
        return NativePlace;
    }

    public String getPLNumber() {
        return PLNumber;
    }

    public String getPhone() {
        return Phone;
    }

    /**
     * 获取照片地址
     *
     * @return 照片地址
     */
    public String getPhoto() {
        // Falls back to MasterMap when Map is null or empty, e.g. Map "" and MasterMap "a.jpg"
        // gives "a.jpg". When both are empty, MasterMap is returned as is and may be null.
        if (TextUtils.isEmpty(Map))
            return MasterMap;
        else
            return Map;
    }

    public String getQrCodeId() {
        return qrCodeId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public int getUserType() {
        return UserType;
    }

    public boolean isCollectFace() {
        // Only an exact 1 counts, so 0 or any other stored value gives false.
        return isCollectFace==1;
    }

    public boolean isEmpty() {
        // Tests only the id. An instance parsed from JSON without Id, or built by the no-argument
        // constructor, is empty even when other fields are set, while an empty-string id counts as
        // present.
        return UserId == null;
    }

    /**
     * Refills this instance in writeToParcel order. isCollectFace and BH are read last, after
     * qrCodeId.
     */
    public void readFromParcel(Parcel in) {
        // Overwrites every field on this existing instance. The Parcel must be positioned at the
        // start of data from writeToParcel, or every read shifts out of step.
        UserId = in.readString();
        UserName = in.readString();
        Name = in.readString();
        IdNumber = in.readString();
        PLNumber = in.readString();
        Gender = in.readInt();
        UserType = in.readInt();
        Phone = in.readString();
        NativePlace = in.readString();
        Birthday = in.readString();
        Address = in.readString();
        Map = in.readString();
        MasterMap = in.readString();
        ClassId = in.readString();
        GradeId = in.readString();
        SchoolId = in.readString();
        nation = in.readString();
        StudentCode = in.readString();
        Hobby = in.readString();
        qrCodeId = in.readString();
        isCollectFace = in.readInt();
        BH = in.readString();
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setBH(String BH) {
        this.BH = BH;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    /**
     * Writes the same field as setIsCollectFace.
     */
    public void setCollectFace(int collectFace) {
        isCollectFace = collectFace;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }

    public void setHobby(String Hobby) {
        this.Hobby = Hobby;
    }

    public void setIdNumber(String IdNumber) {
        this.IdNumber = IdNumber;
    }

    public void setIsCollectFace(int isCollectFace) {
        this.isCollectFace = isCollectFace;
    }

    public void setMap(String Map) {
        this.Map = Map;
    }

    public void setMasterMap(String MasterMap) {
        this.MasterMap = MasterMap;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNativePlace(String NativePlace) {
        this.NativePlace = NativePlace;
    }

    public void setPLNumber(String PLNumber) {
        this.PLNumber = PLNumber;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public void setQrCodeId(String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setStudentCode(String StudentCode) {
        this.StudentCode = StudentCode;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    @Override
    public String toString() {
        return "UserEntity{" +
                "UserId='" + UserId + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Name='" + Name + '\'' +
                ", IdNumber='" + IdNumber + '\'' +
                ", PLNumber='" + PLNumber + '\'' +
                ", Gender=" + Gender +
                ", UserType=" + UserType +
                ", Phone='" + Phone + '\'' +
                ", NativePlace='" + NativePlace + '\'' +
                ", Birthday='" + Birthday + '\'' +
                ", Address='" + Address + '\'' +
                ", Map='" + Map + '\'' +
                ", MasterMap='" + MasterMap + '\'' +
                ", ClassId='" + ClassId + '\'' +
                ", GradeId='" + GradeId + '\'' +
                ", SchoolId='" + SchoolId + '\'' +
                ", nation='" + nation + '\'' +
                ", StudentCode='" + StudentCode + '\'' +
                ", Hobby='" + Hobby + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gender and UserType are the two ints, written between PLNumber and Phone. Readers must
        // call readInt at exactly those positions. isCollectFace and BH are written last.
        dest.writeString(UserId);
        // writeString accepts null and readString returns it as null, so unset Strings survive the
        // round trip.
        dest.writeString(UserName);
        dest.writeString(Name);
        dest.writeString(IdNumber);
        dest.writeString(PLNumber);
        dest.writeInt(Gender);
        dest.writeInt(UserType);
        dest.writeString(Phone);
        dest.writeString(NativePlace);
        dest.writeString(Birthday);
        dest.writeString(Address);
        dest.writeString(Map);
        dest.writeString(MasterMap);
        dest.writeString(ClassId);
        dest.writeString(GradeId);
        dest.writeString(SchoolId);
        dest.writeString(nation);
        dest.writeString(StudentCode);
        dest.writeString(Hobby);
        // A field inserted anywhere before BH shifts every later value, so both readers must
        // change at the same position.
        dest.writeString(qrCodeId);
        dest.writeInt(isCollectFace);
        dest.writeString(BH);
    }

    /**
     * Mirrors writeToParcel, including isCollectFace and BH, which are read last.
     */
    public UserEntity(Parcel in) {
        // Used by CREATOR.createFromParcel. Unlike readFromParcel, it builds a fresh instance.
        UserId = in.readString();
        UserName = in.readString();
        Name = in.readString();
        IdNumber = in.readString();
        PLNumber = in.readString();
        Gender = in.readInt();
        UserType = in.readInt();
        Phone = in.readString();
        NativePlace = in.readString();
        Birthday = in.readString();
        Address = in.readString();
        Map = in.readString();
        MasterMap = in.readString();
        ClassId = in.readString();
        GradeId = in.readString();
        SchoolId = in.readString();
        nation = in.readString();
        StudentCode = in.readString();
        Hobby = in.readString();
        qrCodeId = in.readString();
        isCollectFace = in.readInt();
        BH = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android requires this static field named CREATOR to rebuild instances and arrays from a
     * Parcel. createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            // Returns an array whose slots are all null.
            return new UserEntity[size];
        }
    };

    /**
     * Gson uses this in objectFromData, and callers can fill the object through setters
     * afterwards. Every field starts null or 0, so isEmpty() is true until UserId is set.
     */
    public UserEntity() {
    }

    /**
     * Arguments follow the Parcel layout. gender and userType are the two ints after PLNumber, and
     * isCollectFace is the int before BH. Swapping two String arguments still compiles, so the
     * order must be checked by hand.
     */
    public UserEntity(String userId, String userName, String name, String idNumber, String PLNumber, int gender, int userType, String phone, String nativePlace, String birthday, String address, String map, String masterMap, String classId, String gradeId, String schoolId, String nation, String studentCode, String hobby, String qrCodeId, int isCollectFace, String BH) {
        UserId = userId;
        UserName = userName;
        Name = name;
        IdNumber = idNumber;
        this.PLNumber = PLNumber;
        Gender = gender;
        UserType = userType;
        Phone = phone;
        NativePlace = nativePlace;
        Birthday = birthday;
        Address = address;
        Map = map;
        MasterMap = masterMap;
        ClassId = classId;
        GradeId = gradeId;
        SchoolId = schoolId;
        this.nation = nation;
        StudentCode = studentCode;
        Hobby = hobby;
        this.qrCodeId = qrCodeId;
        this.isCollectFace = isCollectFace;
        this.BH = BH;
    }
}
