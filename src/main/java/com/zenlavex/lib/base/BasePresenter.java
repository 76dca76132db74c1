package com.zenlavex.lib.base;

/**
 * Holds the view between attachView and detachView; getView() is null outside that span.
 */
public class BasePresenter<V> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
