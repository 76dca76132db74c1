/*
 * Carries one record as public fields that are also exposed through getters and setters, with no
 * parsing, persistence or checks of its own.
 */
package com.albevik.base.entity;

public class TermYearEntity {
    public String Id;

    public String MC;

    public String SSXN;
    public String KSSJ;
    public String JZSJ;
    public String SFDQXN;

    /**
     * Copies each argument into its field as given, nulls included. Only this constructor sets
     * SJFL from a parameter.
     */
    public TermYearEntity(String id, String MC, String SSXN, String KSSJ, String JZSJ, String SFDQXN, int SJFL, String SJGS, String schoolId) {
        Id = id;
        this.MC = MC;
        this.SSXN = SSXN;
        this.KSSJ = KSSJ;
        this.JZSJ = JZSJ;
        this.SFDQXN = SFDQXN;
        this.SJFL = SJFL;
        this.SJGS = SJGS;
        this.schoolId = schoolId;
    }

    /**
     * The initializer runs before either constructor body. The value therefore stays 0 unless the
     * full constructor or setSJFL changes it.
     */
    public int SJFL=0;

    public String SJGS;

    public String schoolId;

    public String getId() {
      return this.Id;
    }
    public String getJZSJ() {
      return this.JZSJ;
    }
    public String getKSSJ() {
      return this.KSSJ;
    }
    public String getMC() {
      return this.MC;
    }
    public String getSFDQXN() {
      return this.SFDQXN;
    }
    public int getSJFL() {
      return this.SJFL;
    }
    public String getSJGS() {
      return this.SJGS;
    }
    public String getSSXN() {
      return this.SSXN;
    }
    public String getSchoolId() {
      return this.schoolId;
    }
    public void setId(String Id) {
      this.Id = Id;
    }
    public void setJZSJ(String JZSJ) {
      this.JZSJ = JZSJ;
    }
    public void setKSSJ(String KSSJ) {
      this.KSSJ = KSSJ;
    }
    public void setMC(String MC) {
      this.MC = MC;
    }
    public void setSFDQXN(String SFDQXN) {
      this.SFDQXN = SFDQXN;
    }
    public void setSJFL(int SJFL) {
      this.SJFL = SJFL;
    }
    public void setSJGS(String SJGS) {
      this.SJGS = SJGS;
    }
    public void setSSXN(String SSXN) {
      this.SSXN = SSXN;
    }
    public void setSchoolId(String schoolId) {
      this.schoolId = schoolId;
    }

    public TermYearEntity() {
    }
}
