/*
 * Carries one chart definition of a template: a name, three int settings, ZNPYSZ, a DimensionBean
 * list and a list of comment strings. Gson fills it through the @SerializedName keys, and it moves
 * between Android components as a Parcelable or through Java serialization. The Parcel constructor
 * and readFromParcel both read back what writeToParcel writes.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * @Description: 模板的图表
 */
public class ChartBean implements Parcelable, Serializable
{
	/**
	 * Fixed so that Java serialization matches across builds; changing it makes previously
	 * serialized instances fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = -2680660849307187980L;

	@SerializedName("Name")
	private String name;

	@SerializedName("Type")
	private int chartType;

	@SerializedName("Zstpye")
	private int dataType;

	@SerializedName("Sdtype")
	private int sdMode;

	public int ZNPYSZ;

	@SerializedName("WDBG")
	private List<DimensionBean> dimensionBean;

	@SerializedName("pyms")
	private List<String> comments;

	/**
	 * These annotations have source retention and no elements, so the compiler drops them and
	 * nothing checks them at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface DataType {
	}

	//去掉与年级与班级的对比
	public static final int DATA_NONE = 0;

	//仅显示与班级的对比
	public static final int DATA_CLASS = 1;

	//仅显示与年级的对比
	public static final int DATA_GRADE = 2;

	//都显示
	public static final int DATA_BOTH = 3;

	@Retention(RetentionPolicy.SOURCE)
	public @interface ChartType {
	}
	
	//雷达图
	public static final int CHART_RADAR = 1;

	//环形图
	public static final int CHART_RING = 2;

	@Retention(RetentionPolicy.SOURCE)
	public @interface Mode {
	}

	//活动到各个维度的平均数
	public static final int MODE_ACTIVE_ACTIVE = 3;

	//维度累加和
	public static final int MODE_DIMENSION_DIMENSION = 1;

	//活动到维度的累计和
	public static final int MODE_DIMENSION_ACTIVE = 2;

	public int getChartType()
	{
		return chartType;
	}
	
	public List<String> getComments()
	{
		return comments;
	}

	public int getDataType()
	{
		return dataType;
	}
	
	public List<DimensionBean> getDimensionBean()
	{
		return dimensionBean;
	}
	
	public String getName()
	{
		return name;
	}

	public int getSdMode()
	{
		return sdMode;
	}
	
	public int getZNPYSZ()
	{
		return ZNPYSZ;
	}
	
	/**
	 * Reads in the order writeToParcel writes: name, chartType, dataType, sdMode, the
	 * dimension list, then ZNPYSZ and comments. Reordering either side shifts every later value.
	 */
	public void readFromParcel(Parcel in)
	{
		name=in.readString();
		chartType=in.readInt();
		dataType=in.readInt();
		sdMode=in.readInt();
		// A null list written by writeTypedList reads back as null, and an empty list reads back
		// empty.
		dimensionBean=in.createTypedArrayList(DimensionBean.CREATOR);
		ZNPYSZ=in.readInt();
		comments=in.createStringArrayList();
	}



	public void setChartType(int chartType)
	{
		this.chartType = chartType;
	}
	
	public void setComments(List<String> comments)
	{
		this.comments = comments;
	}
	
	public void setDataType(int dataType)
	{
		this.dataType = dataType;
	}

	public void setDimensionBean(List<DimensionBean> dimensionBean)
	{
		this.dimensionBean = dimensionBean;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}

	public void setSdMode(int sdMode)
	{
		this.sdMode = sdMode;
	}

	public void setZNPYSZ(int ZNPYSZ)
	{
		this.ZNPYSZ = ZNPYSZ;
	}
	
	
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(name);
		out.writeInt(chartType);
		out.writeInt(dataType);
		out.writeInt(sdMode);
		// Each DimensionBean is written by its own writeToParcel and read back by
		// DimensionBean.CREATOR.
		out.writeTypedList(dimensionBean);
		out.writeInt(ZNPYSZ);
		out.writeStringList(comments);
	}
	
	/**
	 * Android finds this field by the name CREATOR when unparceling, including through
	 * readParcelable in ReportTemplateEntity.
	 */
	public static final Parcelable.Creator<ChartBean> CREATOR=new Parcelable.Creator<ChartBean>()
	{
		
		@Override
		public ChartBean createFromParcel(Parcel source)
		{
			return new ChartBean(source);
		}
		
		@Override
		public ChartBean[] newArray(int size)
		{
			return new ChartBean[size];
		}
	};

	/**
	 * Used by CREATOR; it performs the same reads as readFromParcel, so a change to writeToParcel
	 * must be mirrored in both.
	 */
	public ChartBean(Parcel in)
	{
		name = in.readString();
		chartType = in.readInt();
		dataType = in.readInt();
		sdMode = in.readInt();
		dimensionBean = in.createTypedArrayList(DimensionBean.CREATOR);
		ZNPYSZ = in.readInt();
		comments = in.createStringArrayList();
	}

	/**
	 * Needed because declaring ChartBean(Parcel) removes the implicit no-arg constructor that Gson
	 * and setter-based construction use.
	 */
	public ChartBean()
	{
		super();
	}


}
