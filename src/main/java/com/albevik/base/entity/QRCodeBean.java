/*
 * Holds the fields of a scanned QR code payload. It is built either by Gson from JSON through
 * objectFromData, or by Android's Parcel machinery through CREATOR and the Parcel constructor.
 * writeToParcel and the Parcel constructor must stay in step, because both walk the same fields in
 * the same order. The CODE_ constants name the integer values carried in codeType.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QRCodeBean implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only Id, KCId, codeType, Key and Field go into the parcel, in this exact order. The Parcel
     * constructor reads them back by position, so adding, removing or reordering a write here
     * needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.KCId);
        dest.writeInt(this.codeType);
        dest.writeString(this.Key);
        dest.writeString(this.Field);
    }

    public QRCodeBean(Parcel in) {
        this.Id = in.readString();
        this.KCId = in.readString();
        this.codeType = in.readInt();
        this.Key = in.readString();
        this.Field = in.readString();
    }

    /**
     * Parcelable requires this so Android can rebuild instances from a Parcel. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<QRCodeBean> CREATOR = new Parcelable.Creator<QRCodeBean>() {
        @Override
        public QRCodeBean createFromParcel(Parcel source) {
            return new QRCodeBean(source);
        }

        @Override
        public QRCodeBean[] newArray(int size) {
            return new QRCodeBean[size];
        }
    };

    public QRCodeBean() {
    }

    /**
     * Id : string
     * KCId : string
     * GId : string
     * Key : string
     * Field : string
     */

    public String Id;
    public String KCId;
    public String GId;
    public String Key;
    public String Field;
    /**
     * Gson reads the type from any one of the keys code, T or CodeType, and writes it back under
     * code. A missing key leaves it at 0, which equals CODE_NONE.
     */
    @SerializedName(value = "code", alternate = {"T", "CodeType"})
    public int codeType;
    @SerializedName("V")
    public String value;

    public String getCId() {
        return CId;
    }

    public int getCodeType() {
        return codeType;
    }

    /**
     * 班级ID
     */
    public String CId;

    /**
     * Gson returns null for a null or empty string and throws JsonSyntaxException on malformed
     * JSON, so callers must handle both outcomes.
     */
    public static QRCodeBean objectFromData(String str) {

        return new Gson().fromJson(str, QRCodeBean.class);
    }

    public String getField() {
        return Field;
    }

    public String getGId() {
        return GId;
    }

    public void setCodeType(int codeType) {
    }

    public String getId() {
        return Id;
    }

    public String getKCId() {
        return KCId;
    }

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return value;
    }

    public void setCId(String CId) {
        this.CId = CId;
    }

    public void setField(String Field) {
        this.Field = Field;
    }

    public void setGId(String GId) {
        this.GId = GId;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 无
     */
    public static final int CODE_NONE = 0;
    /**
     * 学生二维码
     */
    public static final int CODE_STUDNET = 1;
    /**
     * 登录二维码
     */
    public static final int CODE_LOGIN = 2;
    /**
     * 评价二维码
     */
    public static final int CODE_EVALUATE = 3;
    /**
     * 选修课二维码
     */
    public static final int CODE_ELECTIVE = 4;

    /**
     * 课堂表现、课堂互动、课堂测评
     */
    public static final int CODE_SECOND_TO_LAST = 5;
    /**
     * 信息点评二维码
     */
    public static final int CODE_CLIENT = 7;

    /**
     * Empty annotation with source retention: it is discarded at compile time and declares no
     * allowed values itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface QRType {

    }
}
