package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;
import java.util.UUID;

/**
 * The common query of a school, grade, user and term. SSXD is the school section;
 * IsAll 1 asks for every record. initSignatureParams stamps the request with the time and a
 * nonce so the server can refuse a replayed request.
 */
public class CommonRequest extends BaseBean {
    public String SchoolId;
    public String GradeId;
    public String UserId;
    public int UserType;
    public String TermId;
    public String TermYear;
    public int IsAll;
    public int SSXD;
    public long TimeStamp;
    public String Nonce;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        this.GradeId = gradeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        this.UserType = userType;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        this.TermId = termId;
    }

    public String getTermYear() {
        return TermYear;
    }

    public void setTermYear(String termYear) {
        this.TermYear = termYear;
    }

    public int getIsAll() {
        return IsAll;
    }

    public void setIsAll(int isAll) {
        this.IsAll = isAll;
    }

    public int getSSXD() {
        return SSXD;
    }

    public void setSSXD(int sSXD) {
        this.SSXD = sSXD;
    }

    public void initSignatureParams() {
        TimeStamp = System.currentTimeMillis();
        Nonce = UUID.randomUUID().toString();
    }
}
