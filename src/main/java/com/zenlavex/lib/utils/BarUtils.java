package com.zenlavex.lib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

/**
 * Status bar colouring.
 */
public final class BarUtils {

    private BarUtils() {
    }

    /** The status bar takes the color as it is. */
    public static void setColorBar(Activity activity, @ColorInt int color, boolean isDecor) {
        setColorBar(activity, color, 0, isDecor);
    }

    /**
     * The status bar takes the color darkened by alpha (0 keeps it, 255 makes it black). isDecor
     * true lets the content draw under the bar.
     */
    public static void setColorBar(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 255) int alpha,
                                   boolean isDecor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float keep = 1 - alpha / 255f;
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * keep + 0.5),
                (int) (Color.green(color) * keep + 0.5), (int) (Color.blue(color) * keep + 0.5)));
        int flags = window.getDecorView().getSystemUiVisibility();
        int underBar = android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(isDecor ? flags | underBar : flags & ~underBar);
    }
}
