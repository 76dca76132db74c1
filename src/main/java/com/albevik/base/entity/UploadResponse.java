/*
 * Four public string fields with pass-through getters and setters; because the fields are public,
 * callers can also read or write them without the accessors.
 */
package com.albevik.base.entity;

/**
 * Where an uploaded file (or chunk) went: its path, key and serve addresses.
 */
public class UploadResponse {
    public String FilePath;
    public String FileKey;
    /**
     * FileServeAddress and ServeAddress are independent: setting one leaves the other unchanged,
     * and either may be null if never set.
     */
    public String FileServeAddress;
    public String ServeAddress;

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        this.FilePath = filePath;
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

    public String getServeAddress() {
        return ServeAddress;
    }

    public void setServeAddress(String serveAddress) {
        this.ServeAddress = serveAddress;
    }
}
