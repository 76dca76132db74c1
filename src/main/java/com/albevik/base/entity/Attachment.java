/*
 * Holds an attachment's Url, Type and SSLX and lets it cross process or component boundaries as a
 * Parcel. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * Url then Type then SSLX, because a Parcel is read back by position.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file attached to an evaluation: its address (Url), its kind (Type) and the type of the index
 * it belongs to (SSLX).
 */
public class Attachment implements Parcelable {
    public String Url;
    public int Type;
    public int SSLX;

    public Attachment() {
    }

    /**
     * A Parcel written with Type 2 and SSLX 1 reads back as those values only while this order
     * matches writeToParcel.
     */
    protected Attachment(Parcel in) {
        Url = in.readString();
        Type = in.readInt();
        SSLX = in.readInt();
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public int getSSLX() {
        return SSLX;
    }

    public void setSSLX(int sSLX) {
        this.SSLX = sSLX;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Url);
        dest.writeInt(Type);
        dest.writeInt(SSLX);
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
