/*
 * Builds PopupWindow instances through a fluent Builder. Each setter only stores a value, and
 * build applies them all in one pass. build first turns the stored width into pixels. It then sets
 * alpha and an optional gravity on the content view. Next it creates the popup with wrap-content
 * height and focus on. Last it applies the optional background and animation style. build uses the
 * content view directly, so setContentView must be called first. The popup closes on a touch
 * outside it.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A focusable popup window that closes on an outside touch, set up by its {@link Builder}.
 */
public class BasePopup extends PopupWindow {

    private BasePopup(View contentView, int width) {
        // The fourth argument makes the window focusable, so it receives key events such as back.
        super(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private Drawable background;
        /**
         * -1 means unset; build then keeps the window's own animation style.
         */
        private int animationStyle = -1;
        private float alpha = 1f;
        /**
         * -1 means unset; build then leaves the content view's gravity untouched.
         */
        private int gravity = -1;
        /**
         * Starts as WRAP_CONTENT, a negative LayoutParams constant, which build passes through
         * unchanged.
         */
        private float width = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /** Opacity of the content, 0 (clear) to 1 (opaque). */
        public Builder setAlpha(int alpha) {
            this.alpha = Math.max(0f, Math.min(1f, alpha));
            return this;
        }

        /** Gravity of the content inside the popup, when its root is a LinearLayout or FrameLayout. */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Width: up to 1 a share of the screen width, above that pixels; negative a LayoutParams size. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public BasePopup build() {
            int w;
            // Example: width 0.8 on a 1080-pixel-wide screen gives 864 pixels. Exactly 1 gives the
            // full screen width.
            if (width > 0 && width <= 1) {
                w = (int) (context.getResources().getDisplayMetrics().widthPixels * width);
            } else {
                // Values above 1, 0 and negatives are cast as they are, so 300 stays 300 pixels
                // and MATCH_PARENT and WRAP_CONTENT keep their constant values.
                w = (int) width;
            }
            contentView.setAlpha(alpha);
            if (gravity >= 0) {
                // A LinearLayout applies the gravity to how it places its children.
                if (contentView instanceof LinearLayout) {
                    ((LinearLayout) contentView).setGravity(gravity);
                } else if (contentView instanceof FrameLayout) {
                    FrameLayout frame = (FrameLayout) contentView;
                    frame.setForegroundGravity(gravity);
                    // In a FrameLayout each child present at build time gets the layout gravity
                    // too; children added later are not affected.
                    for (int i = 0; i < frame.getChildCount(); i++) {
                        ((FrameLayout.LayoutParams) frame.getChildAt(i).getLayoutParams()).gravity = gravity;
                    }
                }
            }
            BasePopup popup = new BasePopup(contentView, w);
            // Without a background, the PopupWindow keeps its default.
            if (background != null) popup.setBackgroundDrawable(background);
            if (animationStyle != -1) popup.setAnimationStyle(animationStyle);
            return popup;
        }
    }
}
