/*
 * Holds one report index entry (an id, a name, an int type and PJXS), filled from JSON by Gson or
 * by objectFromData and passed between components as a Parcelable; it is also Serializable.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportIndexBean implements Parcelable, Serializable
{
	/**
	 * Fixed so that Java-serialized instances stay readable; changing it breaks loading of older
	 * ones.
	 */
	private static final long serialVersionUID = 5046997208001000529L;

	@SerializedName("Id")
	private String id;

	@SerializedName("Type")
	private int indexType;

	@SerializedName("Name")
	private String name;

	/**
	 * Unannotated, so its JSON key is PJXS exactly.
	 */
	private int PJXS;

	/**
	 * Parses one JSON object into a new instance; unknown keys are ignored, and absent ones keep
	 * their defaults of null or 0.
	 */
	public static ReportIndexBean objectFromData(String str)
	{

		return new Gson().fromJson(str, ReportIndexBean.class);
	}


	public String getId()
	{
		return id;
	}

	public int getIndexType()
	{
		return indexType;
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getPJXS()
	{
		return PJXS;
	}
	
	/**
	 * The order is id, name, indexType, PJXS, matching writeToParcel, even though the fields are
	 * declared in another order. Swapping the two strings would silently exchange their values.
	 */
	public void readFromParcel(Parcel in)
	{
		id=in.readString();
		name=in.readString();
		indexType=in.readInt();
		PJXS=in.readInt();
	}
	
	public void setId(String id)
	{
		this.id=id;
	}
	
	public void setIndexType(int type)
	{
		this.indexType=type;
	}
	
	public void setName(String name)
	{
		this.name=name;
	}
	
	public void setPJXS(int pJXS)
	{
		PJXS=pJXS;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(id);
		out.writeString(name);
		out.writeInt(indexType);
		out.writeInt(PJXS);
	}
	
	public static final Parcelable.Creator<ReportIndexBean> CREATOR = new Parcelable.Creator<ReportIndexBean>()
	{
		
		@Override
		public ReportIndexBean createFromParcel(Parcel source)
		{
			return new ReportIndexBean(source);
		}
		
		@Override
		public ReportIndexBean[] newArray(int size)
		{
			return new ReportIndexBean[size];
		}
	};


	/**
	 * Used by CREATOR; it repeats the reads in readFromParcel, so both must change together with
	 * writeToParcel.
	 */
	public ReportIndexBean(Parcel in)
	{
		id = in.readString();
		name = in.readString();
		indexType = in.readInt();
		PJXS = in.readInt();
	}

	/**
	 * Keeps a no-arg constructor, which declaring ReportIndexBean(Parcel) would otherwise remove.
	 */
	public ReportIndexBean()
	{
		super();
	}


}
