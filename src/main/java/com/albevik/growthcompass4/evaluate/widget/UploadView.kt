/*
 * Holds a vertical list of attachment names above an add button, and the button opens the system
 * content picker through the host ComponentActivity's result registry. A picked uri is copied into
 * the cache directory on an io thread and then handed to FileUploader; a successful upload appends
 * an Attachment and redraws the rows. pending rises once per upload call and falls once on
 * whichever path ends that upload, and hasPendingUploads reports it. Once the view is added as a
 * lifecycle observer, release clears the subscriptions and the picker on ON_DESTROY.
 */
package com.albevik.growthcompass4.evaluate.widget

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.util.AttributeSet
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.common.FileUploader
import com.albevik.base.entity.Attachment
import com.zenlavex.lib.utils.ToastUtils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 附件上传: lists the attachments of an index; "添加附件" picks a file (of the kinds selectType
 * allows: 1 image, 2 video, 4 other, added together; 7 any), uploads it with FileUploader and adds
 * the stored address. Observes its screen's lifecycle to stop uploads when the screen goes.
 */
class UploadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), LifecycleObserver {

    /**
     * This list backs the attachments property; the getter hands out a copy, so changes to that
     * copy do not reach the view.
     */
    private val list = ArrayList<Attachment>()
    private val uploads = CompositeDisposable()
    /**
     * Every decrement runs inside post, on the view's thread.
     */
    private var pending = 0
    private var selectType = 7
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }
    private val addButton = Button(context).apply { text = "添加附件" }
    /**
     * The picker is registered on the first pick, reused afterwards, and unregistered by release.
     */
    private var picker: ActivityResultLauncher<String>? = null

    var attachments: List<Attachment>?
        get() = ArrayList(list)
        set(value) {
            list.clear()
            value?.let { list.addAll(it) }
            showRows()
        }

    init {
        orientation = VERTICAL
        addView(rows)
        addView(addButton)
        addButton.setOnClickListener { pick() }
    }

    fun setHasAdded(hasAdded: Boolean) {
        // Hiding the button only stops new picks; the rows and any uploads in flight stay.
        addButton.visibility = if (hasAdded) VISIBLE else GONE
    }

    fun setSelectType(type: Int) {
        selectType = type
    }

    /** True while a picked file is still being uploaded. */
    fun hasPendingUploads(): Boolean = pending > 0

    /** Asks whether to go on while uploads are pending; "继续提交" calls listener. */
    fun tipDialog(listener: (DialogInterface, Int) -> Unit) {
        AlertDialog.Builder(context).setMessage("附件正在上传,继续提交将不包含未上传完成的附件")
            .setNegativeButton("取消", null)
            .setPositiveButton("继续提交") { d, w -> listener(d, w) }
            .show()
    }

    private fun pick() {
        // A context that is not a ComponentActivity makes the tap do nothing.
        val activity = context as? ComponentActivity ?: return
        // The key includes the view's identity hash so that two UploadViews on one screen get
        // separate registrations. Because this registration has no lifecycle owner, release has to
        // unregister it.
        val launcher = picker ?: activity.activityResultRegistry
            .register("uploadview_${System.identityHashCode(this)}", ActivityResultContracts.GetContent()) { uri -> uri?.let { upload(it) } }
            .also { picker = it }
        launcher.launch(when (selectType) { 1 -> "image/*"; 2 -> "video/*"; else -> "*/*" })
    }

    /** Copies the picked content to the cache and sends it to the file service. */
    fun upload(uri: Uri) {
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "file"
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        // A name without a dot gets the extension of its content type, or dat if there is none.
        // The name photo with type image/jpeg gives <millis>_photo.jpg, while report.pdf keeps its
        // own name after the prefix.
        val file = File(context.cacheDir, "${System.currentTimeMillis()}_" + if (name.contains('.')) name else "$name.${ext ?: "dat"}")
        // The upload is counted before any async work, so a submit right after picking already
        // sees it as pending.
        pending++
        uploads.add(Single.fromCallable {
            // A null stream yields false and an exception goes to the error callback; both end
            // with the same toast.
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } != null
        }.subscribeOn(Schedulers.io()).subscribe({ copied -> post {
        if (!copied) {
            pending--
            ToastUtils.showShort("无法读取文件")
            return@post
        }
        uploads.add(FileUploader.prepareUpload(file).subscribe({ bean ->
            pending--
            if (bean.isSuccessful && bean.target?.filePath != null) {
                // The type is taken from the cached file's extension, not from the content type.
                list.add(Attachment().apply { Url = bean.target.filePath; Type = typeOf(file.name) })
                showRows()
            } else {
                ToastUtils.showShort("附件上传失败")
            }
        }, {
            pending--
            ToastUtils.showShort("附件上传失败")
        }))
        } }, { post {
            pending--
            ToastUtils.showShort("无法读取文件")
        } }))
    }

    /**
     * Case is ignored: a.JPG gives 1, clip.mov gives 2, and doc.pdf or a name with no dot gives 3.
     */
    private fun typeOf(name: String): Int = when (name.substringAfterLast('.').lowercase()) {
        "jpg", "jpeg", "png", "gif", "webp" -> 1
        "mp4", "3gp", "mov" -> 2
        else -> 3
    }

    private fun showRows() {
        rows.removeAllViews()
        // Each row shows only the part of the stored address after its last slash.
        list.forEach { a -> rows.addView(TextView(context).apply { text = a.Url?.substringAfterLast('/') }) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        uploads.clear()
        picker?.unregister()
    }
}
