package com.albevik.grwothcompass4.zone.bean;

import java.util.List;

/**
 * An album upload: who made it (CJR, CJRXM, Gender), when (CJSJ), its text (MS), the class (BJId)
 * and term (SSXQ), and its pictures.
 */
public class AlbumRecordBean {
    private String Id;
    private String CJR;
    private String CJRXM;
    private int Gender;
    private String CJSJ;
    private String MS;
    private String BJId;
    private String SSXQ;
    private List<AlbumPictureInfo> urls;

    public String getId() {
        return Id;
    }

    public String getCJR() {
        return CJR;
    }

    public String getCJRXM() {
        return CJRXM;
    }

    public int getGender() {
        return Gender;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public String getMS() {
        return MS;
    }

    public String getBJId() {
        return BJId;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public List<AlbumPictureInfo> getUrls() {
        return urls;
    }
}
