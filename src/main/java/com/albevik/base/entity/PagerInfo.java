package com.albevik.base.entity;

/**
 * The page of a paged list request.
 */
public class PagerInfo {
    public int Page;

    public PagerInfo(int page) {
        Page = page;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        this.Page = page;
    }
}
