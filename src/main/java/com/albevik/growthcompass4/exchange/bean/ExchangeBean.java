/*
 * Carries one exchange article together with the fields of an exchange record (student, class,
 * score, change and revocation times), built from JSON by Gson in objectFromData. Most members are
 * plain accessors, and three add logic. getPictureUrl falls back from PictureUrl to Picture.
 * isExpired passes ValidityEndDate and DateFormatHelper.DATE_PATTERN to TimeUtils.compareTime.
 * getLimits parses the NJSL JSON string into a list of ExchangeLimitBean on demand and caches it
 * in limits, so NJSL and limits are shared state whose order of setting matters.
 */
package com.albevik.growthcompass4.exchange.bean;

import android.text.TextUtils;

import app.common.DateFormatHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：兑换奖励商品bean</p>
 */
public class ExchangeBean implements Serializable{
    /**
     * ArticleId : string
     * SchoolId : string
     * Name : string
     * Picture : string
     * ArticleDescription : string
     * CreditsPrice : 0.0
     * Consumption : 0
     * RepertoryNumber : 0
     * ArticleStatus : 0
     * Remark : string
     * IsDelete : 0
     * CreateUserId : string
     * TermId : string
     * ArticleType : 0
     * result : 0
     * ErrMe : string
     */
    public int result;
    public String ErrMe;
    private String ArticleId;
    private String SchoolId;
    private String Name;
    /**
     * Picture and PictureUrl are both read by getPictureUrl, which prefers PictureUrl; the plain
     * getPicture returns Picture alone and ignores PictureUrl.
     */
    public String Picture;
    public String PictureUrl;
    public String ArticleDescription;
    /**
     * CreditsPrice is the numeric price; CreditsPriceStr is a separate string that nothing here
     * derives from it, so the two can disagree when only one is set.
     */
    private double CreditsPrice;
    private String CreditsPriceStr;
    private int Consumption;
    private int RepertoryNumber;
    /**
     * Gson fills articleCategoryId from a JSON key categoryId, ArticleCategoryId or CategoryId and
     * writes it back only as categoryId; if a payload carries more than one of these keys, the one
     * Gson reads last wins.
     */
    @SerializedName(value = "categoryId", alternate = {"ArticleCategoryId","CategoryId"})
    private String articleCategoryId;
    /**
     * Same alias scheme as the category id: reads categoryName, ArticleCategoryName or
     * CategoryName, and writes categoryName.
     */
    @SerializedName(value = "categoryName", alternate = {"ArticleCategoryName","CategoryName"})
    private String articleCategoryName;
    private int ExChangeStatus;
    private int UnitPrice;
    private String CreateUserId;
    private String CreateUserName;
    private int ArticleStatus;
    private String Remark;
    private int IsDelete;
    private String TermId;
    private String CreateTime;
    private String BeginDate;
    private String EndDate;
    private String RecordDate;
    private int ArticleType;
    /*** 物品兑换消息***/
    private String Id;
    public String ExchangeArticleId;
    private String ExchangeArticleName;
    public String RecordId;
    private String StudentId;
    private String StudentName;
    private double Score;
    private String ClassId;
    private String ClassName;
    private String ChangeTime;
    public String RevocationChangeTime;
    //是否兑换
    private int EmployStatus;
    /**
     * ValidityEndDate is the one date string read by logic here, since isExpired hands it to
     * TimeUtils.compareTime with DateFormatHelper.DATE_PATTERN; ValidityEndDateStr is a separate
     * display string not derived from it.
     */
    private String ValidityEndDate;
    private int ChangeNumber;
    private int TotalQuantity;

    private String TransactionStatusStr;
    private String ValidityEndDateStr;

    //总的兑换次数
    private int TradingCount;
    /**
     * Holds JSON array text of ExchangeLimitBean objects with keys NJ and DHSL. Because the field
     * is a String, the array must arrive encoded inside a JSON string value, and getLimits parses
     * it only when asked.
     */
    private String NJSL;

    /**
     * 根据年级兑换数量类--实例化
     */
    private List<ExchangeLimitBean> limits;

    /**
     * Builds a fresh Gson for each call and maps the text onto a new instance. Unknown keys are
     * ignored and absent ones keep their defaults (0, 0.0 or null). Null or empty input gives
     * null, and malformed text throws JsonSyntaxException.
     */
    public static ExchangeBean objectFromData(String str) {
        return new Gson().fromJson(str, ExchangeBean.class);
    }

    public String getArticleCategoryId() {
        return articleCategoryId;
    }

    public String getArticleCategoryName() {
        return articleCategoryName;
    }

    public String getArticleDescription() {
        return ArticleDescription;
    }

    public String getArticleId() {
        return ArticleId;
    }

    public int getArticleStatus() {
        return ArticleStatus;
    }

