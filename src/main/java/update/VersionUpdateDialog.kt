package update

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.service.DownloadService

/**
 * Offers the server's newer app version: a dialog with its notes; "立即更新" downloads the package
 * through DownloadService. A forced version (IsForce 1) cannot be put off.
 */
class VersionUpdateDialog(private val activity: Activity) {
    private var dialog: AlertDialog? = null
    private var bound = false
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
        override fun onServiceDisconnected(name: ComponentName?) {
            bound = false
        }
    }

    /**
     * @param tellIfLatest show "已是最新版本" when the offered version is not newer
     * @param canPutOff offer "稍后再说" (never for a forced version)
     */
    fun showUpdate(bean: VersionBean, tellIfLatest: Boolean, canPutOff: Boolean) {
        if (bean.versionCode <= installedVersionCode()) {
            if (tellIfLatest) Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show()
            return
        }
        dialog?.dismiss()
        val builder = AlertDialog.Builder(activity)
            .setTitle("发现新版本 ${bean.versionName ?: ""}")
            .setMessage(bean.content ?: "")
            .setCancelable(false)
            .setPositiveButton("立即更新") { _, _ -> download(bean.downloadPath) }
        if (canPutOff && bean.isForce != 1) builder.setNegativeButton("稍后再说", null)
        dialog = builder.show()
    }

    private fun download(url: String?) {
        if (url.isNullOrEmpty()) {
            Toast.makeText(activity, "下载地址无效", Toast.LENGTH_SHORT).show()
            return
        }
        // DownloadService starts the download when it is bound with the address.
        val intent = Intent(activity, DownloadService::class.java).putExtra(DownloadService.extraKey, url)
        bound = activity.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        Toast.makeText(activity, "正在下载新版本", Toast.LENGTH_SHORT).show()
    }

    @Suppress("DEPRECATION")
    private fun installedVersionCode(): Int = try {
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
    } catch (e: Exception) {
        0
    }

    fun release() {
        dialog?.dismiss()
        dialog = null
        if (bound) {
            activity.unbindService(connection)
            bound = false
        }
    }
}
