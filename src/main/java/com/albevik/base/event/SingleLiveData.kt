/*
 * A LiveData that hands each value set through setValue to an observer only once: setValue raises
 * a shared pending flag, and each wrapped observer delivers the value only if it can reset that
 * flag from true to false. Values therefore do not replay on lifecycle restarts or to later
 * observers once consumed.
 */
package com.albevik.base.event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 功能介绍：状态更改后只接收一次的LiveData
 */
class SingleLiveData<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    /**
     * Shared by every observer, so with several observers only the first one to run after a set
     * receives the value.
     */
    private val pending = AtomicBoolean(false)



    @MainThread
     override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        hasActiveObservers()

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
     override fun setValue(t: T?) {
        // Raised before super.setValue, so the flag is already true when observers are notified.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * 清空当前值。
     */
    @MainThread
    fun clear() {
        // Goes through the overridden setValue, so pending is raised and active observers get null
        // once.
        value = null
    }

}
