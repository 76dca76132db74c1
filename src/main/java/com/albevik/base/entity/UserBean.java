/*
 * Holds the logged-in user's account, role, school placement and server settings, decoded by Gson
 * with short JSON keys mapped onto fields through @SerializedName. The same account data can also
 * arrive nested in UserInfo, and initUserInfo copies it up into the top-level fields. Some getters
 * fill gaps lazily from the Commons singleton and then keep the value: getOrgId and getSchoolCode
 * use the school entity, and getGradeNumber uses the org entity of the class. Others substitute
 * defaults: section 0 reads as 1 and a null web file path reads as an empty string.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.common.Commons;

/**
 * 用户实体
 */

public class UserBean {
    /*1|老师，2|学生，3|家长，4|其他 */
    public static final int USERTYPE_TEACHER = 1;
    public static final int USERTYPE_STUDENT = 2;
    public static final int USERTYPE_PARENT = 3;
    public static final int USERTYPE_OTHER = 4;
    @SerializedName("Id")
    private String UserId;//用户id
    /**
     * Nested account record. When it is present, initUserInfo overwrites the matching top-level
     * fields with its values.
     */
    @SerializedName("UserInfo")
    public UserInfo userInfo;
    @SerializedName("SFBY")
    private int isLeaveSchool; // 1是毕业   在UserInfo中可能也存在
    private String DLM;//登录名
    private String MM;
    private String XSM;
    @SerializedName("SSXD")
    private int section;// 学段
    @SerializedName("YHLX")
    private int userType;//用户类型 1老师，2学生，3家长
    @SerializedName("SSZZId")
    private String orgId;//班级ID 年级ID 学校ID
    private String SchoolCode;
    private String SchoolName;
    @SerializedName("YHXB")
    private int gender;
    @SerializedName("SSBJ")
    private String classId;
    @SerializedName("SSNJ")
    private String gradeId;
    private int gradeNumber;
    /**
     * Read from the key "JZGLXX" and also overwritten by initUserInfo. The nested record keeps its
     * own copy, which getInfoStudentId prefers.
     */
    public String JZGLXX;
    private String FileServerApiPath; //资源服务器地址
    private String WebFilePath; //文件浏览地址
    private String WebHtml5Path;//微课及讲题录根路径
    private int PersonVersion; //人员变动通知
    private int SchoolVersion; //学校基本信息
    public int VideoTime;
    public int VoiceTime;
    private String Token;
    /**
     * Read from the JSON key "TotalCacheSeriesNo".
     */
    @SerializedName("TotalCacheSeriesNo")
    private String CacheSeriesNo;
    private String ServerTime;//服务器时间
    private int DLCS;

    public UserBean() {
    }

    public String getCacheSeriesNo() {
        return CacheSeriesNo;
    }

    public String getClassId() {
        return classId;
    }

    public int getDLCS() {
        return DLCS;
    }

    public String getDLM() {
        return DLM;
    }

    public String getFileServerApiPath() {
        return FileServerApiPath;
    }

    public int getGender() {
        return gender;
    }

    public String getGradeId() {
        return gradeId;
    }

    public int getGradeNumber() {
        // 0 counts as unknown, so the org entity for classId is looked up in Commons and its grade
        // number is kept. If there is no entity, or the entity's grade number is also 0, the field
        // stays 0 and the lookup runs again on every call.
        if(gradeNumber==0 ){
            OrgEntity entity = Commons.Companion.getInstance().getOrgEntityById(classId);
            if(null != entity ){
                gradeNumber = entity.getGradeNumber();
            }
        }

        return gradeNumber;
    }

    public String getInfoStudentId() {
        // Uses the nested record whenever it exists, even if its jzglxx is null, and uses the
        // top-level JZGLXX only when userInfo itself is null. Example: userInfo present with
        // jzglxx null and JZGLXX "a" returns null.
        return userInfo!=null?UserInfo.jzglxxOf(userInfo):JZGLXX;
    }

    public int getIsLeaveSchool() {
        return isLeaveSchool;
    }

    public String getJZGLXX() {
        return JZGLXX;
    }

    public String getMM() {
        return MM;
    }

    public String getOrgId() {
        // The fallback is stored in orgId, so it is kept even if the school entity changes later.
        // If there is no entity, orgId stays null and the lookup repeats on the next call.
        if(orgId == null){
            SchoolEntity entity = Commons.Companion.getInstance().getSchoolEntity();
            if(null != entity)orgId = entity.getSchoolId();
        }
        return orgId;
    }

    public int getPersonVersion() {
        return PersonVersion;
    }

