/*
 * Gives the screen's width and height in pixels, looked up through the application context.
 */
package com.zenlavex.lib.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * The full screen size in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return size().x;
    }

    public static int getScreenHeight() {
        return size().y;
    }

    /**
     * getRealSize includes system bars; without a WindowManager, the display metrics are used,
     * which can leave them out.
     */
    private static Point size() {
        Point point = new Point();
        WindowManager wm = (WindowManager) Utils.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            point.set(Utils.getContext().getResources().getDisplayMetrics().widthPixels,
                    Utils.getContext().getResources().getDisplayMetrics().heightPixels);
        } else {
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }
}
