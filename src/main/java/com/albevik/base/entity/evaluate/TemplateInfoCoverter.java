/*
 * Lets greenDAO keep a List<TemplateInfo> in one string column: a null list is stored as an empty
 * string, and an empty or null column reads back as null.
 */
package com.albevik.base.entity.evaluate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the value as one JSON text column for greenDAO.
 */
public class TemplateInfoCoverter implements PropertyConverter<List<TemplateInfo>, String> {

    @Override
    public List<TemplateInfo> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        // The anonymous TypeToken keeps the element type at run time, so Gson builds TemplateInfo
        // objects rather than maps.
        return new Gson().fromJson(databaseValue, new TypeToken<List<TemplateInfo>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<TemplateInfo> entityProperty) {
        return entityProperty == null ? "" : new Gson().toJson(entityProperty);
    }
}
