/*
 * Holds the parameters of one request in private fields behind getters and setters that only read
 * or assign them. No accessor checks or combines values. Unset ints read as 0 and unset Strings as
 * null.
 */
package com.albevik.growthcompass4.evaluate.bean;

public class StageRecordRequest {

    /**
     * PJFS has no accessor under its own name. It is read by getActiveType and written by
     * setActiveType, so code that uses the accessors knows it as ActiveType while the field stays
     * PJFS.
     */
    private int PJFS;
    private String BPJDXId;
    private String CourseId;
    private String EvaltionId;
    private int EvalutionFormat;
    private int JDPJXZLX;
    private int PJRUserType;
    private String SchoolCode;
    private String SchoolId;
    private String StageId;
    private String TermId;
    /**
     * TermType is an int and TermYear a String, stored independently with no check that they
     * agree.
     */
    private int TermType;
    private String TermYear;
    private String UserId;

    /**
     * Returns the PJFS field: the value last passed to setActiveType, or 0 if that setter was
     * never called.
     */
    public int getActiveType() {
        return PJFS;
    }

    public String getBPJDXId() {
        return BPJDXId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public String getEvaltionId() {
        return EvaltionId;
    }

    public int getEvalutionFormat() {
        return EvalutionFormat;
    }

    public int getJDPJXZLX() {
        return JDPJXZLX;
    }

    public int getPJRUserType() {
        return PJRUserType;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getStageId() {
        return StageId;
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

    public String getUserId() {
        return UserId;
    }

    /**
     * Writes PJFS and stores any int unchanged.
     */
    public void setActiveType(int PJFS) {
        this.PJFS = PJFS;
    }

    public void setBPJDXId(String BPJDXId) {
        this.BPJDXId = BPJDXId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setEvaltionId(String EvaltionId) {
        this.EvaltionId = EvaltionId;
    }

    public void setEvalutionFormat(int EvalutionFormat) {
        this.EvalutionFormat = EvalutionFormat;
    }

    public void setJDPJXZLX(int JDPJXZLX) {
        this.JDPJXZLX = JDPJXZLX;
    }

    public void setPJRUserType(int PJRUserType) {
        this.PJRUserType = PJRUserType;
    }

    public void setSchoolCode(String SchoolCode) {
        this.SchoolCode = SchoolCode;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setStageId(String StageId) {
        this.StageId = StageId;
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

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
