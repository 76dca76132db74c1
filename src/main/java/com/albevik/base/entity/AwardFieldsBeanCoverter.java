/*
 * A greenDAO property converter that stores a list of award fields as one JSON string column and
 * rebuilds it with Gson.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class AwardFieldsBeanCoverter implements PropertyConverter<List<AwardFieldsBean>, String> {
    @Override
    public List<AwardFieldsBean> convertToEntityProperty(String awardFieldsBeanString) {
        // Both null and an empty string give null back rather than an empty list.
        if (TextUtils.isEmpty(awardFieldsBeanString)) {
            return null;
        } else {
            TypeToken<List<AwardFieldsBean>> token = new TypeToken<List<AwardFieldsBean>>() {
            };
            List<AwardFieldsBean> awardFields = new Gson().fromJson(awardFieldsBeanString, token.getType());
            return awardFields;
        }
    }

    @Override
    public String convertToDatabaseValue(List<AwardFieldsBean> awardFieldsBeans) {
        // An empty list is stored as "", so it reads back as null and not as an empty list.
        return awardFieldsBeans == null || awardFieldsBeans.size()==0 ? "" : new Gson().toJson(awardFieldsBeans);
    }
}
