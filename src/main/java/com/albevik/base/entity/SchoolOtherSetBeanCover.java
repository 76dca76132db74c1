/*
 * greenDAO converter that stores a list of SchoolOtherSetBean as one JSON string column and parses
 * it back with Gson. A null list is stored as an empty string, and an empty column reads back as
 * null. An empty list is stored as [] and reads back as an empty list.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SchoolOtherSetBeanCover implements PropertyConverter<List<SchoolOtherSetBean>, String> {

    @Override
    public String convertToDatabaseValue(List<SchoolOtherSetBean> entityProperty) {
        if (entityProperty == null) {
            return "";
        } else {
            return new Gson().toJson(entityProperty);
        }
    }

    @Override
    public List<SchoolOtherSetBean> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build SchoolOtherSetBean objects rather than maps.
            TypeToken<List<SchoolOtherSetBean>> token = new TypeToken<List<SchoolOtherSetBean>>() {
            };
            return new Gson().fromJson(databaseValue, token.getType());
        }
    }
}
