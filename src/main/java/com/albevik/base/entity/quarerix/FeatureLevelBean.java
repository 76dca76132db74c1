/*
 * Holds a string MS and two doubles, ZDF and ZGF, which Gson maps under those exact names because
 * none is annotated.
 */
package com.albevik.base.entity.quarerix;

public class FeatureLevelBean
{
	public String MS;
	
	public double ZDF;
	
	public double ZGF;
	
	public String getMS()
	{
		return MS;
	}
	
	public double getZDF()
	{
		return ZDF;
	}
	
	public double getZGF()
	{
		return ZGF;
	}
	
	public void setMS(String mS)
	{
		MS=mS;
	}
	
	public void setZDF(double zDF)
	{
		ZDF=zDF;
	}
	
	public void setZGF(double zGF)
	{
		ZGF=zGF;
	}
}
