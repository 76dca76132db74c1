/*
 * A bound service that downloads a file from a URL and reports progress to one listener. onBind
 * reads the URL from the intent extra, then downloadFile builds a Retrofit client and streams the
 * response through a SyncCache that writes into the app's external Downloads folder. Its progress
 * callbacks are throttled and passed to the OnProgressListener that a client sets through
 * DownloadBinder. A second progress path polls DownloadManager by downloadId and feeds the results
 * through progressHandler. onUnbind stops that polling, and onDestroy unregisters the receiver,
 * removes the DownloadManager entry and disposes the Retrofit subscription.
 */
package com.albevik.base.service

import app.common.ServerConfig
import android.app.DownloadManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Binder
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.util.Log
import com.zenlavex.lib.utils.ToastUtils
import download.DownloadApi
import download.SyncCache
import io.reactivex.disposables.Disposable
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.ScheduledExecutorService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.rx.RxHelper.RxSchedulers

class DownloadService : Service() {

    private val tag: String = DownloadService::class.java.simpleName

    private val prefsName:String=DownloadService::class.java.simpleName

    private var downloadManager: DownloadManager? = null

    /**
     * Used as the DownloadManager query filter and the entry removed in onDestroy; stays 0 unless
     * set.
     */
    private var downloadId: Long = 0

    /**
     * The what code that progressHandler accepts; messages with any other what are ignored.
     */
    private val progressMessageId = 1795

    private var progressListener: OnProgressListener? = null

    private var disposable: Disposable?=null

    private var progressHandler:Handler= object :Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            Log.e(tag, "handleMessage"+downloadId)
            if (progressMessageId == msg.what) {

                Log.e(tag, "handleMessage==>"+msg.arg1+" "+msg.arg2 )
                // Skips unknown or zero totals, which avoids dividing by zero. For example, arg1 =
                // 512 and arg2 = 2048 report 25.0 with a null path.
                if (msg.arg1 >= 0 && msg.arg2 > 0) {
                    progressListener?.onProgress(msg.arg1 * 100.0f / msg.arg2, null)
                }
            }
        }
    }

    private val progressRunnable = Runnable {
        Log.e(tag,  "progressRunnable")
        sendProgressMessage()
    }

    private var executor: ScheduledExecutorService? = null
    private val pollInterval = 2

    private var prefs:SharedPreferences?=null


    override fun onCreate() {
        super.onCreate()
        prefs=getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(tag,  "onDestroy")
        clearReceiver()
        releaseResources()
        // Removing by id drops the DownloadManager entry for downloadId.
        downloadManager?.remove(downloadId)
        // Cancels the Retrofit download if it is still running when the service is destroyed.
        if (disposable!=null&&!disposable!!.isDisposed){
            disposable?.dispose()
        }
    }

    private fun clearReceiver() {
        receiver?.let {
            unregisterReceiver(it)
            receiver = null
        }
    }

    protected fun releaseResources() {

    }

    /**
     * Lets a bound client reach this service instance to set the listener or start another
     * download.
     */
    inner class DownloadBinder : Binder() {
        val service: DownloadService
            get() = this@DownloadService
    }

    override fun onBind(intent: Intent): IBinder {
        // Reads the key exposed as extraKey; if the extra is absent, no download starts, but the
        // binder is still returned.
        downloadUrl = intent.getStringExtra(extraDownloadUrl)
        Log.e(tag, "Apk下载路径传递成功：$downloadUrl")
        downloadUrl?.let { startDownload(it) }
        return DownloadBinder()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Only the polling path stops here; the Retrofit download keeps going until onDestroy
        // disposes it.
        stopProgressUpdates()
        return super.onUnbind(intent)
    }

    private fun stopProgressUpdates() {
        if (executor != null && !executor!!.isShutdown) {
            executor!!.shutdown()
        }
        // A null token removes every pending callback and message, so no progress arrives after
        // unbinding.
        progressHandler.removeCallbacksAndMessages(null)
    }

    fun startDownload(url: String) {
        downloadFile(url)
    }

    private fun downloadFile(url: String) {
        // Uses the text after the last slash as the file name, so ".../app.apk" becomes "app.apk".
        // A URL without a slash gives -1 + 1 = 0, which keeps the whole URL.
        val name=url.substring(url.lastIndexOf("/")+1)
        val file = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)

        val retrofit = Retrofit.Builder()
            .baseUrl(ServerConfig.resolve("http://203.0.113.10:5000/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                OkHttpClient.Builder().build()
            )
            .build()
        retrofit.create(DownloadApi::class.java)
            .download(url)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object :
                SyncCache(file.absolutePath) {
                var lastUpdate :Long= 0
                override fun onSubscribed(d: Disposable?) {
                    // Kept so onDestroy can cancel the stream.
                    disposable=d
                }

                override fun onFailed(errorMsg: String?) {
                    // Posts the toast through a Handler on the calling thread's Looper.
                    Handler().post {
                        ToastUtils.showShort("下载失败")
                    }
                }

                override fun onProgress(
                    read: Long,
                    count: Long,
                    percent: Float,
                    done: Boolean,
                    filePath: String?
                ) {
                    val current = System.currentTimeMillis()
                    // Reports at most once every 2000 ms, except for the final update. The first
                    // call always passes, because lastUpdate starts at 0.
                    if (current - lastUpdate > 2000 || done || percent == 100f) {
                        lastUpdate = current
                        progressListener?.onProgress(percent, filePath)
                    }

                }

            })


    }

    private fun sendProgressMessage() {
        val progress = queryDownloadStatus(downloadId)
        // arg1 carries bytes so far, arg2 the total, and obj the boxed status, which the handler
        // does not read.
        val message = progressHandler.obtainMessage(progressMessageId, progress[0], progress[1],progress[2])
        progressHandler.sendMessage(message)
    }

    private fun queryDownloadStatus(downloadId: Long): IntArray {
        Log.e(tag, "getBytesAndStatus==>$downloadId")
        // Defaults returned when no row matches. The -1 values fail the handler's check, so
        // nothing is reported.
        var downloadProgress = intArrayOf(-1, -1, 0)
        val query = DownloadManager.Query().setFilterById(downloadId)
        var cursor: Cursor? = null
        try {
            cursor = downloadManager?.query(query)
            if (cursor != null && cursor.moveToFirst()) {
                val indexSoFar = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val indexTotal = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                val status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                downloadProgress[0] = cursor.getInt(indexSoFar)
                downloadProgress[1] = cursor.getInt(indexTotal)
                downloadProgress[2] = cursor.getInt(status)
            }
        } finally {
            // Closed in finally, so the cursor is released even if a column lookup throws.
            cursor?.close()
        }
        return downloadProgress
    }

    /**
     * Progress that arrives before a listener is set is dropped, because every call uses the safe
     * call operator.
     */
    fun setOnProgressListener(onProgressListener: OnProgressListener) {
        this.progressListener = onProgressListener
    }

    interface OnProgressListener {
        fun onProgress(progress: Float, path: String?)
    }

    private var receiver: BroadcastReceiver? = null
    private var downloadUrl: String? = null

    companion object {
        private const val extraDownloadUrl = "download_url"
        /**
         * Public access to the extra key, so callers can put the URL into the bind intent.
         */
        val extraKey: String
            get() = extraDownloadUrl
    }
}
