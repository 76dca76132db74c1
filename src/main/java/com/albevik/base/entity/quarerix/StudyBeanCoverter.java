/*
 * Lets greenDAO keep one StudyBean in a string column as JSON: null is stored as an empty string,
 * and an empty or null column reads back as null.
 */
package com.albevik.base.entity.quarerix;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the value as one JSON text column for greenDAO.
 */
public class StudyBeanCoverter implements PropertyConverter<StudyBean, String> {

    @Override
    public StudyBean convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        // A class literal suffices, because the value is one object and not a generic list.
        return new Gson().fromJson(databaseValue, StudyBean.class);
    }

    @Override
    public String convertToDatabaseValue(StudyBean entityProperty) {
        return entityProperty == null ? "" : new Gson().toJson(entityProperty);
    }
}
