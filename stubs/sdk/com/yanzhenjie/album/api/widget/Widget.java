package com.yanzhenjie.album.api.widget;

import android.content.Context;

/**
 * Stand-in for the Album library's (com.yanzhenjie.album, not served) gallery Widget: the
 * configuration of the photo viewer's bar. Only the members the app calls, under the minified names
 * it calls them by: k(context) starts a builder, q(title) sets the title, k() builds.
 */
public class Widget {
    private final String title;

    private Widget(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public static Builder k(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String title;

        public Builder q(String title) {
            this.title = title;
            return this;
        }

        public Widget k() {
            return new Widget(title);
        }
    }
}
