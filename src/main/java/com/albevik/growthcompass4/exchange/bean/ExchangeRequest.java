/*
 * Groups the identifiers, filter values, dates and status codes carried by an exchange request in
 * public fields, each with a getter and setter. Most setters copy their value one to one. Two
 * pairs of fields are kept in step only by their setters: RevocationChangeId with RevocationUseId,
 * and RevocationChangeName with RevocationUseName. Setting either member of a pair through its
 * setter fills both, while writing the public fields directly skips that mirroring.
 */
package com.albevik.growthcompass4.exchange.bean;

import com.albevik.base.entity.BaseBean;

public class ExchangeRequest extends BaseBean{

    public String ArticleId;//兑换物品Id
    public String BeginTime;//兑换物品开始时间
    public String RecordId;
    public String ExchangeArticleId;
    /**
     * ExchangeId and ExchangeArticleId are independent fields: no setter copies one into the
     * other, so each must be set on its own.
     */
    public String ExchangeId;//同ExchangeArticleId
    public String SchoolId;
    public String StudentId;//学生Id
    public String EndTime;//结束时间
    public String SchCode;//学校code
    public int ExchangeArticleType;//兑换物品类型：0虚拟，1实体
    public int UserType;
    public int ValidityEndStatus;//兑换物品过期状态：0待使用，1已使用，2已过期
    public int CancelStatus;//状态：0：正常。1:撤销
    public int ExChangeStatus;//兑换状态
    public String SearchName;//搜索关键字
    public int SelectType;//条件筛选类型：兑换日期，申请待审批，等待兑换，兑换成功，兑换未通过，过期未使用
    public int TransactionStatus;//条件筛选类型：0:申请待审批，1:申请通过，2:申请拒绝，3:取货成功 4:预约待审批 5:等待兑换6:申请未通过
    public String CategoryId;//分类Id
    public String TeacherId;//教师Id
    public String ExpiryDate;//过期时间
    public String CreateUserId;//消息接收人Id(创建人)
    public int ChangeNumber;//兑换数量
    /**
     * StartDate/EndDate and BeginTime/EndTime are separate fields; each getter and setter touches
     * only its own field, so filling one pair leaves the other null.
     */
    public String StartDate;//开始日期
    public String EndDate;//结束日期
    public String TermId;//学期Id
    public String GradeId;//年级Id
    public String ExchangeUserId;//兑换人Id
    /**
     * Mirrored into RevocationUseId by setRevocationChangeId and set from it by
     * setRevocationUseId; the similarly named RevokeExchangeUserId is not linked.
     */
    public String RevocationChangeId;//撤销的操作人id
    public String RevocationChangeName;//撤销者名称
    public String ClassId;//班级Id
    public String PictureUrl;//物品图片URL
    public String ExchangeUserName;//兑换看名称
    public String StudentName;//学生姓名
    public String ExchangeArticleName;//兑换物品名称
    /**
     * Not linked to RevocationChangeId or RevocationUseId; its setter stores only this one field.
     */
    public String RevokeExchangeUserId;//撤销兑换的人员id
    public String RevokeExchangeUserName;//撤销者名称
    public String CreateUserName;//消息接收人名称(创建人)
    public String ClassName;
    public String StudentCode;//学生
    public double Price;//物品单价

    /**
     * 历史兑换记录
     */
    public String TermYear;
    public String TeacherName;
    public String TermYearStr;
    /**
     * Kept equal to RevocationChangeId only when one of the two setters is used; assigning either
     * public field directly lets them differ.
     */
    public String RevocationUseId;
    public String RevocationUseName;
    public double ScoreMatch;
    public int NJ;//年级
    public int TermType;//学期时间类型：0:选择年份，1:上学期，2:下学期
    /**
     * Starts at 2, so a request built with the no-argument constructor carries 2 here unless
     * setSFJSDHJY changes it; every other numeric field declared in this class starts at 0 or 0.0.
     */
    public int SFJSDHJY=2;//是否建议兑换建议消息

    public String getArticleId() {
        return ArticleId;
    }

