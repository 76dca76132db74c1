package com.albevik.base.entity.request;

/**
 * The face picture of a user, as unsigned bytes (Data) and as base64 (ByteString).
 */
public class FaceUserPictureInfo {
    public String UserId;
    public int[] Data;
    public String ByteString;

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public void setData(int[] data) {
        this.Data = data;
    }

    public void setByteString(String byteString) {
        this.ByteString = byteString;
    }
}
