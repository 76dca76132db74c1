/*
 * Holds one elective class as an id and a display name, built directly or parsed from JSON by Gson
 * through objectFromData. The id and name fields carry the ItemId and ItemText annotations.
 * Equality and hashing rest on the class name, and the id can only rule out a match.
 */
package com.albevik.growthcompass4.assistant.bean;

import annotation.ItemId;
import annotation.ItemText;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AssistantElectiveClassBean {

    /**
     * Gson fills this from either an "Id" or a "ClassId" key, so both response shapes land in the
     * same field.
     */
    @ItemId
    @SerializedName(value ="Id",alternate = {"ClassId"})
    private String classId;
    @SerializedName(value = "ClassName")
    @ItemText
    private String clazzname;
    /**
     * Has no SerializedName, so Gson reads it only from a key spelled exactly "MatriculationYear".
     */
    private String MatriculationYear;

    public AssistantElectiveClassBean(String classId, String clazzname) {
        this.classId = classId;
        this.clazzname = clazzname;
    }

    @Override
    public String toString() {
        return "ClassBean{" +
                "classId='" + classId + '\'' +
                ", clazzname='" + clazzname + '\'' +
                ", MatriculationYear='" + MatriculationYear + '\'' +
                '}';
    }

    /**
     * Each call builds a fresh Gson; an unparsable string makes Gson throw instead of returning
     * null.
     */
    public static AssistantElectiveClassBean objectFromData(String str) {

        return new Gson().fromJson(str, AssistantElectiveClassBean.class);
    }

    public AssistantElectiveClassBean() {
    }

    public String getClazzname() {
        return clazzname;
    }

    public void setClazzname(String clazzname) {
        this.clazzname = clazzname;
    }

    public String getMatriculationYear() {
        return MatriculationYear;
    }

    public void setMatriculationYear(String MatriculationYear) {
        this.MatriculationYear = MatriculationYear;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AssistantElectiveClassBean classBean = (AssistantElectiveClassBean) obj;
        // ids are only compared when both sides have one
        if (classId != null && classBean.classId != null && !classId.equals(classBean.classId))
            return false;
        // Names are compared null-safely: a bean with id "A" and name "Math" equals one with a
        // null id and name "Math", while two null names count as equal.
        return clazzname != null ? clazzname.equals(classBean.clazzname) : classBean.clazzname == null;
    }

    @Override
    public int hashCode() {
        // classId is left out: equals can match two beans when only one of them has an id
        int result = clazzname != null ? clazzname.hashCode() : 0;
        return result;
    }
}
