package app.observer;

import android.content.Context;

import com.zenlavex.lib.utils.ToastUtils;

import app.exception.ApiException;
import app.loading.LoadingHandler;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request started from a screen: shows the loading dialog, if one is given, until the
 * request ends, and by default shows an error's message.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    private final Context context;
    private final LoadingHandler loadingHandler;

    public ApiObserver(Context context) {
        this(context, null);
    }

    public ApiObserver(Context context, LoadingHandler loadingHandler) {
        this.context = context;
        this.loadingHandler = loadingHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingHandler != null) {
            loadingHandler.show(context);
        }
        onStart();
    }

    /** Called when the request starts, after the loading dialog is shown. */
    public void onStart() {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public final void onError(Throwable e) {
        if (loadingHandler != null) {
            loadingHandler.dismiss();
        }
        onError(ApiException.of(e));
    }

    public void onError(ApiException e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onComplete() {
        if (loadingHandler != null) {
            loadingHandler.dismiss();
        }
    }
}
