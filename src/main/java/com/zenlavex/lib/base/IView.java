package com.zenlavex.lib.base;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The view side of a presenter: activities and fragments.
 */
public interface IView {

    Context getContext();

    /**
     * For {@code observable.as(view.bindAutoDispose())}: the stream stops when this view, if it is a
     * LifecycleOwner, is destroyed. Other views get the stream unchanged.
     */
    default <T> ObservableConverter<T, Observable<T>> bindAutoDispose() {
        return upstream -> {
            if (!(this instanceof LifecycleOwner)) {
                return upstream;
            }
            Lifecycle lifecycle = ((LifecycleOwner) this).getLifecycle();
            Observable<Object> destroyed = Observable.create(emitter -> {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                    return;
                }
                LifecycleEventObserver observer = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        emitter.onNext(event);
                    }
                };
                lifecycle.addObserver(observer);
                emitter.setCancellable(() -> lifecycle.removeObserver(observer));
            }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
            return upstream.takeUntil(destroyed);
        };
    }
}
