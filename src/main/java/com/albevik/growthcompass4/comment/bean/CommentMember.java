/*
 * Describes one student in a comment list, parsed from JSON by Gson, where short keys such as XH,
 * XM, ZP, ZI, XP, SP and ZPSLT map onto the readable fields. getOrderName overrides the
 * BaseIndexEntity method and picks XMPY, or the name when XMPY is empty. The public isChar and
 * isDivider flags sit beside the parsed data and are read and written through their is-methods and
 * setters. CommentStatus limits annotated ints to the two status codes declared at the end.
 */
package com.albevik.growthcompass4.comment.bean;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import indexbar.BaseIndexEntity;

public class CommentMember extends BaseIndexEntity {
    @SerializedName("XH")
    private String  code;
    /**
     * Fields without SerializedName, such as this one, gender, Id, XMPY and systemCommentType, are
     * matched by Gson on their exact field names.
     */
    private String  comment;
    private String  commentedUserId;
    private int     gender;
    private String  Id;
    @SerializedName("XM")
    private String  Name;
    private String  XMPY;
    @SerializedName("ZP")
    private String  photo;
    /**
     * The three annotated comment types and systemCommentType are plain ints; a key missing from
     * the JSON leaves them at 0, which is neither STATUS_NONE nor STATUS_COMMENTED.
     */
    @SerializedName("ZI")
    private int selfCommentType;
    @SerializedName("XP")
    private int studentCommentType;
    private int     systemCommentType;
    @SerializedName("SP")
    private int teacherCommentType;
    @SerializedName("ZPSLT")
    private String  thumbnail;
    /**
     * Public and non-transient, so Gson would also fill these if the JSON held "isChar" or
     * "isDivider" keys; otherwise they stay false until set.
     */
    public boolean isChar;
    public boolean isDivider;

    /**
     * A new Gson is built per call; malformed JSON makes Gson throw rather than return null.
     */
    public static CommentMember objectFromData(String str) {

        return new Gson().fromJson(str, CommentMember.class);
    }

    public String getCode() {
        return code;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentedUserId() {
        return commentedUserId;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so XMPY "" with Name "Li" returns "Li"; if both
     * are null the result is null.
     */
    @Override
    public String getOrderName() {
        return TextUtils.isEmpty(XMPY) ? Name : XMPY;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSelfCommentType() {
        return selfCommentType;
    }

    public int getStudentCommentType() {
        return studentCommentType;
    }

    public int getSystemCommentType() {
        return systemCommentType;
    }

    public int getTeacherCommentType() {
        return teacherCommentType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getXMPY() {
        return XMPY;
    }

    public boolean isChar() {
        return isChar;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setChar(boolean aChar) {
        isChar = aChar;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentedUserId(String commentedUserId) {
        this.commentedUserId = commentedUserId;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSelfCommentType(int selfCommentType) {
        this.selfCommentType = selfCommentType;
    }

    public void setStudentCommentType(int studentCommentType) {
        this.studentCommentType = studentCommentType;
    }

    public void setSystemCommentType(int systemCommentType) {
        this.systemCommentType = systemCommentType;
    }

    public void setTeacherCommentType(int teacherCommentType) {
        this.teacherCommentType = teacherCommentType;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setXMPY(String XMPY) {
        this.XMPY = XMPY;
    }

    /**
     * SOURCE retention means the annotation is checked by lint only and is absent at run time; no
     * field in this class carries it.
     */
    @IntDef({STATUS_NONE, STATUS_COMMENTED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentStatus {}

    /**
     * 未点评
     */
    public static final int STATUS_NONE = 2;

    /**
     * 已点评
     */
    public static final int STATUS_COMMENTED = 1;
}
