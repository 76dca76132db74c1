package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * Stores the push channel id of a user; SSXX is the school and YHLX the user type.
 */
public class ChannelRequest extends BaseBean {
    public String ChannelId;
    public String UserId;
    public String SSXX;
    public int YHLX;

    public String getChannelId() {
        return ChannelId;
    }

    public void setChannelId(String channelId) {
        this.ChannelId = channelId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String sSXX) {
        this.SSXX = sSXX;
    }

    public int getYHLX() {
        return YHLX;
    }

    public void setYHLX(int yHLX) {
        this.YHLX = yHLX;
    }
}
