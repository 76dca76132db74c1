package com.zenlavex.lib.widget.refresh;

/**
 * Modes and listeners of {@link SwipeRefreshLayout}.
 */
public final class SwipeRefresh {

    private SwipeRefresh() {
    }

    /** Which pulls start a refresh: down from the top, up from the bottom, or both. */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnPullUpRefreshListener {
        void onPullUpRefresh();
    }
}
