/*
 * Builds a flat snapshot of the current user's identity and school context from the shared Commons
 * singleton. getInfo copies values from the current UserBean, then adds the current week number
 * and term id when Commons holds them. Values are copied into fields, so later changes to the
 * UserBean do not show up in an existing snapshot.
 */
package com.albevik.base.entity;

import com.albevik.base.common.Commons;

public class UserBasicInfo {
  public String SchoolCode;
  public String SchoolId;
  public String SchoolName;
  public String UserId;
  public String UserName;
  public int    UserType;
  public String StudentId;
  public String ClassId;
  public String GradeId;
  public int    WeekNum;
  public String CTermId;
  public int GradeNumber;

  /**
   * Returns null when Commons has no user bean. WeekNum stays 0 when there is no current week, and
   * CTermId stays null when there is no term.
   */
  public static UserBasicInfo getInfo(){
    UserBasicInfo info=null;
    UserBean bean = Commons.Companion.getInstance().getUserBean();
    if (null != bean) {
      info= new UserBasicInfo();
      // getSchoolCode and getOrgId fall back to the Commons school entity when the user's own
      // value is null, so these two may come from there.
      info.setSchoolCode(bean.getSchoolCode());
      info.setSchoolId(bean.getOrgId());
      info.SchoolName= bean.getSchoolName();
      info.UserId = bean.getUserId();
      info.UserName = bean.getXSM();
      info.UserType = bean.getUserType();
      // Reads the top-level JZGLXX field directly, not getInfoStudentId, so a value held only in
      // the nested UserInfo is not used here.
      info.StudentId = bean.getJZGLXX();
      info.ClassId = bean.getClassId();
      info.GradeId = bean.getGradeId();
      // Grade number is copied only for user type 3 (USERTYPE_PARENT in UserBean); other types
      // keep 0. getGradeNumber may look up the class's org entity when its stored value is 0.
      if (bean.getUserType()==3){
        info.GradeNumber = bean.getGradeNumber();
      }
      Commons commons=Commons.Companion.getInstance();
      WeekEntity currentWeek = commons.getCurrentWeek();
      if (null != currentWeek) {
        info.WeekNum = currentWeek.getWeekNumber();
      }
      TermEntity termEntity = commons.getTermEntity();
      if (null != termEntity) {
        info.CTermId = termEntity.getId();
      }

    }
    return info;
  }

  public String getCTermId() {
    return CTermId;
  }

  public String getClassId() {
    return ClassId;
  }

  public String getGradeId() {
    return GradeId;
  }

  public String getSchoolCode() {
    return SchoolCode;
  }

  public String getSchoolId() {
    return SchoolId;
  }

  public String getSchoolName() {
    return SchoolName;
  }

  public String getStudentId() {
    return StudentId;
  }

  public String getUserId() {
    return UserId;
  }

  public int getUserType() {
    return UserType;
  }

  public int getWeekNum() {
    return WeekNum;
  }

  public void setCTermId(String CTermId) {
    this.CTermId = CTermId;
  }

  public void setClassId(String classId) {
    ClassId = classId;
  }

  public void setGradeId(String gradeId) {
    GradeId = gradeId;
  }

  public void setSchoolCode(String schoolCode) {
    SchoolCode = schoolCode;
  }

  public void setSchoolId(String schoolId) {
    SchoolId = schoolId;
  }

  public void setSchoolName(String schoolName) {
    SchoolName = schoolName;
  }

  public void setStudentId(String studentId) {
    StudentId = studentId;
  }

  public void setUserId(String userId) {
    UserId = userId;
  }

  public void setUserType(int userType) {
    UserType = userType;
  }

  public void setWeekNum(int weekNum) {
    WeekNum = weekNum;
  }
}
