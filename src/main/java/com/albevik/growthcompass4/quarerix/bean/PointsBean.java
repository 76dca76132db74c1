package com.albevik.growthcompass4.quarerix.bean;

import java.util.List;

/**
 * Points summary holding a total JF, a CrownCount, a list of PointsArticle entries and a list of
 * PointsInfo entries. Neither list has an initializer, so each stays null rather than empty when
 * absent, and callers must check before iterating.
 */
public class PointsBean {
    public int CrownCount;
    /**
     * JF is a double, so fractional totals such as 12.5 are kept.
     */
    public double JF;
    public List<PointsArticle> ArticleList;
    public List<PointsInfo> JFList;
    
    public List<PointsArticle> getArticleList() {
        return ArticleList;
    }
    
    public int getCrownCount() {
        return CrownCount;
    }
    
    public double getJF() {
        return JF;
    }
    
    public List<PointsInfo> getJFList() {
        return JFList;
    }
    
    public void setArticleList(List<PointsArticle> ArticleList) {
        this.ArticleList = ArticleList;
    }
    
    public void setCrownCount(int CrownCount) {
        this.CrownCount = CrownCount;
    }
    
    public void setJF(double JF) {
        this.JF = JF;
    }
    
    public void setJFList(List<PointsInfo> JFList) {
        this.JFList = JFList;
    }
}
