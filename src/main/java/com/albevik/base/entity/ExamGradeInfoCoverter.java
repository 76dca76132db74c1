/*
 * Serialises a list of ExamGradeInfo to a JSON string for storage and parses it back with Gson,
 * using a fresh instance per call.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the value as one JSON text column for greenDAO.
 */
public class ExamGradeInfoCoverter implements PropertyConverter<List<ExamGradeInfo>, String> {

    @Override
    public List<ExamGradeInfo> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return new Gson().fromJson(databaseValue, new TypeToken<List<ExamGradeInfo>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ExamGradeInfo> entityProperty) {
        // Writes "" for a null list, which the read side turns back into null. An empty list is
        // written as "[]" and reads back as an empty list.
        return entityProperty == null ? "" : new Gson().toJson(entityProperty);
    }
}
