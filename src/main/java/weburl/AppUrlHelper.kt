package weburl

import android.content.Context
import app.common.ServerConfig

/** Addresses of the app's web pages, on the server the app is set to. */
object AppUrlHelper {
    /** The help centre's page. */
    @JvmStatic
    fun getWebPath(context: Context): String = ServerConfig.getServerAddress() + "/web/help/index.html"
}