    public String getSchoolCode() {
        // Same lazy fallback as getOrgId: the school entity's code is stored once found, and the
        // lookup is retried while SchoolCode is still null.
        if(SchoolCode == null){
            SchoolEntity entity = Commons.Companion.getInstance().getSchoolEntity();
            if(null != entity){
                SchoolCode = entity.getSchoolCode();
            }
        }
        return SchoolCode;
    }

    public String getSchoolName() {

        return SchoolName;
    }

    public int getSchoolVersion() {
        return SchoolVersion;
    }

    public int getSection() {
        // A missing SSXD key leaves section at 0, which reads as 1. Example: 0 gives 1 and 2 gives
        // 2.
        return section == 0?1:section;
    }

    public String getServerTime() {
        return ServerTime;
    }

    public String getToken() {
        return Token;
    }

    public String getUserId() {
        return UserId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getUserType() {
        return userType;
    }

    public int getVideoTime() {
        return VideoTime;
    }

    public int getVoiceTime() {
        return VoiceTime;
    }

    public String getWebFilePath() {
        // Never returns null, so callers can join this with a file name without a null check.
        return WebFilePath==null?"":WebFilePath;
    }

    public String getWebHtml5Path() {
        return WebHtml5Path;
    }

    public String getXSM() {
        return XSM;
    }

    /**
     * Copies 13 fields from the nested record and does nothing when userInfo is null. It replaces
     * values decoded from top-level keys, including with nulls or zeros when the nested record
     * lacks them. School code and name, grade number, server paths, versions, media times, token,
     * cache number and server time are left as they are.
     */
    public void initUserInfo(){
        if(null != userInfo) {
            UserId = userInfo.getId();
            DLM = userInfo.getDlm();
            isLeaveSchool = userInfo.getSfby();
            MM = userInfo.getMm();
            XSM = userInfo.getXsm();
            userType = userInfo.getYhlx();
            // A null sSZZId here makes orgId null again, so getOrgId goes back to the school
            // entity fallback.
            orgId = userInfo.getSSZZId();
            gender = userInfo.getYhxb();
            classId = userInfo.getSsbj();
            gradeId = userInfo.getSsnj();
            JZGLXX = userInfo.getJzglxx();
            section = userInfo.getSection();
            DLCS = userInfo.getDLCS();
        }
    }

    public boolean isLeaveSchool() {
        // Only the exact value 1 counts as left school; 0 or any other value returns false.
        return isLeaveSchool==1;
    }

    public void setCacheSeriesNo(String cacheSeriesNo) {
        CacheSeriesNo = cacheSeriesNo;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setDLCS(int DLCS) {
        this.DLCS = DLCS;
    }

    public void setDLM(String DLM) {
        this.DLM = DLM;
    }

    public void setFileServerApiPath(String fileServerApiPath) {
        FileServerApiPath = fileServerApiPath;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeNumber(int gradeNumber) {
        this.gradeNumber = gradeNumber;
    }

    /**
     * Writes only to the nested record, so getInfoStudentId and getJZGLXX can differ afterwards.
     * Does nothing when userInfo is null.
     */
    public void setInfoStudentIds(String ids){
        if(null != userInfo)userInfo.setJzglxx(ids);
    }

    public void setIsLeaveSchool(int isLeaveSchool) {
        this.isLeaveSchool = isLeaveSchool;
    }

    public void setJZGLXX(String JZGLXX) {
        this.JZGLXX = JZGLXX;
    }

    public void setMM(String MM) {
        this.MM = MM;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPersonVersion(int personVersion) {
        PersonVersion = personVersion;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public void setSchoolVersion(int schoolVersion) {
        SchoolVersion = schoolVersion;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setServerTime(String serverTime) {
        ServerTime = serverTime;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVideoTime(int videoTime) {
        VideoTime = videoTime;
    }

    public void setVoiceTime(int voiceTime) {
        VoiceTime = voiceTime;
    }

    public void setWebFilePath(String webFilePath) {
        WebFilePath = webFilePath;
    }

    public void setWebHtml5Path(String webHtml5Path) {
        WebHtml5Path = webHtml5Path;
    }

    public void setXSM(String XSM) {
        this.XSM = XSM;
    }

    /**
     * Assigns every field directly as given. No lazy fallback or default runs until the matching
     * getter is called.
     */
    public UserBean(String userId, UserInfo userInfo, int isLeaveSchool, String DLM, String MM, String XSM, int section, int userType, String orgId, String schoolCode, String schoolName, int gender, String classId, String gradeId, int gradeNumber, String JZGLXX, String fileServerApiPath, String webFilePath, String webHtml5Path, int personVersion, int schoolVersion, int videoTime, int voiceTime, String token, String cacheSeriesNo, String serverTime, int DLCS) {
        UserId = userId;
        this.userInfo = userInfo;
        this.isLeaveSchool = isLeaveSchool;
        this.DLM = DLM;
        this.MM = MM;
        this.XSM = XSM;
        this.section = section;
        this.userType = userType;
        this.orgId = orgId;
        SchoolCode = schoolCode;
        SchoolName = schoolName;
        this.gender = gender;
        this.classId = classId;
        this.gradeId = gradeId;
        this.gradeNumber = gradeNumber;
        this.JZGLXX = JZGLXX;
        FileServerApiPath = fileServerApiPath;
        WebFilePath = webFilePath;
        WebHtml5Path = webHtml5Path;
        PersonVersion = personVersion;
        SchoolVersion = schoolVersion;
        VideoTime = videoTime;
        VoiceTime = voiceTime;
        Token = token;
        CacheSeriesNo = cacheSeriesNo;
        ServerTime = serverTime;
        this.DLCS = DLCS;
    }

    /**
     * Nested account record whose fields carry readable names mapped from the short JSON keys.
     * UserBean copies most of them through initUserInfo.
     */
    public static class UserInfo{

        @SerializedName("Id")
        private String id;//用户id
        @SerializedName("DLM")
        private String dlm;//登录名
        @SerializedName("SJHM")
        private String sjhm;//手机号码
        @SerializedName("MM")
        private String mm;//密码
        @SerializedName("YHLX")
        private int yhlx;//用户类型 1老师，2学生，3家长
        @SerializedName("SSZZId")
        private String sSZZId;//班级ID 年级ID 学校ID
        @SerializedName("XSM")
        private String xsm;
        @SerializedName("SSXD")
        private int section;// 学段
        @SerializedName("YHXB")
        private int yhxb;
        @SerializedName("SSBJ")
        private String ssbj;
        @SerializedName("SSNJ")
        private String ssnj;
        @SerializedName("JZGLXX")
        private String jzglxx; //关联信息
        @SerializedName("SFBY")
        private int sfby; //是否毕业

        /**
         * Decodes a standalone record from JSON text; Gson throws JsonSyntaxException on malformed
         * input.
         */
        public static UserInfo objectFromData(String str) {

            return new Gson().fromJson(str, UserInfo.class);
        }

        public int getDLCS() {
            return DLCS;
        }

        public String getDlm() {

            return dlm;
        }

        public String getFJJM() {
            return FJJM;
        }

        public String getFJSJGS() {
            return FJSJGS;
        }

        public String getId() {
            return id;
        }

        public String getJzglxx() {
            return jzglxx;
        }

        public String getMm() {
            return mm;
        }

        public String getSSZZId() {
            return sSZZId;
        }

        public int getSection() {
            return section;
        }

        public int getSfby() {
            return sfby;
        }

        public String getSjhm() {
            return sjhm;
        }

        public String getSsbj() {
            return ssbj;
        }

        public String getSsnj() {
            return ssnj;
        }

        public int getXXLB() {
            return XXLB;
        }

        public String getXsm() {
            return xsm;
        }

        public int getYhlx() {
            return yhlx;
        }

        public int getYhxb() {
            return yhxb;
        }

        public void setDLCS(int DLCS) {
            this.DLCS = DLCS;
        }

        public void setDlm(String dlm) {
            this.dlm = dlm;
        }

        public void setFJJM(String FJJM) {
            this.FJJM = FJJM;
        }

        public void setFJSJGS(String FJSJGS) {
            this.FJSJGS = FJSJGS;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJzglxx(String jzglxx) {
            this.jzglxx = jzglxx;
        }

        public void setMm(String mm) {
            this.mm = mm;
        }

        public void setSSZZId(String sSZZId) {
            this.sSZZId = sSZZId;
        }

        public void setSection(int section) {
            this.section = section;
        }

        public void setSfby(int sfby) {
            this.sfby = sfby;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public void setSsbj(String ssbj) {
            this.ssbj = ssbj;
        }

        public void setSsnj(String ssnj) {
            this.ssnj = ssnj;
        }

        public void setXXLB(int XXLB) {
            this.XXLB = XXLB;
        }

        public void setXsm(String xsm) {
            this.xsm = xsm;
        }

        public void setYhlx(int yhlx) {
            this.yhlx = yhlx;
        }

        public void setYhxb(int yhxb) {
            this.yhxb = yhxb;
        }

        public String FJJM;
        public String FJSJGS;// 图像路径
        private int DLCS;
        public int XXLB;//消息类别

        /**
         * Reads the private field directly and throws NullPointerException when u is null.
         * getInfoStudentId checks for null before calling it.
         */
        public static String jzglxxOf(UserInfo u){
            return u.jzglxx;
        }
    }
}
