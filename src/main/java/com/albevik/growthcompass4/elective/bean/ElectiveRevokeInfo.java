/*
 * Holds one revoked evaluation entry (evaluation id, member id and score), built with either
 * constructor or parsed from JSON.
 */
package com.albevik.growthcompass4.elective.bean;

import com.google.gson.Gson;

/**
 * 选修课撤销评价字段
 */

public class ElectiveRevokeInfo {


    private String EvaluationId;
    private String MemberId;
    private double Score;

    /**
     * Gson matches JSON keys to the declared field names EvaluationId, MemberId and Score. Absent
     * keys leave null ids and a 0.0 score, and malformed JSON makes Gson throw.
     */
    public static ElectiveRevokeInfo objectFromData(String str) {
        return new Gson().fromJson(str, ElectiveRevokeInfo.class);
    }

    public ElectiveRevokeInfo() {
        super();
    }

    public ElectiveRevokeInfo(String evaluationId, String memberId, double score) {
        super();
        EvaluationId = evaluationId;
        MemberId = memberId;
        Score = score;
    }

    public String getEvaluationId() {
        return EvaluationId;
    }

    public void setEvaluationId(String EvaluationId) {
        this.EvaluationId = EvaluationId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }
}
