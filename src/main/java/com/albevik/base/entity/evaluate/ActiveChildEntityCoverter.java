/*
 * Maps a list of child activities to a JSON array string with Gson and back. A null list is stored
 * as an empty string, and an empty column reads back as null, so null survives the round trip.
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
public class ActiveChildEntityCoverter implements PropertyConverter<List<ActiveChildEntity>, String> {

    @Override
    public List<ActiveChildEntity> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        // The anonymous TypeToken keeps the element type, so Gson builds ActiveChildEntity objects
        // rather than plain maps.
        return new Gson().fromJson(databaseValue, new TypeToken<List<ActiveChildEntity>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ActiveChildEntity> entityProperty) {
        // An empty list becomes "[]", which reads back as an empty list, not null.
        return entityProperty == null ? "" : new Gson().toJson(entityProperty);
    }
}
