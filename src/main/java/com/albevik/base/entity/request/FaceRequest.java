package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * A face upload or query for one user. YHTPInfo carries the picture; Agreement is 1 once
 * the user agreed to the face-data terms.
 */
public class FaceRequest extends BaseBean {
    public String FaceUserId;
    public String FaceServerUrl;
    public int Agreement;
    public FaceUserPictureInfo YHTPInfo;

    public String getFaceUserId() {
        return FaceUserId;
    }

    public void setFaceUserId(String faceUserId) {
        this.FaceUserId = faceUserId;
    }

    public String getFaceServerUrl() {
        return FaceServerUrl;
    }

    public void setFaceServerUrl(String faceServerUrl) {
        this.FaceServerUrl = faceServerUrl;
    }

    public void setYHTPInfo(FaceUserPictureInfo yHTPInfo) {
        this.YHTPInfo = yHTPInfo;
    }

    public void agreeAgreement(boolean agree) {
        Agreement = agree ? 1 : 0;
    }
}
