package com.albevik.base.base.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * View model with a lifecycle of its own: started when made, destroyed when cleared, so requests
 * bound to {@code lifecycle} stop delivering once the view model is gone.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleOwner {

    private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);

    public BaseViewModel(@NonNull Application application) {
        super(application);
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCleared() {
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        super.onCleared();
    }
}
