/*
 * Shows a short praise or correction popup: an image in front of a background that spins
 * continuously, with the dialog closing itself after two seconds. showEvaluation picks the image
 * pair, shows the dialog and starts an RxJava timer. When the timer fires on the main thread, it
 * dismisses the dialog and disposes itself. Dismissing the dialog also ends the rotation.
 */
package com.albevik.base.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDialog
import com.zenlavex.lib.utils.LogUtils
import com.albevik.base.R
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class EvaluationAnimalDialog(context: Context, cancelable: Boolean?) :
    androidx.appcompat.app.AppCompatDialog(context) {


    private var timerDisposable: io.reactivex.disposables.Disposable? = null
    private var backgroundView: ImageView? = null
    private var pictureView: ImageView? = null
    private var rotateAnimator: ObjectAnimator? = null


    init {
        setContentView(R.layout.pop_evaluation)
        backgroundView = findViewById<View>(R.id.image_bg) as ImageView
        pictureView = findViewById<View>(R.id.image_picture) as ImageView
        // A null cancelable throws here.
        setCanceledOnTouchOutside(cancelable!!)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }


    fun startAutoDismiss(duration: Long) {
        // Observable.timer emits a single 0 after the delay, so onTimeout runs once.
        timerDisposable = Observable.timer(duration, TimeUnit.SECONDS)
            .take(duration + 1)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { timeout -> onTimeout(timeout) }
    }

    private fun onTimeout(timeout: Long?) {
        LogUtils.i(timeout)
        dismiss()
        timerDisposable?.dispose()
    }


    override fun dismiss() {
        super.dismiss()
        // Ending the animator stops the infinite spin, so it does not keep running after the
        // dialog closes.
        rotateAnimator?.end()
    }

    fun setImages(@DrawableRes bgResId: Int, @DrawableRes pictureResId: Int) {
        backgroundView?.setImageResource(bgResId)
        startRotation()
        pictureView?.setImageResource(pictureResId)
    }

    fun showEvaluation(type: Int, onDismissListener: DialogInterface.OnDismissListener?) {
        setOnDismissListener(onDismissListener)
        // Type 1 selects the mend images; any other value selects the praise images.
        if (type == 1) {
            setImages(R.drawable.mend_bg, R.drawable.mend_img)
        } else {
            setImages(R.drawable.praise_bg, R.drawable.praise_img)
        }
        show()
        startAutoDismiss(2)
    }


    private fun startRotation() {
        // The animator is created on the first call and reused after that; only its settings and
        // start are repeated.
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(backgroundView, "rotation", 0f, 360f)
        }
        rotateAnimator?.interpolator = LinearInterpolator()
        rotateAnimator?.repeatCount = ObjectAnimator.INFINITE
        rotateAnimator?.duration = 3000
        rotateAnimator?.start()
    }

}
