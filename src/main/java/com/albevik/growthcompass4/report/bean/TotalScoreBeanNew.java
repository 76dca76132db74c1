/*
 * Carries a score result in three lists: DXZBDF entries with a name, two ids and a double score;
 * HDYJZB entries with an int, an id and a name; and a list of EvaluateMemberInfo. The outer bean
 * and both nested classes implement Serializable. Java serialization of an instance therefore
 * succeeds only when the List implementations and the EvaluateMemberInfo objects stored in it are
 * serializable too. Getters hand back the stored lists themselves, so changes a caller makes to a
 * returned list show in the bean.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.base.entity.evaluate.EvaluateMemberInfo;

import java.io.Serializable;
import java.util.List;

public class TotalScoreBeanNew implements Serializable{

    private List<DXZBDF> DXZBDFS;
    private List<HDYJZB> HDYJZB;

    private List<EvaluateMemberInfo> memberList;

    public List<DXZBDF> getDXZBDFS() {
        return DXZBDFS;
    }

    public List<HDYJZB> getHDYJZB() {
        return HDYJZB;
    }


    public List<EvaluateMemberInfo> getMemberList() {
        return memberList;
    }

    public void setDXZBDFS(List<DXZBDF> DXZBDFS) {
        this.DXZBDFS = DXZBDFS;
    }

    public void setHDYJZB(List<HDYJZB> HDYJZB) {
        this.HDYJZB = HDYJZB;
    }

    public void setMemberList(List<EvaluateMemberInfo> memberList) {
        this.memberList = memberList;
    }

    /**
     * Its fields are public and also have accessors, so code may read and write them either way;
     * the double field shares the class's name and starts at 0.0.
     */
    public static class DXZBDF implements Serializable{

        public String BPJDXId;
        public String BPJDXMC;
        public double DXZBDF;
        public String ZBId;


        public String getBPJDXId() {
            return BPJDXId;
        }

        public String getBPJDXMC() {
            return BPJDXMC;
        }

        public double getDXZBDF() {
            return DXZBDF;
        }

        public String getZBId() {
            return ZBId;
        }

        public void setBPJDXId(String BPJDXId) {
            this.BPJDXId = BPJDXId;
        }

        public void setBPJDXMC(String BPJDXMC) {
            this.BPJDXMC = BPJDXMC;
        }

        public void setDXZBDF(double DXZBDF) {
            this.DXZBDF = DXZBDF;
        }

        public void setZBId(String ZBId) {
            this.ZBId = ZBId;
        }


    }

    public static class HDYJZB implements Serializable{

        private int PXH;
        private String YJZBId;
        private String YJZBMC;


        public int getPXH() {
            return PXH;
        }

        public String getYJZBId() {
            return YJZBId;
        }

        public String getYJZBMC() {
            return YJZBMC;
        }

        public void setPXH(int PXH) {
            this.PXH = PXH;
        }

        public void setYJZBId(String YJZBId) {
            this.YJZBId = YJZBId;
        }

        public void setYJZBMC(String YJZBMC) {
            this.YJZBMC = YJZBMC;
        }
    }

}
