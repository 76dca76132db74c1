package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import com.albevik.base.entity.PopupData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A stage of an evaluation activity, from KSSJ to JSSJ ("yyyy-MM-dd HH:mm:ss", or a bare date for
 * the whole day). A stage has started once KSSJ is past, and is current while now lies within it.
 */
public class ActiveStageEntity implements Parcelable, PopupData {
    public String Id;
    public String KSSJ;
    public String JSSJ;

    public ActiveStageEntity() {
    }

    protected ActiveStageEntity(Parcel in) {
        Id = in.readString();
        KSSJ = in.readString();
        JSSJ = in.readString();
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getKSSJ() {
        return KSSJ;
    }

    public void setKSSJ(String kssj) {
        this.KSSJ = kssj;
    }

    public String getJSSJ() {
        return JSSJ;
    }

    public void setJSSJ(String jssj) {
        this.JSSJ = jssj;
    }

    public boolean isStartStage() {
        String begin = normalize(KSSJ, " 00:00:00");
        return begin != null && begin.compareTo(now()) <= 0;
    }

    public boolean isCurrentStage() {
        String end = normalize(JSSJ, " 23:59:59");
        return isStartStage() && end != null && now().compareTo(end) <= 0;
    }

    /**
     * Brings a time to the "yyyy-MM-dd HH:mm:ss" form, so that times compare as text.
     */
    private static String normalize(String time, String dayPart) {
        if (time == null || time.trim().isEmpty()) return null;
        String text = time.trim().replace('T', ' ').replace('/', '-');
        return text.length() == 10 ? text + dayPart : text;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    @Override
    public String getItemId() {
        return Id;
    }

    @Override
    public String getItemText() {
        return KSSJ + "至" + JSSJ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(KSSJ);
        dest.writeString(JSSJ);
    }

    public static final Creator<ActiveStageEntity> CREATOR = new Creator<ActiveStageEntity>() {
        @Override
        public ActiveStageEntity createFromParcel(Parcel in) {
            return new ActiveStageEntity(in);
        }

        @Override
        public ActiveStageEntity[] newArray(int size) {
            return new ActiveStageEntity[size];
        }
    };
}