    public void setArticleId(String articleId) {
        ArticleId = articleId;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public int getCancelStatus() {
        return CancelStatus;
    }

    public void setCancelStatus(int cancelStatus) {
        CancelStatus = cancelStatus;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public int getChangeNumber() {
        return ChangeNumber;
    }

    public void setChangeNumber(int changeNumber) {
        ChangeNumber = changeNumber;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getExchangeArticleType() {
        return ExchangeArticleType;
    }

    public void setExchangeArticleType(int exchangeArticleType) {
        ExchangeArticleType = exchangeArticleType;
    }

    public String getExchangeId() {
        return ExchangeId;
    }

    public void setExchangeId(String exchangeId) {
        ExchangeId = exchangeId;
    }

    public int getExChangeStatus() {
        return ExChangeStatus;
    }

    public void setExChangeStatus(int exChangeStatus) {
        ExChangeStatus = exChangeStatus;
    }

    public String getExchangeArticleId() {
        return ExchangeArticleId;
    }

    public void setExchangeArticleId(String exchangeArticleId) {
        ExchangeArticleId = exchangeArticleId;
    }

    public String getExchangeArticleName() {
        return ExchangeArticleName;
    }

    public void setExchangeArticleName(String exchangeArticleName) {
        ExchangeArticleName = exchangeArticleName;
    }

    public String getExchangeUserId() {
        return ExchangeUserId;
    }

    public void setExchangeUserId(String exchangeUserId) {
        ExchangeUserId = exchangeUserId;
    }

    public String getExchangeUserName() {
        return ExchangeUserName;
    }

    public void setExchangeUserName(String exchangeUserName) {
        ExchangeUserName = exchangeUserName;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        PictureUrl = pictureUrl;
    }

    public String getRecordId() {
        return RecordId;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    public String getSchCode() {
        return SchCode;
    }

    public void setSchCode(String schCode) {
        SchCode = schCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public String getSearchName() {
        return SearchName;
    }

    public void setSearchName(String searchName) {
        SearchName = searchName;
    }

    public int getSelectType() {
        return SelectType;
    }

    public void setSelectType(int selectType) {
        SelectType = selectType;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public int getValidityEndStatus() {
        return ValidityEndStatus;
    }

    public void setValidityEndStatus(int validityEndStatus) {
        ValidityEndStatus = validityEndStatus;
    }

    public int getTransactionStatus() {
        return TransactionStatus;
    }

    public void setTransactionStatus(int transactionStatus) {
        TransactionStatus = transactionStatus;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public String getRevocationChangeId() {
        return RevocationChangeId;
    }

    public void setRevocationChangeId(String revocationChangeId) {
        // The chained assignment stores the argument in RevocationChangeId and then in
        // RevocationUseId. For example, setRevocationChangeId("u1") makes both
        // getRevocationChangeId and getRevocationUseId return "u1", and passing null clears both.
        RevocationUseId=RevocationChangeId=revocationChangeId;
    }

    public String getRevocationChangeName() {
        return RevocationChangeName;
    }

    public void setRevocationChangeName(String revocationChangeName) {
        // Same chaining for names: the argument lands in RevocationChangeName and
        // RevocationUseName, so the two getters always agree after this call.
        RevocationUseName=RevocationChangeName=revocationChangeName;
    }

    public String getRevokeExchangeUserId() {
        return RevokeExchangeUserId;
    }

    public void setRevokeExchangeUserId(String revokeExchangeUserId) {
        RevokeExchangeUserId = revokeExchangeUserId;
    }

    public String getRevokeExchangeUserName() {
        return RevokeExchangeUserName;
    }

    public void setRevokeExchangeUserName(String revokeExchangeUserName) {
        RevokeExchangeUserName = revokeExchangeUserName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public void setStudentCode(String studentCode) {
        StudentCode = studentCode;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(String teacherId) {
        TeacherId = teacherId;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public int getTermType() {
        return TermType;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getNJ() {
        return NJ;
    }

    public void setNJ(int NJ) {
        this.NJ = NJ;
    }

    public double getScoreMatch() {
        return ScoreMatch;
    }

    public void setScoreMatch(double scoreMatch) {
        ScoreMatch = scoreMatch;
    }

    public String getTermYearStr() {
        return TermYearStr;
    }

    public void setTermYearStr(String termYearStr) {
        TermYearStr = termYearStr;
    }

    public String getTermYear() {
        return TermYear;
    }

    /**
     * Stores TermYear only; TermYearStr is a separate string and is not derived from it here.
     */
    public void setTermYear(String termYear) {

        TermYear =  termYear;
    }

    public String getRevocationUseId() {
        return RevocationUseId;
    }

    public void setRevocationUseId(String revocationUseId) {
        // Mirror of setRevocationChangeId in the other direction: RevocationUseId is set first,
        // then RevocationChangeId, and both end up holding the argument.
        RevocationChangeId=RevocationUseId=revocationUseId;
    }

    public String getRevocationUseName() {
        return RevocationUseName;
    }

    public void setRevocationUseName(String revocationUseName) {
        // Mirror of setRevocationChangeName: both name fields end up holding the argument,
        // including null.
        RevocationChangeName=RevocationUseName=revocationUseName;
    }

    public int getSFJSDHJY() {
        return SFJSDHJY;
    }

    public void setSFJSDHJY(int SFJSDHJY) {
        this.SFJSDHJY = SFJSDHJY;
    }

    /**
     * Leaves every field declared here at its initial value: all strings null, all numbers zero
     * except SFJSDHJY.
     */
    public ExchangeRequest() {
    }
}
