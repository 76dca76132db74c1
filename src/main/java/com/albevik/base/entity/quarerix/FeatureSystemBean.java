/*
 * Groups an Id and an MC string with a FeatureLevelBean list and a FeatureInfoBean list;
 * ReportTemplateEntity keeps a list of these, and FeatureSystemBeanCoverter stores that list as
 * JSON text.
 */
package com.albevik.base.entity.quarerix;

import java.util.List;

public class FeatureSystemBean
{
	public List<FeatureLevelBean> DJJson;
	
	public String Id;
	
	public List<FeatureInfoBean> JJJSon;
	
	public String MC;
	
	public List<FeatureLevelBean> getDJJson()
	{
		return DJJson;
	}

	public String getId()
	{
		return Id;
	}
	
	public List<FeatureInfoBean> getJJJSon()
	{
		return JJJSon;
	}

	public String getMC()
	{
		return MC;
	}
	
	public void setDJJson(List<FeatureLevelBean> dJJson)
	{
		DJJson=dJJson;
	}
	
	public void setId(String id)
	{
		Id=id;
	}
	
	public void setJJJSon(List<FeatureInfoBean> jJJson)
	{
		JJJSon=jJJson;
	}
	
	public void setMC(String mC)
	{
		MC=mC;
	}

}
