package app.observer;

import com.albevik.base.subscriber.LifecyclerSubscriber;

/**
 * Observer of a request with no screen behind it: errors reach onError(ApiException).
 */
public class ApiSubscriber<T> extends LifecyclerSubscriber<T> {

    public ApiSubscriber() {
        super(null);
    }
}
