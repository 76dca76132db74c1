/*
 * Maps a UserBean.UserInfo to one text column with Gson; the type is not generic, so reading
 * passes its class directly instead of a TypeToken.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the value as one JSON text column for greenDAO.
 */
public class UserInfoCoverter implements PropertyConverter<UserBean.UserInfo, String> {

    @Override
    public UserBean.UserInfo convertToEntityProperty(String databaseValue) {
        // Null or empty text gives null, which pairs with the empty string written for a null
        // value.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return new Gson().fromJson(databaseValue, UserBean.UserInfo.class);
    }

    @Override
    public String convertToDatabaseValue(UserBean.UserInfo entityProperty) {
        return entityProperty == null ? "" : new Gson().toJson(entityProperty);
    }
}
