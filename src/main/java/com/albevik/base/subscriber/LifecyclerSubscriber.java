/*
 * RxJava Observer whose delivery is tied to an optional Lifecycle. The constructor registers a
 * destroy hook that disposes whatever Disposable onSubscribe has stored. The final onError wraps
 * the Throwable with ApiException.of and hands it to the overridable overload.
 */
package com.albevik.base.subscriber;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.exception.ApiException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer bound to a lifecycle (may be null): once it is destroyed the subscription is disposed
 * and nothing more is delivered. Errors reach {@link #onError(ApiException)}.
 */
public class LifecyclerSubscriber<T> implements Observer<T> {

    private final Lifecycle lifecycle;
    private Disposable disposable;

    public LifecyclerSubscriber(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                // disposable is still null if destruction comes before onSubscribe; in that case
                // onSubscribe disposes it instead.
                if (event == Lifecycle.Event.ON_DESTROY && disposable != null) {
                    disposable.dispose();
                }
            });
        }
    }

    private boolean isDestroyed() {
        return lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.DESTROYED;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // Covers subscribing after destruction, when the ON_DESTROY hook has already run.
        if (isDestroyed()) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public final void onError(Throwable e) {
        // Errors arriving after destruction are dropped; with a null lifecycle they always pass
        // through.
        if (!isDestroyed()) {
            onError(ApiException.of(e));
        }
    }

    public void onError(ApiException e) {
        // The default handling only logs; subclasses override this overload because the Throwable
        // one is final.
        Log.e("LifecyclerSubscriber", String.valueOf(e.getMessage()), e);
    }

    @Override
    public void onComplete() {
    }
}
