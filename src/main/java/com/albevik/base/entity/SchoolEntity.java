/*
 * Holds a school's profile and settings as the server delivers them, with @SerializedName mapping
 * short server keys such as XXMC and XXBM onto readable field names. Feature switches are stored
 * as ints and read through small helpers. canUpdateAvatar tests JZSFYXXGTX, isCustomClass and
 * isCustomPersonal compare against CUSTOM, and hasAttendance searches the nested XXQTSZS list of
 * SchoolOtherSetBean entries. The long constructor sets every stored field at once, while the
 * no-argument one leaves them at Java defaults for deserialization.
 */
package com.albevik.base.entity;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class SchoolEntity {
    /**
     * Id : 0
     * SchoolId : string
     * XXMC : string
     * XXBM : string
     * QYId : string
     * XXTB : string
     * LXDH : string
     * XXDZ : string
     */
    private Long Id;
    @SerializedName("XXMC")
    public String schoolName;
    @SerializedName("XXBM")
    public String schoolCode;
    @SerializedName("QYId")
    public String areaId;
    @SerializedName("XXTB")
    public String logo;
    @SerializedName("LXDH")
    public String phoneNumber;
    @SerializedName("XXDZ")
    public String address;

    /**
     * These are the values of isCustomClass and isCustomPersonal. Only CUSTOM is tested by the
     * helper methods, so SYSTEM and an unset 0 both read as not custom.
     */
    public static final int CUSTOM = 1;

    public static final int SYSTEM = 2;

    /**
     * The blank line between this annotation and the field has no effect; the annotation still
     * applies to hasHigh, which is read from key CZXZ.
     */
    @SerializedName("CZXZ")

    public int hasHigh;
    @SerializedName("XXXZ")
    public int hasPrimary;

    @SerializedName("GRCZSZDYTB")
    public int isCustomPersonal;
    @SerializedName("BJCZSZDYTB")
    public int isCustomClass;

    @SerializedName("XTMC")
    private String systemName;
    @SerializedName("RLFWDZ")
    private String faceApiPath;
    @SerializedName("WEBDZ")
    private String apiPath;
    /**
     * This field and the other unannotated fields use their own names as JSON keys.
     * FileServerApiPath, WebFilePath, XXQTSZS, JZSFYXXGTX, VersionNumber and schoolId must
     * therefore match the server keys exactly, including case.
     */
    private String FileServerApiPath;
    private String WebFilePath;
    /**
     * Read from SPSJ and YPSJ; both stay 0 when their keys are absent.
     */
    @SerializedName("SPSJ")
    private int videoTime;
    @SerializedName("YPSJ")
    private int voiceTime;
    private List<SchoolOtherSetBean> XXQTSZS;
    private int JZSFYXXGTX;
    private String VersionNumber;
    public String schoolId;


    public SchoolEntity() {
    }

    /**
     * Returns true only for the exact value 1; 0, 2 or any other value returns false.
     */
    public boolean canUpdateAvatar() {
        return JZSFYXXGTX == 1;
    }

    public String getAddress() {
        return address;
    }

    public String getApiPath() {
        return apiPath;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getFaceApiPath() {
        return faceApiPath;
    }

    public String getFileServerApiPath() {
        return FileServerApiPath;
    }

    public int getHasHigh() {
        return hasHigh;
    }

    public int getHasPrimary() {
        return hasPrimary;
    }

    public Long getId() {
        return Id;
    }

    public int getIsCustomClass() {
        return isCustomClass;
    }

    public int getIsCustomPersonal() {
        return isCustomPersonal;
    }

    public int getJZSFYXXGTX() {
        return JZSFYXXGTX;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getVersionNumber() {
        return VersionNumber;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public String getWebFilePath() {
        return WebFilePath;
    }

    public List<SchoolOtherSetBean> getXXQTSZS() {
        return XXQTSZS;
    }

    /**
     * Returns the SFKQ test of the first entry whose GLYW is 2 and ignores any later ones. With no
     * such entry, or with an empty list, it returns false. For example, with [{GLYW 1, SFKQ 1},
     * {GLYW 2, SFKQ 0}, {GLYW 2, SFKQ 1}] the loop stops at the second entry and returns false.
     * XXQTSZS must be set first, because size() is called on it with no null check.
     */
    public boolean hasAttendance() {
        List<SchoolOtherSetBean> xxqtszs = getXXQTSZS();
        for (int i = 0; i < xxqtszs.size(); i++) {
            if (xxqtszs.get(i).getGLYW() == 2) {
                return xxqtszs.get(i).getSFKQ() == 1;
            }
        }
        return false;
    }

    /**
     * Compares against CUSTOM (1), so an isCustomClass of 2 (SYSTEM) returns false;
     * isCustomPersonal below follows the same rule.
     */
    public boolean isCustomClass() {
        return isCustomClass == CUSTOM;
    }

    public boolean isCustomPersonal() {
        return isCustomPersonal == CUSTOM;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApiPath(String apiPath) {
        this.apiPath = apiPath;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setFaceApiPath(String faceApiPath) {
        this.faceApiPath = faceApiPath;
    }

    public void setFileServerApiPath(String fileServerApiPath) {
        FileServerApiPath = fileServerApiPath;
    }

    public void setHasHigh(int hasHigh) {
        this.hasHigh = hasHigh;
    }

    public void setHasPrimary(int hasPrimary) {
        this.hasPrimary = hasPrimary;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public void setIsCustomClass(int isCustomClass) {
        this.isCustomClass = isCustomClass;
    }

    public void setIsCustomPersonal(int isCustomPersonal) {
        this.isCustomPersonal = isCustomPersonal;
    }

    public void setJZSFYXXGTX(int JZSFYXXGTX) {
        this.JZSFYXXGTX = JZSFYXXGTX;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setVersionNumber(String versionNumber) {
        VersionNumber = versionNumber;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setWebFilePath(String webFilePath) {
        WebFilePath = webFilePath;
    }

    public void setXXQTSZS(List<SchoolOtherSetBean> XXQTSZS) {
        this.XXQTSZS = XXQTSZS;
    }

    /**
     * Sets all 22 stored fields. The parameter order differs from the field declaration order,
     * since schoolId comes second here, so positional callers must follow this signature.
     */
    public SchoolEntity(Long id, String schoolId, String schoolName, String schoolCode,
                        String areaId, String logo, String phoneNumber, String address,
                        int hasHigh, int hasPrimary, int isCustomPersonal, int isCustomClass,
                        String systemName, String faceApiPath, String apiPath,
                        String fileServerApiPath, String webFilePath, int videoTime, int voiceTime,
                        List<SchoolOtherSetBean> XXQTSZS, int JZSFYXXGTX, String versionNumber) {
        Id = id;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.schoolCode = schoolCode;
        this.areaId = areaId;
        this.logo = logo;
        this.phoneNumber = phoneNumber;
        this.address = address;
        this.hasHigh = hasHigh;
        this.hasPrimary = hasPrimary;
        this.isCustomPersonal = isCustomPersonal;
        this.isCustomClass = isCustomClass;
        this.systemName = systemName;
        this.faceApiPath = faceApiPath;
        this.apiPath = apiPath;
        FileServerApiPath = fileServerApiPath;
        WebFilePath = webFilePath;
        this.videoTime = videoTime;
        this.voiceTime = voiceTime;
        this.XXQTSZS = XXQTSZS;
        this.JZSFYXXGTX = JZSFYXXGTX;
        VersionNumber = versionNumber;
    }

    /**
     * Source-only marker annotation with no members; it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CustomType {

    }
}
