/*
 * Lets greenDAO keep a List<OtherTemplateBean> in one string column: a null list becomes an empty
 * string, and an empty or null column reads back as null.
 */
package com.albevik.base.entity.quarerix;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the value as one JSON text column for greenDAO.
 */
public class OtherTemplateCoverter implements PropertyConverter<List<OtherTemplateBean>, String> {

    @Override
    public List<OtherTemplateBean> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        // The TypeToken keeps the element type, so Gson builds OtherTemplateBean objects rather
        // than maps.
        return new Gson().fromJson(databaseValue, new TypeToken<List<OtherTemplateBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<OtherTemplateBean> entityProperty) {
        return entityProperty == null ? "" : new Gson().toJson(entityProperty);
    }
}
