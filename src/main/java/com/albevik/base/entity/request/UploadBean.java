/*
 * A BaseBean request holder for uploads, with every public field paired with a plain getter and
 * setter. The class keeps no state between chunks and ties no field to another. Keeping Offset,
 * StartSeed, EndSeek, FileSize and the server names consistent across a sequence of requests is
 * left to the caller.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * A file upload: whole (FileBaseString) or one chunk (FileBytes from Offset) of a file sent in
 * parts. FileKey and RomotePath name the file on the server after the first chunk; FileStatus 5
 * marks the last chunk.
 */
public class UploadBean extends BaseBean {
    public String SchoolId;
    public String ClassId;
    public int AttachType;
    public String FileExten;
    public String FileBaseString;
    public String ServeAddress;
    /**
     * setFileBytes keeps the caller's array itself rather than a copy, so changing that array
     * after the call changes the request.
     */
    public int[] FileBytes;
    /**
     * Offset, FileSize, EndSeek and StartSeed are long, so positions beyond the int range fit. All
     * of them are 0 until set.
     */
    public long Offset;
    public String RomotePath;
    public String FileKey;
    public String FileServeAddress;
    public long FileSize;
    /**
     * FileStatus is an unchecked int that stays 0 unless set; the class gives no meaning to any
     * value.
     */
    public int FileStatus;
    public long EndSeek;
    public long StartSeed;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        this.ClassId = classId;
    }

    public int getAttachType() {
        return AttachType;
    }

    public void setAttachType(int attachType) {
        this.AttachType = attachType;
    }

    public String getFileExten() {
        return FileExten;
    }

    public void setFileExten(String fileExten) {
        this.FileExten = fileExten;
    }

    public String getFileBaseString() {
        return FileBaseString;
    }

    public void setFileBaseString(String fileBaseString) {
        this.FileBaseString = fileBaseString;
    }

    public String getServeAddress() {
        return ServeAddress;
    }

    public void setServeAddress(String serveAddress) {
        this.ServeAddress = serveAddress;
    }

    public int[] getFileBytes() {
        return FileBytes;
    }

    public void setFileBytes(int[] fileBytes) {
        this.FileBytes = fileBytes;
    }

    public long getOffset() {
        return Offset;
    }

    public void setOffset(long offset) {
        this.Offset = offset;
    }

    public String getRomotePath() {
        return RomotePath;
    }

    public void setRomotePath(String romotePath) {
        this.RomotePath = romotePath;
    }

    public String getFileKey() {
        return FileKey;
    }

    public void setFileKey(String fileKey) {
        this.FileKey = fileKey;
    }

    public String getFileServeAddress() {
        return FileServeAddress;
    }

    public void setFileServeAddress(String fileServeAddress) {
        this.FileServeAddress = fileServeAddress;
    }

    public long getFileSize() {
        return FileSize;
    }

    public void setFileSize(long fileSize) {
        this.FileSize = fileSize;
    }

    public int getFileStatus() {
        return FileStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.FileStatus = fileStatus;
    }

    public long getEndSeek() {
        return EndSeek;
    }

    public void setEndSeek(long endSeek) {
        this.EndSeek = endSeek;
    }

    public long getStartSeed() {
        return StartSeed;
    }

    public void setStartSeed(long startSeed) {
        this.StartSeed = startSeed;
    }
}
