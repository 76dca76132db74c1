/*
 * A process-wide singleton that loads evaluation activities through CommonModel and shows them in
 * a single-choice dialog. Callers attach an Activity and set a listener. show does nothing while
 * no Activity is attached. attach registers lifecycle callbacks: when that Activity is destroyed,
 * the selector drops the Activity and the listener and disposes any pending load. Each show call
 * disposes the previous load, so only the latest request can open a dialog.
 */
package com.albevik.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.evaluation.CommonModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.evaluate.ActiveEntity
import com.zenlavex.lib.utils.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * Picks an evaluation activity of the term for a student's report: loads the activity (with what
 * the term holds of it) and lists it in a dialog; the one tapped goes to the listener.
 */
class ActiveSelector private constructor() {
    /**
     * Cleared when the attached Activity is destroyed, through the callback registered in attach.
     */
    private var activity: Activity? = null
    private var listener: OnActiveSelectListener? = null
    private var loading: Disposable? = null

    interface OnActiveSelectListener {
        fun onSelected(entity: ActiveEntity)
    }

    fun attach(activity: Activity) = apply {
        this.activity = activity
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                // Every Activity's destruction reaches this callback; only the one passed to this
                // attach call is acted on.
                if (a !== activity) return
                a.application.unregisterActivityLifecycleCallbacks(this)
                // If a later attach has replaced the Activity, the newer one's state is left alone
                // and only this callback is removed.
                if (this@ActiveSelector.activity === a) {
                    this@ActiveSelector.activity = null
                    listener = null
                    loading?.dispose()
                }
            }
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }

    fun setListener(listener: OnActiveSelectListener) = apply { this.listener = listener }

    /** [mode] 2: the activities as a student sees them in the report (the only mode callers use). */
    fun show(activeId: String?, termId: String?, studentId: String?, mode: Int) {
        val host = activity ?: return
        loading?.dispose()
        // The id list holds the single activeId, or is empty when it is null. The org id comes
        // from the signed-in user's bean and is null when there is none.
        loading = CommonModel().loadActives(listOfNotNull(activeId), termId, null, null, Commons.getInstance().userBean?.orgId)
            .subscribe({ actives ->
                if (actives.isEmpty() || host.isFinishing) {
                    ToastUtils.showShort("无相应活动!")
                    return@subscribe
                }
                // A tap hands the activity at that index to the listener as it stands at tap time,
                // so a listener cleared by destruction receives nothing.
                AlertDialog.Builder(host)
                    .setTitle("选择活动")
                    .setItems(actives.map { it.name }.toTypedArray()) { _, which -> listener?.onSelected(actives[which]) }
                    .show()
            }, { ToastUtils.showShort(it.message) })
    }

    companion object {
        private val INSTANCE = ActiveSelector()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
