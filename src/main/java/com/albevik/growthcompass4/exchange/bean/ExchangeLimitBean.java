/*
 * Holds one per-grade limit pair, NJ and DHSL, and can be passed as a Parcelable or Serializable.
 * The Parcel layout is positional: writeToParcel writes NJ then DHSL, and both the Parcel
 * constructor and readFromParcel read them back in that same order.
 */
package com.albevik.growthcompass4.exchange.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * <p>描述：兑换物品对象</p>
 */
public class ExchangeLimitBean implements Parcelable,Serializable {
    /**
     * The fixed serialVersionUID keeps Java-serialized instances readable by this class while its
     * field layout stays compatible.
     */
    private static final long serialVersionUID = -7606691867103070787L;

    /**
     * NJ : 0
     * DHSL : 0
     */

    /*年级ID*/
    public int NJ;
    /*兑换数量*/
    public int DHSL;

    public ExchangeLimitBean() {
    }

    public int getDHSL() {
        return DHSL;
    }

    public int getNJ() {
        return NJ;
    }

    /**
     * Refills an existing instance instead of creating a new one; reading out of the write order
     * would swap NJ and DHSL.
     */
    public void readFromParcel(Parcel source) {
        this.NJ = source.readInt();
        this.DHSL = source.readInt();
    }

    public void setDHSL(int DHSL) {
        this.DHSL = DHSL;
    }

    public void setNJ(int NJ) {
        this.NJ = NJ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ExchangeLimitBean(Parcel in) {
        this.NJ = in.readInt();
        this.DHSL = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; it delegates to the
     * Parcel constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<ExchangeLimitBean> CREATOR = new Creator<ExchangeLimitBean>() {
        public ExchangeLimitBean createFromParcel(Parcel source) {
            return new ExchangeLimitBean(source);
        }

        public ExchangeLimitBean[] newArray(int size) {
            return new ExchangeLimitBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.NJ);
        dest.writeInt(this.DHSL);
    }
}
