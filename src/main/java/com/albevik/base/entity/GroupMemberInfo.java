/*
 * Holds an id and name pair that can be passed through an Android Parcel.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMemberInfo implements Parcelable {

    /**
     * Id : 02ef6a88-cd78-4f59-8d12-a276845ca46b
     * Name :
     */

    public String Id;
    public String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public GroupMemberInfo() {
    }

    /**
     * Reads Id and then Name, the same order writeToParcel writes them; swapping either side would
     * exchange the two values.
     */
    public GroupMemberInfo(Parcel in) {
        Id=in.readString();
        Name=in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<GroupMemberInfo> CREATOR = new Creator<GroupMemberInfo>() {
        @Override
        public GroupMemberInfo createFromParcel(Parcel in) {
            return new GroupMemberInfo(in);
        }

        @Override
        public GroupMemberInfo[] newArray(int size) {
            return new GroupMemberInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor.
        dest.writeString(Id);
        dest.writeString(Name);
    }
}
