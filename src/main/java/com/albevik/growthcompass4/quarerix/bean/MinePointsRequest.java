/*
 * Request body for a points query that carries school, student and term identifiers. Gson maps
 * each field to the JSON key named in its SerializedName, so renaming a Java field leaves the wire
 * format unchanged, but editing an annotation changes it. objectFromData rebuilds an instance from
 * JSON using the same keys.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.BaseBean;

public class MinePointsRequest extends BaseBean {
    
    @SerializedName("SchCode")
    private String schCode;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("StudentCode")
    private String studentCode;
    @SerializedName("StudentId")
    private String studentId;
    @SerializedName("TermId")
    private String termId;
    /**
     * termType and xqlx are primitive ints. When they are never set or are missing from the JSON
     * they hold 0 rather than null, so an unset request sends 0 for both.
     */
    @SerializedName("TermType")
    private int termType;
    @SerializedName("TermYearStr")
    private String termYearStr;
    @SerializedName("XQLX")
    private int xqlx;

    /**
     * Creates a new Gson on each call. A null or empty string gives null, and malformed JSON
     * throws a JsonSyntaxException instead of returning a partial object.
     */
    public static MinePointsRequest objectFromData(String str) {
        return new Gson().fromJson(str, MinePointsRequest.class);
    }
    
    public String getSchCode() {
        return schCode;
    }
    
    public String getSchoolId() {
        return schoolId;
    }
    
    public String getStudentCode() {
        return studentCode;
    }
    
    public String getStudentId() {
        return studentId;
    }
    
    public String getTermId() {
        return termId;
    }
    
    public int getTermType() {
        return termType;
    }
    
    public String getTermYearStr() {
        return termYearStr;
    }
    
    public int getXqlx() {
        return xqlx;
    }
    
    public void setSchCode(String schCode) {
        this.schCode = schCode;
    }
    
    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
    
    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }
    
    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
    
    public void setTermId(String termId) {
        this.termId = termId;
    }
    
    public void setTermType(int termType) {
        this.termType = termType;
    }
    
    public void setTermYearStr(String termYearStr) {
        this.termYearStr = termYearStr;
    }
    
    public void setXqlx(int xqlx) {
        this.xqlx = xqlx;
    }
}
