/*
 * A plain holder for one group member, with public fields and matching getters and setters. Gender
 * is an unchecked int that stays 0 until set, and the String fields stay null.
 */
package com.albevik.base.entity.request;

/**
 * A student in a group, with the name, gender and photo shown for him.
 */
public class GroupMember {
    public String StudentId;
    public String Name;
    public int Gender;
    public String Photo;

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        this.StudentId = studentId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        this.Gender = gender;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        this.Photo = photo;
    }
}
