/*
 * Flat holder for one scanned index: string ids, a double score and two int type codes. Each is a
 * public field with a pass-through getter and setter, and no value is checked or converted.
 */
package com.albevik.base.entity;

/**
 * One index scored from a scanned QR code: score (DF), member (PJCYDXId), parent index (FZBId), name (ZBMC) and type (ZBLX).
 */
public class ScanEvaIndexInfo {
    public String Id;
    /**
     * A double, so fractional scores are kept; it is 0.0 when never set.
     */
    public double DF;
    public String PJCYDXId;
    /**
     * IndexType and ZBLX are separate int fields: setting one leaves the other unchanged, and both
     * default to 0.
     */
    public int IndexType;
    public String FZBId;
    public String ZBMC;
    public int ZBLX;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public double getDF() {
        return DF;
    }

    public void setDF(double dF) {
        this.DF = dF;
    }

    public String getPJCYDXId() {
        return PJCYDXId;
    }

    public void setPJCYDXId(String pJCYDXId) {
        this.PJCYDXId = pJCYDXId;
    }

    public int getIndexType() {
        return IndexType;
    }

    public void setIndexType(int indexType) {
        this.IndexType = indexType;
    }

    public String getFZBId() {
        return FZBId;
    }

    public void setFZBId(String fZBId) {
        this.FZBId = fZBId;
    }

    public String getZBMC() {
        return ZBMC;
    }

    public void setZBMC(String zBMC) {
        this.ZBMC = zBMC;
    }

    public int getZBLX() {
        return ZBLX;
    }

    public void setZBLX(int zBLX) {
        this.ZBLX = zBLX;
    }
}
