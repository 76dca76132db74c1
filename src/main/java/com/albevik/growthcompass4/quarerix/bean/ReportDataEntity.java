/*
 * Top-level report response. Several keys carry nested JSON as strings (QTHD, CZDHData, ZhsyData,
 * ZHSY, XYCZ). Each matching getter parses its string with Gson on first use and caches the result
 * in a separate field. Other lists are filled by Gson directly. A non-null value passed to one of
 * the setters for the cached fields stops that string from being parsed. Passing null lets the
 * next get parse the string again.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.albevik.base.entity.SystemScoreBean;
import com.albevik.base.entity.TreeScoreBean;

import java.util.List;

public class ReportDataEntity {
    /**
     * XSId has no annotation, so Gson fills it only from a key named exactly XSId.
     */
    private String XSId;

    @SerializedName("QTHD")
    private String qthd;
    @SerializedName("WJXQ")
    private List<StudyQuestionEntity> questionEntities;
    @SerializedName("CZDHData")
    private String czdhData;
    @SerializedName("ZhsyData")
    private String zhsyData;
    @SerializedName("ZHSY")
    private String zhsy;
    @SerializedName("XYCZ")
    private String xycz;
    @SerializedName("CZSDJ")
    private String treePath;//成长树照片路径
    @SerializedName("CZSDJMS")
    private String treeName; //成长树名称
    /**
     * treeLevel is a primitive int and stays 0 when the key is absent.
     */
    @SerializedName("NZDJ")
    private int treeLevel;//年终等级


    //解析赋值属性
    private List<ReportLinkedDataEntity> linkedActives;
    /**
     * These cache fields have no annotation, so Gson fills them only from keys with these exact
     * names. Otherwise they stay null until their getter parses the raw string.
     */
    private List<ReportCommentDataEntity> commentEntities;
    private ReportChartCommentDataEntity chartCommentEntity;
    private List<ReportChartDataEntity> chartEntity;
    private List<ReportChartStudyCourseBean> courseDatas;

    /**
     * These three lists are filled directly by field name and are never parsed lazily.
     */
    private List<TendencyBean> EvaDataList;
    private List<SystemScoreBean> TXAVGDataS;
    private List<TreeScoreBean> TXWeekScore;


    /**
     * Parses zhsyData as a single object, not a list. While zhsyData is null this returns null and
     * tries again on later calls. If Gson yields null, for example from an empty string, the cache
     * stays null and parsing repeats on each call. Malformed JSON throws JsonSyntaxException from
     * this getter.
     */
    public ReportChartCommentDataEntity getChartCommentEntity() {
        if (chartCommentEntity == null && zhsyData != null) {
            TypeToken<ReportChartCommentDataEntity> typeToken = new TypeToken<ReportChartCommentDataEntity>() {
            };
            chartCommentEntity = new Gson().fromJson(zhsyData, typeToken.getType());
        }
        return chartCommentEntity;
    }

    /**
     * Parses zhsy, which comes from key ZHSY and is a different source from zhsyData, as a list.
     * The TypeToken keeps the element type. Without it Gson would build maps instead of
     * ReportChartDataEntity objects.
     */
    public List<ReportChartDataEntity> getChartEntity() {
        if (chartEntity == null && zhsy != null) {
            TypeToken<List<ReportChartDataEntity>> typeToken = new TypeToken<List<ReportChartDataEntity>>() {
            };
            chartEntity = new Gson().fromJson(zhsy, typeToken.getType());
        }
        return chartEntity;
    }

    /**
     * Parses czdhData into a list with the same lazy caching rule.
     */
    public List<ReportCommentDataEntity> getCommentEntities() {
        if (commentEntities == null && czdhData != null) {
            TypeToken<List<ReportCommentDataEntity>> typeToken = new TypeToken<List<ReportCommentDataEntity>>() {
            };
            commentEntities = new Gson().fromJson(czdhData, typeToken.getType());
        }
        return commentEntities;
    }

    /**
     * Parses xycz into course data once and reuses the cached list afterwards.
     */
    public List<ReportChartStudyCourseBean> getCourseDatas() {
        if (courseDatas == null && xycz != null) {
            TypeToken<List<ReportChartStudyCourseBean>> typeToken = new TypeToken<List<ReportChartStudyCourseBean>>() {
            };
            courseDatas = new Gson().fromJson(xycz, typeToken.getType());
        }
        return courseDatas;
    }

    public List<TendencyBean> getEvaDataList() {
        return EvaDataList;
    }
    
    /**
     * Parses qthd into linked activity entries on first use.
     */
    public List<ReportLinkedDataEntity> getLinkedActives() {
        if (linkedActives == null && qthd != null) {
            TypeToken<List<ReportLinkedDataEntity>> typeToken = new TypeToken<List<ReportLinkedDataEntity>>() {
            };
            linkedActives = new Gson().fromJson(qthd, typeToken.getType());
        }
        return linkedActives;
    }

    public List<StudyQuestionEntity> getQuestionEntities() {
        return questionEntities;
    }

    public List<SystemScoreBean> getTXAVGDataS() {
        return TXAVGDataS;
    }

    public List<TreeScoreBean> getTXWeekScore() {
        return TXWeekScore;
    }

    public int getTreeLevel() {
        return treeLevel;
    }
    
    public String getTreeName() {
        return treeName;
    }
    
    public String getTreePath() {
        return treePath;
    }
    
    public String getXSId() {
        return XSId;
    }
    
    /**
     * A non-null value here replaces the lazily parsed result and stops getChartCommentEntity from
     * parsing zhsyData. Setting null lets the next get parse zhsyData again.
     */
    public void setChartCommentEntity(ReportChartCommentDataEntity chartCommentEntity) {
        this.chartCommentEntity = chartCommentEntity;
    }
    
    public void setChartEntity(List<ReportChartDataEntity> chartEntity) {
        this.chartEntity = chartEntity;
    }
    
    public void setCommentEntities(List<ReportCommentDataEntity> commentEntities) {
        this.commentEntities = commentEntities;
    }
    
    public void setCourseDatas(List<ReportChartStudyCourseBean> courseDatas) {
        this.courseDatas = courseDatas;
    }

    public void setEvaDataList(List<TendencyBean> evaDataList) {
        EvaDataList = evaDataList;
    }

    public void setLinkedActives(List<ReportLinkedDataEntity> linkedActives) {
        this.linkedActives = linkedActives;
    }
    
    public void setQuestionEntities(List<StudyQuestionEntity> questionEntities) {
        this.questionEntities = questionEntities;
    }

    public void setTXAVGDataS(List<SystemScoreBean> TXAVGDataS) {
        this.TXAVGDataS = TXAVGDataS;
    }

    public void setTXWeekScore(List<TreeScoreBean> TXWeekScore) {
        this.TXWeekScore = TXWeekScore;
    }

    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }
    
    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }
    
    public void setTreePath(String treePath) {
        this.treePath = treePath;
    }
    
    public void setXSId(String XSId) {
        this.XSId = XSId;
    }
}
