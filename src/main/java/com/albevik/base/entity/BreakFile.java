/*
 * Records the state of one file upload so it can be picked up again: the source path, an optional
 * compressed copy, the media type, the byte range already handled, the total size, and the remote
 * key and addresses tied to it. The three-argument constructor starts a new record and measures
 * the file on disk. The full constructor and the setters restore or advance a saved record, and
 * getIsComplete marks the finished state.
 */
package com.albevik.base.entity;

import java.io.File;

/**
 * An upload in progress, kept so it can resume from starSeek after an interruption.
 */
public class BreakFile {
    private Long id;
    private String path;
    private String compressPath;
    private int mediaType;
    private long starSeek;
    private long endSeek;
    /**
     * Length in bytes of the compressed copy when compressPath was given, otherwise of the
     * original; for a 5,000,000-byte file it reads 5000000.
     */
    private long fileSize;
    private String fileKey;
    private String romotePath;
    private String fileServeAddress;
    private String serveAddress;
    private boolean isComplete;

    /**
     * Restores every field as given, including id and the offsets, without touching the file on
     * disk.
     */
    public BreakFile(Long id, String path, String compressPath, int mediaType, long starSeek, long endSeek, long fileSize, String fileKey, String romotePath, String fileServeAddress, String serveAddress, boolean isComplete) {
        this.id = id;
        this.path = path;
        this.compressPath = compressPath;
        this.mediaType = mediaType;
        this.starSeek = starSeek;
        this.endSeek = endSeek;
        this.fileSize = fileSize;
        this.fileKey = fileKey;
        this.romotePath = romotePath;
        this.fileServeAddress = fileServeAddress;
        this.serveAddress = serveAddress;
        this.isComplete = isComplete;
    }

    public BreakFile() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return this.compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public long getStarSeek() {
        return this.starSeek;
    }

    public void setStarSeek(long starSeek) {
        this.starSeek = starSeek;
    }

    public long getEndSeek() {
        return this.endSeek;
    }

    public void setEndSeek(long endSeek) {
        this.endSeek = endSeek;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileKey() {
        return this.fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getRomotePath() {
        return this.romotePath;
    }

    public void setRomotePath(String romotePath) {
        this.romotePath = romotePath;
    }

    public String getFileServeAddress() {
        return this.fileServeAddress;
    }

    public void setFileServeAddress(String fileServeAddress) {
        this.fileServeAddress = fileServeAddress;
    }

    public String getServeAddress() {
        return this.serveAddress;
    }

    public void setServeAddress(String serveAddress) {
        this.serveAddress = serveAddress;
    }

    public boolean getIsComplete() {
        return this.isComplete;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    /**
     * Leaves id, both seek offsets, the remote fields and isComplete at their defaults (null, 0,
     * null, false). java.io.File.length returns 0 for a path that does not exist, so a missing
     * file gives fileSize 0 without an exception. If both path and compressPath are null, the File
     * constructor throws NullPointerException.
     */
    public BreakFile(String path, String compressPath, int mediaType) {
        this.path = path;
        this.compressPath = compressPath;
        this.mediaType = mediaType;
        // The chunks are cut from the compressed copy when there is one.
        this.fileSize = new File(compressPath != null ? compressPath : path).length();
    }
}
