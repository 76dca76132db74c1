/*
 * Turns a list of screen buttons into a JSON array string with Gson and back. A null list becomes
 * an empty string, and an empty column reads back as null.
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
public class ButtonEntityCoverter implements PropertyConverter<List<ButtonEntity>, String> {

    @Override
    public List<ButtonEntity> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        // The TypeToken keeps the element type, so each entry comes back as a ButtonEntity.
        return new Gson().fromJson(databaseValue, new TypeToken<List<ButtonEntity>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ButtonEntity> entityProperty) {
        return entityProperty == null ? "" : new Gson().toJson(entityProperty);
    }
}