    public int getArticleType() {
        return ArticleType;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public int getChangeNumber() {
        return ChangeNumber;
    }

    public String getChangeTime() {
        return ChangeTime;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public int getConsumption() {
        return Consumption;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public double getCreditsPrice() {
        return CreditsPrice;
    }

    public String getCreditsPriceStr() {
        return CreditsPriceStr;
    }

    public int getEmployStatus() {
        return EmployStatus;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getErrMe() {
        return ErrMe;
    }

    public int getExChangeStatus() {
        return ExChangeStatus;
    }

    public String getExchangeArticleId() {
        return ExchangeArticleId;
    }

    public String getExchangeArticleName() {
        return ExchangeArticleName;
    }

    public String getId() {
        return Id;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public String getName() {
        return Name;
    }

    public String getPicture() {
        return Picture;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so a PictureUrl of null or ""
     * yields Picture, which may itself be null. With PictureUrl "a.png" and Picture "b.png" the
     * result is "a.png". A blank but non-empty PictureUrl such as " " is returned as is.
     */
    public String getPictureUrl() {
        return TextUtils.isEmpty(PictureUrl)?Picture:PictureUrl;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public String getRecordId() {
        return RecordId;
    }

    public String getRemark() {
        return Remark;
    }

    public int getRepertoryNumber() {
        return RepertoryNumber;
    }

    public int getResult() {
        return result;
    }

    public String getRevocationChangeTime() {
        return RevocationChangeTime;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public double getScore() {
        return Score;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getTermId() {
        return TermId;
    }

    public int getTotalQuantity() {
        return TotalQuantity;
    }

    public int getTradingCount() {
        return TradingCount;
    }

    public String getTransactionStatusStr() {
        return TransactionStatusStr;
    }

    public int getUnitPrice() {
        return UnitPrice;
    }

    public String getValidityEndDate() {
        return ValidityEndDate;
    }

    public String getValidityEndDateStr() {
        return ValidityEndDateStr;
    }

    /**
     * True only when TimeUtils.compareTime returns a positive number for ValidityEndDate and
     * DateFormatHelper.DATE_PATTERN; zero or a negative result gives false. ValidityEndDate is
     * passed through unchanged even when null.
     */
    public boolean isExpired() {
        return TimeUtils.compareTime(ValidityEndDate,DateFormatHelper.DATE_PATTERN) > 0;
    }
    public void setArticleCategoryId(String articleCategoryId) {
        this.articleCategoryId = articleCategoryId;
    }

    public void setArticleCategoryName(String articleCategoryName) {
        this.articleCategoryName = articleCategoryName;
    }

    public void setArticleDescription(String articleDescription) {
        ArticleDescription = articleDescription;
    }

    public void setArticleId(String articleId) {
        ArticleId = articleId;
    }

    public void setArticleStatus(int articleStatus) {
        ArticleStatus = articleStatus;
    }

    public void setArticleType(int articleType) {
        ArticleType = articleType;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public void setChangeNumber(int changeNumber) {
        ChangeNumber = changeNumber;
    }

    public void setChangeTime(String changeTime) {
        ChangeTime = changeTime;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public void setConsumption(int consumption) {
        Consumption = consumption;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public void setCreditsPrice(double creditsPrice) {
        CreditsPrice = creditsPrice;
    }

    public void setCreditsPriceStr(String creditsPriceStr) {
        CreditsPriceStr = creditsPriceStr;
    }

    public void setEmployStatus(int employStatus) {
        EmployStatus = employStatus;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setErrMe(String errMe) {
        ErrMe = errMe;
    }

    public void setExChangeStatus(int exChangeStatus) {
        ExChangeStatus = exChangeStatus;
    }

    public void setExchangeArticleId(String exchangeArticleId) {
        ExchangeArticleId = exchangeArticleId;
    }

    public void setExchangeArticleName(String exchangeArticleName) {
        ExchangeArticleName = exchangeArticleName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }
    /**
     * Setting null or an empty string here makes getPictureUrl return Picture instead.
     */
    public void setPictureUrl(String pictureUrl) {
        PictureUrl = pictureUrl;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setRepertoryNumber(int repertoryNumber) {
        RepertoryNumber = repertoryNumber;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setRevocationChangeTime(String revocationChangeTime) {
        RevocationChangeTime = revocationChangeTime;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setScore(double score) {
        Score = score;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public void setTotalQuantity(int totalQuantity) {
        TotalQuantity = totalQuantity;
    }

    public void setTradingCount(int tradingCount) {
        TradingCount = tradingCount;
    }

    public void setTransactionStatusStr(String transactionStatusStr) {
        TransactionStatusStr = transactionStatusStr;
    }

    public void setUnitPrice(int unitPrice) {
        UnitPrice = unitPrice;
    }

    public void setValidityEndDate(String validityEndDate) {
        ValidityEndDate = validityEndDate;
    }

    public void setValidityEndDateStr(String validityEndDateStr) {
        ValidityEndDateStr = validityEndDateStr;
    }

    public String getNJSL() {
        return NJSL;
    }

    /**
     * Only stores the text. If limits is already non-empty, getLimits keeps returning the cached
     * list and ignores the new NJSL until limits becomes null or empty again, for example through
     * setLimits(null).
     */
    public void setNJSL(String NJSL) {
        this.NJSL = NJSL;
    }

    /**
     * Parses NJSL only while limits is null or empty, then stores the result in limits. With NJSL
     * null, Gson yields null and the method returns null. With NJSL "[]" it stores an empty list,
     * which is parsed again on every call. With NJSL [{"NJ":3,"DHSL":2}] it returns one
     * ExchangeLimitBean with NJ 3 and DHSL 2, and later calls skip parsing. Malformed NJSL throws
     * JsonSyntaxException.
     */
    public List<ExchangeLimitBean> getLimits() {
        if (limits == null || limits.isEmpty()) {
            limits = new Gson().fromJson(NJSL, new TypeToken<List<ExchangeLimitBean>>() {
            }.getType());
        }
        return limits;
    }

    /**
     * A non-empty list set here takes priority over NJSL in getLimits; null or an empty list lets
     * getLimits parse NJSL again on its next call.
     */
    public void setLimits(List<ExchangeLimitBean> limits) {
        this.limits = limits;
    }
}
