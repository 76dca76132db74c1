/*
 * Holds one custom field attached to an award category, with its id, a pair of code and name
 * values, and the id of the category it belongs to. It can travel as a Parcel, through Java
 * serialization, or inside the JSON list that the field converter stores. The Parcel constructor,
 * readFromParcel and writeToParcel use the same order: Id, ZDMC, ZDBM, then LBID.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AwardFieldsBean implements Parcelable, Serializable {
    /**
     * Id : 4b5eae3b-d754-4b76-ad66-0200b1de7660
     * ZDBM : KCMC
     * ZDMC : 课程名称
     * LBID : db98b269-3a37-42bb-adf7-08575f5c6cb0
     */

    private static final long serialVersionUID = -2398152861458077681L;
    /**
     * Public fields without SerializedName, so Gson uses these exact names as JSON keys.
     */
    public String Id;
    public String ZDMC;
    public String ZDBM;
    public String LBID;

    public AwardFieldsBean() {
    }

    public String getId() {
        return Id;
    }

    public String getLBID() {
        return LBID;
    }

    public String getZDBM() {
        return ZDBM;
    }

    public String getZDMC() {
        return ZDMC;
    }

    /**
     * Must read in the order used by writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        Id = in.readString();
        ZDMC = in.readString();
        ZDBM = in.readString();
        LBID = in.readString();
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLBID(String LBID) {
        this.LBID = LBID;
    }

    public void setZDBM(String ZDBM) {
        this.ZDBM = ZDBM;
    }

    public void setZDMC(String ZDMC) {
        this.ZDMC = ZDMC;
    }

    public static final Creator<AwardFieldsBean> CREATOR = new Creator<AwardFieldsBean>() {
        @Override
        public AwardFieldsBean createFromParcel(Parcel in) {
            return new AwardFieldsBean(in);
        }

        @Override
        public AwardFieldsBean[] newArray(int size) {
            return new AwardFieldsBean[size];
        }
    };

    public AwardFieldsBean(Parcel in) {
        Id = in.readString();
        ZDMC = in.readString();
        ZDBM = in.readString();
        LBID = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(ZDMC);
        dest.writeString(ZDBM);
        dest.writeString(LBID);
    }
}
