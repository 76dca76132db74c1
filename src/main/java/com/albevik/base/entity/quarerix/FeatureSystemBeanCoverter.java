/*
 * Converts a list of FeatureSystemBean to and from a JSON string, for greenDAO storage and for
 * ReportTemplateEntity's Parcel code.
 */
package com.albevik.base.entity.quarerix;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FeatureSystemBeanCoverter  implements PropertyConverter<List<FeatureSystemBean>,String>
{

	@Override
	public String convertToDatabaseValue(List<FeatureSystemBean> entityProperty)
	{
		if(entityProperty==null)
		{
			// Null goes out as "" and comes back as null; an empty list goes out as "[]" and comes
			// back empty.
			return "";
		}
		else{
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
         }
	}

	@Override
	public List<FeatureSystemBean> convertToEntityProperty(String databaseValue)
	{
		if(TextUtils.isEmpty(databaseValue))
		{
			return null;
		}
		else{
            // The TypeToken keeps the element type lost to erasure, so Gson builds
            // FeatureSystemBean objects rather than maps.
            TypeToken<List<FeatureSystemBean>> token = new TypeToken<List<FeatureSystemBean>>() {};
            Gson gson = new Gson();
            List<FeatureSystemBean> result = gson.fromJson(databaseValue, token.getType());
            return result;
         }
	}

}
