/*
 * Describes what a user may evaluate and travels as a Parcelable. A converter in this package also
 * stores lists of it as JSON, where Gson uses the public field names GradeNumbers and RoleOrCourse
 * as keys, so renaming a field changes the stored data. The nested RoleCourse holds one id and
 * parcels itself, and the outer class nests it through its CREATOR.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What a user may evaluate in an activity: the grades (GradeNumbers) and the roles or courses
 * (RoleOrCourse) he evaluates them for.
 */
public class UserEObjectEntity implements Parcelable {
    public List<String> GradeNumbers;
    public List<RoleCourse> RoleOrCourse;

    public UserEObjectEntity() {
    }

    /**
     * Reads the grade list and then the role list, in the order writeToParcel writes them. A null
     * list that was written comes back as null, not as an empty list.
     */
    protected UserEObjectEntity(Parcel in) {
        GradeNumbers = in.createStringArrayList();
        RoleOrCourse = in.createTypedArrayList(RoleCourse.CREATOR);
    }

    public List<String> getGradeNumbers() {
        return GradeNumbers;
    }

    public void setGradeNumbers(List<String> gradeNumbers) {
        this.GradeNumbers = gradeNumbers;
    }

    public List<RoleCourse> getRoleOrCourse() {
        return RoleOrCourse;
    }

    public void setRoleOrCourse(List<RoleCourse> roleOrCourse) {
        this.RoleOrCourse = roleOrCourse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Grade numbers go as plain strings, and role entries as typed Parcelables, each of which
        // writes only its id.
        dest.writeStringList(GradeNumbers);
        dest.writeTypedList(RoleOrCourse);
    }

    public static final Creator<UserEObjectEntity> CREATOR = new Creator<UserEObjectEntity>() {
        @Override
        public UserEObjectEntity createFromParcel(Parcel in) {
            return new UserEObjectEntity(in);
        }

        @Override
        public UserEObjectEntity[] newArray(int size) {
            return new UserEObjectEntity[size];
        }
    };

    /**
     * A role or course, by id.
     */
    public static class RoleCourse implements Parcelable {
        /**
         * The only value of this entry and the only thing parcelled, so the parcel of a RoleCourse
         * is a single string.
         */
        public String RoleCourseId;

        public RoleCourse() {
        }

        protected RoleCourse(Parcel in) {
            RoleCourseId = in.readString();
        }

        public String getRoleCourseId() {
            return RoleCourseId;
        }

        public void setRoleCourseId(String roleCourseId) {
            this.RoleCourseId = roleCourseId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(RoleCourseId);
        }

        /**
         * Static, so Gson skips it when RoleCourse is turned into JSON.
         */
        public static final Creator<RoleCourse> CREATOR = new Creator<RoleCourse>() {
            @Override
            public RoleCourse createFromParcel(Parcel in) {
                return new RoleCourse(in);
            }

            @Override
            public RoleCourse[] newArray(int size) {
                return new RoleCourse[size];
            }
        };
    }
}
