/*
 * Pairs a QRCodeBean with a UserBean in public fields, with getters, setters and an all-fields
 * constructor; the no-argument constructor leaves both null until a setter or a direct field write
 * fills them.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.QRCodeBean;
import com.albevik.base.entity.UserBean;

public class ScanLoginBeanOld  {

    public QRCodeBean RedisInfo;
    public UserBean UserInfo;

    public ScanLoginBeanOld() {
    }



    public QRCodeBean getRedisInfo() {
        return RedisInfo;
    }

    public UserBean getUserInfo() {
        return UserInfo;
    }

    public void setRedisInfo(QRCodeBean redisInfo) {
        RedisInfo = redisInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        UserInfo = userInfo;
    }

    public ScanLoginBeanOld(QRCodeBean redisInfo, UserBean userInfo) {
        RedisInfo = redisInfo;
        UserInfo = userInfo;
    }
}
