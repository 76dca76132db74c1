/*
 * Holds a school id and an SZLX value for one request.
 */
package com.albevik.growthcompass4.evaluate.bean;

public class ScanActiveRequest
{
    // 学校ID
    private String SchoolId;
    /**
     * Starts at 1, so the no-argument constructor leaves it at 1, while the two-argument
     * constructor overwrites it.
     */
    private int SZLX = 1;

    public int getSZLX() {
        return SZLX;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSZLX(int SZLX) {
        this.SZLX = SZLX;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public ScanActiveRequest() {
    }

    public ScanActiveRequest(String schoolId, int SZLX) {
        SchoolId = schoolId;
        this.SZLX = SZLX;
    }
}
