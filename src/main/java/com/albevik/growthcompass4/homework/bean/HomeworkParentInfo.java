package com.albevik.growthcompass4.homework.bean;

import com.albevik.base.entity.Attachment;

import java.util.List;

/**
 * A homework as a parent sees it: course, content, deadline and attachments; zywcqk 1 not done,
 * 2 done, 3 reviewed by zyshr on shrq with grade dj and remark shbz; tjnr 1 when nothing is to be
 * handed in; wcFjList is what was handed in.
 */
public class HomeworkParentInfo {
    private String kcmc;
    private String zynr;
    private String zytjjzrq;
    private List<Attachment> fjList;
    private List<Attachment> wcFjList;
    private int zywcqk;
    private int tjnr;
    private String dj;
    private String shbz;
    private String zyshr;
    private String shrq;

    public String getKcmc() {
        return kcmc;
    }

    public String getZynr() {
        return zynr;
    }

    public String getZytjjzrq() {
        return zytjjzrq;
    }

    public List<Attachment> getFjList() {
        return fjList;
    }

    public List<Attachment> getWcFjList() {
        return wcFjList;
    }

    public int getZywcqk() {
        return zywcqk;
    }

    public int getTjnr() {
        return tjnr;
    }

    public String getDj() {
        return dj;
    }

    public String getShbz() {
        return shbz;
    }

    public String getZyshr() {
        return zyshr;
    }

    public String getShrq() {
        return shrq;
    }
}
