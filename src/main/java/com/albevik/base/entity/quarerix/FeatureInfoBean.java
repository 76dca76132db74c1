/*
 * Holds a double QSF and a string TPLJ; because neither has @SerializedName, Gson uses those field
 * names as JSON keys.
 */
package com.albevik.base.entity.quarerix;

public class FeatureInfoBean
{
	public double QSF;
	
	public String TPLJ;
	
	public double getQSF()
	{
		return QSF;
	}
	
	public String getTPLJ()
	{
		return TPLJ;
	}
	
	public void setQSF(double qSF)
	{
		QSF=qSF;
	}
	
	public void setTPLJ(String tPLJ)
	{
		TPLJ=tPLJ;
	}

}
