/*
 * Holds one picture's id together with the class, creator and term ids of the record it belongs
 * to. These objects are listed under an AlbumDeleteBean as the pictures of a delete request, and
 * any field left unset stays null.
 */
package com.albevik.grwothcompass4.zone.bean;

/**
 * A picture to delete, with the class, uploader and term of its record.
 */
public class AlbumDeleteInfo {
    private String id;
    private String classId;
    private String createUserId;
    private String termId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }
}
