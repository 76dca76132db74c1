/*
 * Describes one cache entry as Gson reads it from JSON: the kind of cached data (cacheMode), a
 * version string and a school id, each under the short JSON key given in its SerializedName. The
 * MODE_ constants list the kinds, and the CacheMode annotation lets lint limit int fields and
 * parameters to them. At run time any int from the JSON is still stored as it arrives.
 */
package com.albevik.base.entity;

import android.support.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"unused"})
public class CacheSeriesInfo {


    // Gson fills this from the key shown. The CacheMode mark is checked only by tools, so a number
    // outside the MODE_ list is kept unchanged.
    @SerializedName("SSYW")
    @CacheMode
    public int cacheMode;

    public int getCacheMode() {
        return cacheMode;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @SerializedName("HCBM")
    public String version;

    // SOURCE retention drops the annotation after compiling. It exists only so lint can flag an
    // int that is not one of the listed constants.
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {MODE_NONE, MODE_TERM, MODE_ORG, MODE_MENU, MODE_TEACHER, MODE_TEACHER_GROUP, MODE_STUDENT,
            MODE_GROUP, MODE_COURSE, MODE_COURSE_TABLE, MODE_DIMENSION, MODE_ACTIVE, MODE_LEVEL_CATEGORY,
            MODE_BANNER, MODE_LEADER, MODE_INDEX_COMMON, MODE_INDEX_STAR, MODE_INDEX_QUESTION, MODE_INDEX_CUSTOM,
            MODE_INDEX_ALL, MODE_LEVEL,MODE_CATEGORY})
    public @interface CacheMode {

    }
    // This field is package-private and has no getter or setter, so only Gson or classes in this
    // package can read or set it.
    @SerializedName("SSXX")
    String schoolId;

    /**
     * 无意义
     **/
    public static final int MODE_NONE = 0;

    /**
     * 学期
     **/
    public static final int MODE_TERM = 1;

    /**
     * 组织结构
     **/
    public static final int MODE_ORG = 2;

    /**
     * 应用菜单
     **/
    public static final int MODE_MENU = 3;

    /**
     * 教职工
     **/
    public static final int MODE_TEACHER = 4;

    /**
     * 教师群
     ***/
    public static final int MODE_TEACHER_GROUP = 5;

    /**
     * 学生(班级)
     **/
    public static final int MODE_STUDENT = 6;

    /**
     * 分层管理
     **/
    public static final int MODE_GROUP = 7;

    /**
     * 课程
     **/
    public static final int MODE_COURSE = 8;

    /**
     * 课程表
     **/
    public static final int MODE_COURSE_TABLE = 9;

    /**
     * 评价维度
     **/
    public static final int MODE_DIMENSION = 10;

    /**
     * 动态获取，活动
     **/
    public static final int MODE_ACTIVE = 11;

    /**
     * 动态获取，分层管理版本号
     **/
    public static final int MODE_LEVEL_CATEGORY = 12;
    /**
     * 动态获取，banner
     **/
    public static final int MODE_BANNER = 13;

    /**
     * 领导考核
     **/
    public static final int MODE_LEADER = 14;

    /**
     * 首页常用应用
     **/
    public static final int MODE_INDEX_COMMON = 15;

    public static final int MODE_INDEX_STAR = 16;

    public static final int MODE_INDEX_QUESTION = 17;

    public static final int MODE_INDEX_CUSTOM = 18;

    // This value breaks the run of 15 to 18 used by the other index modes, so code must compare
    // against the constant and not a numeric range.
    public static final int MODE_INDEX_ALL = 1795;

    /**
     * 动态获取：分层管理
     **/
    public static final int MODE_LEVEL = 289;

    /**
     * 动态获取：分类列表
     **/
    public static final int MODE_CATEGORY = 290;

}
