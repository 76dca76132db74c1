/*
 * Pairs a record id with the pictures to delete from it; ZoneAlbumActivity passes a list of these,
 * taken from the adapter, to AlbumPresenter.deletePictures.
 */
package com.albevik.grwothcompass4.zone.bean;

import java.util.List;

/**
 * The pictures to delete from one album record.
 */
public class AlbumDeleteBean {
    private String id;
    private List<AlbumDeleteInfo> pictures;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AlbumDeleteInfo> getPictures() {
        return pictures;
    }

    public void setPictures(List<AlbumDeleteInfo> pictures) {
        this.pictures = pictures;
    }
}
