package router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's name for the ARouter navigator.
 */
public final class Router {

    private Router() {
    }

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }

    public static ARouter get() {
        return ARouter.getInstance();
    }
}
