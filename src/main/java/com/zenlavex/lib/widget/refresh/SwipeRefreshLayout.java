/*
 * Wraps one scrolling child and turns a vertical drag at its top or bottom edge into a refresh
 * request. The constructor adds two hidden indeterminate progress bars, so a content child added
 * later comes after them, and content() finds it by skipping both. onInterceptTouchEvent records
 * the press and picks a pull direction; once one is set, the layout takes over the gesture.
 * onTouchEvent then moves the child by half the drag, and a release past the trigger distance
 * shows the matching indicator and calls its listener. The refreshing and pullUpRefreshing flags
 * change only through their setters, and no new pull starts while either is set.
 */
package com.zenlavex.lib.widget.refresh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh around one scrolling child: pulling down at the top starts a refresh, and in
 * {@link SwipeRefresh.Mode#PULL_FROM_END} or BOTH pulling up at the bottom starts a pull-up
 * refresh (load more). A progress indicator shows at the top or bottom until the owner sets the
 * refreshing state back to false.
 */
public class SwipeRefreshLayout extends FrameLayout {

    private final ProgressBar topIndicator;
    private final ProgressBar bottomIndicator;
    /**
     * A drag shorter than this in pixels stays with the child and never starts a pull.
     */
    private final int touchSlop;
    /**
     * A release must end at least this far from the press. 64dp is 128px at density 2.
     */
    private final float triggerDistance;
    private SwipeRefresh.Mode mode = SwipeRefresh.Mode.PULL_FROM_START;
    private SwipeRefresh.OnRefreshListener onRefreshListener;
    private SwipeRefresh.OnPullUpRefreshListener onPullUpRefreshListener;
    private boolean refreshing;
    private boolean pullUpRefreshing;
    /**
     * Y of the last ACTION_DOWN seen by onInterceptTouchEvent; onTouchEvent measures every drag
     * from it.
     */
    private float downY;
    /** +1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pullDirection;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * getResources().getDisplayMetrics().density;
        // The indicators are 40dp square, for example 80px at density 2.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        topIndicator = indicator(size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        bottomIndicator = indicator(size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Creates a hidden spinner and adds it as a child straight away, which is why both indicators
     * come before any content child.
     */
    private ProgressBar indicator(int size, int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setIndeterminate(true);
        bar.setVisibility(GONE);
        LayoutParams params = new LayoutParams(size, size, gravity);
        addView(bar, params);
        return bar;
    }

    public void setMode(SwipeRefresh.Mode mode) {
        this.mode = mode;
    }

    public SwipeRefresh.Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(SwipeRefresh.OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnPullUpRefreshListener(SwipeRefresh.OnPullUpRefreshListener listener) {
        this.onPullUpRefreshListener = listener;
    }

    /**
     * Only the first colour is used, and it tints both indicators. Null or no colours leave the
     * tints unchanged.
     */
    public void setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            ColorStateList tint = ColorStateList.valueOf(colors[0]);
            topIndicator.setIndeterminateTintList(tint);
            bottomIndicator.setIndeterminateTintList(tint);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the top indicator; does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        topIndicator.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) {
            // A FrameLayout draws its children in order, so moving the spinner to the end draws it
            // over the content.
            topIndicator.bringToFront();
        }
    }

    public boolean isPullUpRefreshing() {
        return pullUpRefreshing;
    }

    /** Shows or hides the bottom indicator; does not call the listener. */
    public void setPullUpRefreshing(boolean refreshing) {
        this.pullUpRefreshing = refreshing;
        bottomIndicator.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) {
            bottomIndicator.bringToFront();
        }
    }

    /**
     * Returns the first child that is not an indicator, or null when there is none.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != topIndicator && child != bottomIndicator) {
                return child;
            }
        }
        return null;
    }

    private boolean allowsStart() {
        return mode == SwipeRefresh.Mode.PULL_FROM_START || mode == SwipeRefresh.Mode.BOTH;
    }

    private boolean allowsEnd() {
        return mode == SwipeRefresh.Mode.PULL_FROM_END || mode == SwipeRefresh.Mode.BOTH;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        // While either refresh is showing, or when there is no content, events pass through
        // untouched and no pull can begin.
        if (!isEnabled() || content == null || refreshing || pullUpRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new press clears the direction, so a pull cannot carry over from an earlier
                // gesture.
                downY = event.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // A down-pull needs the finger past the slop while the child cannot scroll up,
                // meaning it is at its top. With a slop of 16, a press at 100 and a move to 120
                // give dy 20 and start a pull.
                if (dy > touchSlop && allowsStart() && !content.canScrollVertically(-1)) {
                    pullDirection = 1;
                } else if (dy < -touchSlop && allowsEnd() && !content.canScrollVertically(1)) {
                    pullDirection = -1;
                }
                break;
            default:
                break;
        }
        // Returning true steals the gesture. The child then receives a cancel, and the remaining
        // events arrive in onTouchEvent.
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        // With no pull under way, the layout behaves as a plain FrameLayout.
        if (pullDirection == 0 || content == null) {
            return super.onTouchEvent(event);
        }
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is clamped to the pull's own side, so dragging back past the press
                // leaves the child at rest. The child moves half the finger distance, so dy 200
                // gives 100px.
                float offset = pullDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                content.setTranslationY(offset / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The child snaps back on both release and cancel, whether or not the pull
                // triggers.
                content.setTranslationY(0);
                // Only a lifted finger can trigger. Multiplying by pullDirection makes both pulls
                // positive: an up-pull with dy -150 gives 150, which passes a 128px trigger.
                boolean triggered = event.getActionMasked() == MotionEvent.ACTION_UP
                        && dy * pullDirection >= triggerDistance;
                int direction = pullDirection;
                pullDirection = 0;
                if (triggered && direction > 0) {
                    // The indicator shows before the listener runs. The owner must call
                    // setRefreshing(false) to hide it and allow new pulls.
                    setRefreshing(true);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else if (triggered) {
                    setPullUpRefreshing(true);
                    if (onPullUpRefreshListener != null) {
                        onPullUpRefreshListener.onPullUpRefresh();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
