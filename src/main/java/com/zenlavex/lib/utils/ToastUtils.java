/*
 * Shows a toast with the application context from any thread, cancelling the previous toast first.
 */
package com.zenlavex.lib.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts on the main thread from any thread; a new toast replaces the one showing.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside the task, which always runs on the main thread.
     */
    private static Toast current;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        // null text shows as the word null instead of failing.
        CharSequence message = text == null ? "null" : text;
        Runnable task = () -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(Utils.getContext(), message, duration);
            current.show();
        };
        // On the main thread the toast shows at once; other threads post the task so the toast is
        // made and shown on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
