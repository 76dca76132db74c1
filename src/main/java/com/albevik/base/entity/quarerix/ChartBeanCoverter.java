/*
 * Lets greenDAO keep one ChartBean in a string column as JSON: null is stored as an empty string,
 * and an empty or null column reads back as null.
 */
package com.albevik.base.entity.quarerix;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the value as one JSON text column for greenDAO.
 */
public class ChartBeanCoverter implements PropertyConverter<ChartBean, String> {

    @Override
    public ChartBean convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        // A plain class literal is enough here, because the value is a single object and not a
        // generic list.
        return new Gson().fromJson(databaseValue, ChartBean.class);
    }

    @Override
    public String convertToDatabaseValue(ChartBean entityProperty) {
        return entityProperty == null ? "" : new Gson().toJson(entityProperty);
    }
}
