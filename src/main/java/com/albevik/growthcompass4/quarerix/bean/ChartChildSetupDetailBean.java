/*
 * Holds one scored entry of a setup detail as plain serializable data, built from a JSON string by
 * Gson through objectFromData and read or changed through paired getters and setters.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class ChartChildSetupDetailBean implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -1482969047062441655L;
    private String HDId;
    private String HDMC;
    private String HDTP;
    private String ZBId;
    private String ZBMC;
    private int HDXS;
    private double DF;
    private int SFZHD;

    /**
     * Gson matches JSON keys to these field names exactly, so keys missing from the input leave
     * strings null and numbers zero; malformed JSON throws, and null input yields null.
     */
    public static ChartChildSetupDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, ChartChildSetupDetailBean.class);
    }

    public String getHDId() {
        return HDId;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public String getHDMC() {
        return HDMC;
    }

    public void setHDMC(String HDMC) {
        this.HDMC = HDMC;
    }

    public String getHDTP() {
        return HDTP;
    }

    public void setHDTP(String HDTP) {
        this.HDTP = HDTP;
    }

    public String getZBId() {
        return ZBId;
    }

    public void setZBId(String ZBId) {
        this.ZBId = ZBId;
    }

    public String getZBMC() {
        return ZBMC;
    }

    public void setZBMC(String ZBMC) {
        this.ZBMC = ZBMC;
    }

    public int getHDXS() {
        return HDXS;
    }

    public void setHDXS(int HDXS) {
        this.HDXS = HDXS;
    }

    public double getDF() {
        return DF;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public int getSFZHD() {
        return SFZHD;
    }

    public void setSFZHD(int SFZHD) {
        this.SFZHD = SFZHD;
    }
}
