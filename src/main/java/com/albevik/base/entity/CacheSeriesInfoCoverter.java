/*
 * Lets greenDAO store a list of CacheSeriesInfo in one string column by writing it as a JSON array
 * with Gson and reading it back.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CacheSeriesInfoCoverter implements PropertyConverter<List<CacheSeriesInfo>,String> {

    @Override
    public List<CacheSeriesInfo> convertToEntityProperty(String databaseValue) {
        // A null or empty column reads back as null, not as an empty list.
        if(TextUtils.isEmpty(databaseValue))return null;
        // The anonymous TypeToken subclass keeps the element type, so Gson builds CacheSeriesInfo
        // objects and not maps.
        TypeToken<List<CacheSeriesInfo>> typeToken=new TypeToken<List<CacheSeriesInfo>>(){};
        return new Gson().fromJson(databaseValue,typeToken.getType());
    }

    @Override
    public String convertToDatabaseValue(List<CacheSeriesInfo> entityProperty) {
        // Null and empty lists both store as "", which the read side turns back into null.
        if(entityProperty==null||entityProperty.size()==0)return "";
        return new Gson().toJson(entityProperty);
    }
}
