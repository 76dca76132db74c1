/*
 * Describes one selectable activity, with an id under the JSON key HDId and a name under PJHDMC,
 * and offers them through PopupData as item id and item text.
 */
package com.albevik.base.entity.quarerix;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.PopupData;

/**
 * @Description: 倾向性活动选择
 */
public class TendencyActivityBean implements PopupData
{
	
	@SerializedName("HDId")
	private String hDId;
	@SerializedName("PJHDMC")
	private String pjhdmc;

	/**
	 * Parses one JSON object into a new instance; unknown keys are ignored.
	 */
	public static TendencyActivityBean objectFromData(String str)
	{

		return new Gson().fromJson(str, TendencyActivityBean.class);
	}
	
	public String getHDId()
	{
		return hDId;
	}
	
	@Override
	public String getItemId()
	{
		return hDId;
	}
	
	@Override
	public String getItemText()
	{
		return pjhdmc;
	}
	
	public String getPjhdmc()
	{
		return pjhdmc;
	}
	
	public void setHDId(String hDId)
	{
		this.hDId=hDId;
	}
	
	public void setPjhdmc(String pjhdmc)
	{
		this.pjhdmc=pjhdmc;
	}

}
