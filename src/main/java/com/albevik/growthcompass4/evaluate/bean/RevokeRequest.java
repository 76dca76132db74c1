/*
 * Carries the parameters of a request built around a list of RevokeInfo entries, adding many
 * identifier, type and term fields to BaseBean. Each field's getter and setter only read or assign
 * it, with no validation or cross-field rule, so keeping related ids consistent is up to whoever
 * fills the object. Most fields are public and can be set directly, but three are private and
 * reachable only through their accessors.
 */
package com.albevik.growthcompass4.evaluate.bean;

import com.albevik.base.entity.BaseBean;

import java.util.List;

public class RevokeRequest extends BaseBean {

    /**
     * Int fields default to 0 and String or List fields to null until set, so a partly filled
     * object reports zeros and nulls rather than failing.
     */
    public int BPJDXLX;
    public String ClassId;
    public String CourseId;
    public String DataId;
    /**
     * EObjects and Ids are single Strings, and any structure inside them is neither parsed nor
     * checked here.
     */
    public String EObjects;
    public int EvFrequency;
    /**
     * EvaltionId, EvationId, MainEvationId and UserEvaId are four separate fields with no link
     * between them, so setting one leaves the others unchanged.
     */
    public String EvaltionId;
    public int EvaluatedObject;
    public int EvalutionFormat;
    public String EvationId;
    public String EvationName;
    public int HDLX;
    public int HDPJLX;
    public int HDXX;
    public String Ids;
    public String JDId;
    /**
     * Unlike its neighbours, this field is private, so it is read and written only through
     * getJDPJXZLX and setJDPJXZLX. VerifyType and YXBJPJ follow the same rule.
     */
    private int JDPJXZLX;
    public String MainEvationId;
    public String PJR;
    /**
     * Null until setRevocationEvaDataList is called. The setter stores the caller's list itself,
     * so later changes to that list show through here.
     */
    public List<RevokeInfo> RevocationEvaDataList;
    public String SJBS;
    public String SSZZJG;
    public String SchCode;
    public String SchoolCode;
    public String SchoolId;
    public String TermId;
    public int TermType;
    public String TermYear;
    public String UserEvaId;
    public String UserId;
    private int VerifyType;
    /**
     * Week is an int while WeekEndTime is a String, and neither is checked against the other.
     */
    public int Week;
    public String WeekEndTime;
    private int YXBJPJ;

    public int getBPJDXLX() {
        return BPJDXLX;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public String getDataId() {
        return DataId;
    }

    public String getEObjects() {
        return EObjects;
    }

    public int getEvFrequency() {
        return EvFrequency;
    }

    public String getEvaltionId() {
        return EvaltionId;
    }

    public int getEvaluatedObject() {
        return EvaluatedObject;
    }

    public int getEvalutionFormat() {
        return EvalutionFormat;
    }

    public String getEvationId() {
        return EvationId;
    }

    public String getEvationName() {
        return EvationName;
    }

    public int getHDLX() {
        return HDLX;
    }

    public int getHDPJLX() {
        return HDPJLX;
    }

    public int getHDXX() {
        return HDXX;
    }

    public String getIds() {
        return Ids;
    }

    public String getJDId() {
        return JDId;
    }

    public int getJDPJXZLX() {
        return JDPJXZLX;
    }

    public String getMainEvationId() {
        return MainEvationId;
    }

    public String getPJR() {
        return PJR;
    }

    /**
     * Returns the stored list reference rather than a copy, so a caller that adds to it changes
     * this request's contents.
     */
    public List<RevokeInfo> getRevocationEvaDataList() {
        return RevocationEvaDataList;
    }

    public String getSJBS() {
        return SJBS;
    }

    public String getSSZZJG() {
        return SSZZJG;
    }

    public String getSchCode() {
        return SchCode;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTermId() {
        return TermId;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYear() {
        return TermYear;
    }

    public String getUserEvaId() {
        return UserEvaId;
    }

    public String getUserId() {
        return UserId;
    }

    public int getVerifyType() {
        return VerifyType;
    }

    public int getWeek() {
        return Week;
    }

    public String getWeekEndTime() {
        return WeekEndTime;
    }

    public int getYXBJPJ() {
        return YXBJPJ;
    }

    public void setBPJDXLX(int BPJDXLX) {
        this.BPJDXLX = BPJDXLX;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setDataId(String DataId) {
        this.DataId = DataId;
    }

    public void setEObjects(String EObjects) {
        this.EObjects = EObjects;
    }

    public void setEvFrequency(int EvFrequency) {
        this.EvFrequency = EvFrequency;
    }

    public void setEvaltionId(String EvaltionId) {
        this.EvaltionId = EvaltionId;
    }

    public void setEvaluatedObject(int EvaluatedObject) {
        this.EvaluatedObject = EvaluatedObject;
    }

    public void setEvalutionFormat(int EvalutionFormat) {
        this.EvalutionFormat = EvalutionFormat;
    }

    public void setEvationId(String EvationId) {
        this.EvationId = EvationId;
    }

    public void setEvationName(String EvationName) {
        this.EvationName = EvationName;
    }

    public void setHDLX(int HDLX) {
        this.HDLX = HDLX;
    }

    public void setHDPJLX(int HDPJLX) {
        this.HDPJLX = HDPJLX;
    }

    public void setHDXX(int HDXX) {
        this.HDXX = HDXX;
    }

    public void setIds(String Ids) {
        this.Ids = Ids;
    }

    public void setJDId(String JDId) {
        this.JDId = JDId;
    }

    public void setJDPJXZLX(int JDPJXZLX) {
        this.JDPJXZLX = JDPJXZLX;
    }

    public void setMainEvationId(String MainEvationId) {
        this.MainEvationId = MainEvationId;
    }

    public void setPJR(String PJR) {
        this.PJR = PJR;
    }

    public void setRevocationEvaDataList(List<RevokeInfo> RevocationEvaDataList) {
        this.RevocationEvaDataList = RevocationEvaDataList;
    }

    public void setSJBS(String SJBS) {
        this.SJBS = SJBS;
    }

    public void setSSZZJG(String SSZZJG) {
        this.SSZZJG = SSZZJG;
    }

    public void setSchCode(String SchCode) {
        this.SchCode = SchCode;
    }

    public void setSchoolCode(String SchoolCode) {
        this.SchoolCode = SchoolCode;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setTermType(int TermType) {
        this.TermType = TermType;
    }

    public void setTermYear(String TermYear) {
        this.TermYear = TermYear;
    }

    public void setUserEvaId(String UserEvaId) {
        this.UserEvaId = UserEvaId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    /**
     * One of the three setters that are the only way to change a private field from outside the
     * class; any int is accepted.
     */
    public void setVerifyType(int VerifyType) {
        this.VerifyType = VerifyType;
    }

    public void setWeek(int Week) {
        this.Week = Week;
    }

    public void setWeekEndTime(String WeekEndTime) {
        this.WeekEndTime = WeekEndTime;
    }

    /**
     * Like setVerifyType, this is the only outside write path for YXBJPJ, and it stores any int
     * unchanged.
     */
    public void setYXBJPJ(int YXBJPJ) {
        this.YXBJPJ = YXBJPJ;
    }
}
