package app.loading;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog shown while a request runs: with its own context and text, or with the
 * observer's context and a default text.
 */
public class LoadingHandler {

    private final Context context;
    private final String message;
    private ProgressDialog dialog;
    private Activity activity;

    public LoadingHandler() {
        this(null, "加载中...");
    }

    public LoadingHandler(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public void show(Context fallback) {
        Context ctx = context != null ? context : fallback;
        if (!(ctx instanceof Activity) || ((Activity) ctx).isFinishing() || dialog != null) {
            return;
        }
        activity = (Activity) ctx;
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing() && !activity.isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
