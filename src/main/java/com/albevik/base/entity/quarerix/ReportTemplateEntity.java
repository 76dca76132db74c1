/*
 * Aggregates one report template: an enabled flag, a ChartBean, a StudyBean, lists of comment,
 * other, tendency activity and feature system beans, plus a versions string and an id. Gson fills
 * it through the @SerializedName keys, while Versions and id are read under their own field names.
 * The tendency activity and feature system lists are parceled as JSON strings through their
 * greenDAO converters rather than as typed lists. The Parcel constructor and readFromParcel read
 * in the same order.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReportTemplateEntity implements Parcelable, Serializable
{
	/**
	 * Fixed so that Java-serialized templates stay readable; changing it breaks loading of older
	 * ones.
	 */
	private static final long serialVersionUID = 2129132700881773014L;

	/**
	 * Read by both getIsEnalbe and isEnalbe and written by both setEnalbe and setIsEnalbe; each
	 * pair behaves the same.
	 */
	@SerializedName("CZBGSFKQ")
	private boolean isEnalbe;

	@SerializedName("ZHSY")
	public ChartBean chartBean;

	@SerializedName("XYCZ")
	public StudyBean studyBean;

	@SerializedName("CZDH")
	public List<CommentTemplateBean> commentBeans;

	@SerializedName("QTHD")
	public List<OtherTemplateBean> otherBeans;

	@SerializedName("TJHD")
	public List<TendencyActivityBean> tendencyActivityList;

	@SerializedName("ZDYTX")
	public List<FeatureSystemBean> systemBeans;

	private String Versions;

	private String id;
	
	public ChartBean getChartBean()
	{
		return chartBean;
	}
	
	public List<CommentTemplateBean> getCommentBeans()
	{
		return commentBeans;
	}
	
	public String getId()
	{
		return id;
	}
	
	public boolean getIsEnalbe()
	{
		return isEnalbe;
	}
	
	public List<OtherTemplateBean> getOtherBeans()
	{
		return otherBeans;
	}
	
	public StudyBean getStudyBean()
	{
		return studyBean;
	}
	
	public List<FeatureSystemBean> getSystemBeans()
	{
		return systemBeans;
	}
	
	public List<TendencyActivityBean> getTendencyActivityList()
	{
		return tendencyActivityList;
	}
	
	public String getVersions()
	{
		return Versions;
	}
	
	public boolean isEnalbe()
	{
		return isEnalbe;
	}
	
	/**
	 * This must read in the write order: the flag byte, the chart, the study, the comment list,
	 * the other list, the tendency activity list, the system list, the versions, then the id.
	 */
	public void readFromParcel(Parcel in)
	{
		// writeToParcel stores the flag as 1 or 0, and any nonzero byte reads as true.
		isEnalbe=in.readByte()!=0;
		// The ChartBean class loader lets the Parcel resolve the class name that writeParcelable
		// stored; a null written there reads back as null.
		chartBean=in.readParcelable(ChartBean.class.getClassLoader());
		studyBean=in.readParcelable(StudyBean.class.getClassLoader());
		commentBeans=in.createTypedArrayList(CommentTemplateBean.CREATOR);
		otherBeans=in.createTypedArrayList(OtherTemplateBean.CREATOR);
		// An empty string, which the converter writes for a null list, becomes null here, while
		// "[]" becomes an empty list.
		tendencyActivityList=new TendencyActivityBeanCoverter().convertToEntityProperty(in.readString());
		systemBeans=new FeatureSystemBeanCoverter().convertToEntityProperty(in.readString());
		Versions=in.readString();
		id=in.readString();
	}
	
	public void setChartBean(ChartBean chartBean)
	{
		this.chartBean=chartBean;
	}

	public void setCommentBeans(List<CommentTemplateBean> commentBeans)
	{
		this.commentBeans=commentBeans;
	}

	public void setEnalbe(boolean enalbe)
	{
		isEnalbe=enalbe;
	}

	public void setId(String id)
	{
		this.id=id;
	}
	
	public void setIsEnalbe(boolean enalbe)
	{
		isEnalbe=enalbe;
	}
	
	public void setOtherBeans(List<OtherTemplateBean> otherBeans)
	{
		this.otherBeans=otherBeans;
	}
	
	public void setStudyBean(StudyBean studyBean)
	{
		this.studyBean=studyBean;
	}
	
	public void setSystemBeans(List<FeatureSystemBean> systemBeans)
	{
		this.systemBeans=systemBeans;
	}

	public void setTendencyActivityList(List<TendencyActivityBean> tendencyActivityList)
	{
		this.tendencyActivityList=tendencyActivityList;
	}
	
	public void setVersions(String versions)
	{
		Versions=versions;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeByte(isEnalbe ? (byte) 1 : (byte) 0);
		out.writeParcelable(chartBean, flags);
		out.writeParcelable(studyBean, flags);
		// The element classes' own writeToParcel runs for each item, and the readers rebuild the
		// items through each class's CREATOR.
		out.writeTypedList(commentBeans);
		out.writeTypedList(otherBeans);
		// Each list is flattened to JSON text here: null becomes "", and Gson writes the elements'
		// fields by name.
		out.writeString(new TendencyActivityBeanCoverter().convertToDatabaseValue(tendencyActivityList));
		out.writeString(new FeatureSystemBeanCoverter().convertToDatabaseValue(systemBeans));
		out.writeString(Versions);
		out.writeString(id);
	}
	
	/**
	 * Android looks up this field by name to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<ReportTemplateEntity> CREATOR = new Parcelable.Creator<ReportTemplateEntity>()
	{
		
		@Override
		public ReportTemplateEntity createFromParcel(Parcel source)
		{
			return new ReportTemplateEntity(source);
		}
		
		@Override
		public ReportTemplateEntity[] newArray(int size)
		{
			return new ReportTemplateEntity[size];
		}
	};

	/**
	 * Used by CREATOR; it performs the same reads as readFromParcel, so a change to writeToParcel
	 * must reach both.
	 */
	public ReportTemplateEntity(Parcel in)
	{
		isEnalbe = in.readByte() != 0;
		chartBean = in.readParcelable(ChartBean.class.getClassLoader());
		studyBean = in.readParcelable(StudyBean.class.getClassLoader());
		commentBeans = in.createTypedArrayList(CommentTemplateBean.CREATOR);
		otherBeans = in.createTypedArrayList(OtherTemplateBean.CREATOR);
		tendencyActivityList = new TendencyActivityBeanCoverter().convertToEntityProperty(in.readString());
		systemBeans = new FeatureSystemBeanCoverter().convertToEntityProperty(in.readString());
		Versions = in.readString();
		id = in.readString();
	}


	/**
	 * @param isEnalbe            the is Enalbe
	 * @param chartBean           the chart bean
	 * @param studyBean           the study bean
	 * @param commentBeans        the comment beans
	 * @param otherBeans          the other beans
	 * @param tendencyActivityList the tendency activity list
	 * @param systemBeans         the system beans
	 * @param Versions            the versions
	 * @param id                  the id
	 */
	public ReportTemplateEntity(boolean isEnalbe, ChartBean chartBean, StudyBean studyBean, List<CommentTemplateBean> commentBeans, List<OtherTemplateBean> otherBeans, List<TendencyActivityBean> tendencyActivityList, List<FeatureSystemBean> systemBeans,String Versions, String id)
	{
		super();
		this.isEnalbe=isEnalbe;
		this.chartBean=chartBean;
		this.studyBean=studyBean;
		this.commentBeans=commentBeans;
		this.otherBeans=otherBeans;
		this.tendencyActivityList=tendencyActivityList;
		this.systemBeans=systemBeans;
		this.Versions=Versions;
		this.id=id;
	}


	/**
	 * Instantiates a new Report template entity.
	 */
	public ReportTemplateEntity()
	{
		super();
	}


}
