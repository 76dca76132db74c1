package app.common

import com.zenlavex.lib.utils.SPUtils

/**
 * The server addresses. The school choice stores the school's API address in the "BaseUrl"
 * preferences under "BaseUrl" (see CommonModel.loadSchool); that setting wins, and the
 * address the code names is the default.
 */
object ServerConfig {
    const val PREFS = "BaseUrl"
    const val KEY_BASE_URL = "BaseUrl"
    const val DEFAULT_BASE_URL = "http://203.0.113.10:5000/"

    /** Setting ("BaseUrl" preferences) that points the fixed addresses the code names at another server. */
    const val KEY_SERVER = "server"

    /** [url] with its scheme and host replaced by the "server" setting when one is stored. */
    @JvmStatic
    fun resolve(url: String): String {
        val server = SPUtils.getInstance(PREFS).getString(KEY_SERVER, "")
        return if (server.isNullOrBlank()) url else url.replaceFirst(Regex("^https?://[^/]+/?"), server.trimEnd('/') + "/")
    }

    /** The API base address, ending in "/". */
    @JvmStatic
    fun getBaseUrl(): String {
        val stored = SPUtils.getInstance(PREFS).getString(KEY_BASE_URL, "")
        val url = if (stored.isNullOrBlank()) resolve(DEFAULT_BASE_URL) else stored.trim()
        return if (url.endsWith("/")) url else "$url/"
    }

    @JvmStatic
    fun baseUrl(): String = getBaseUrl()

    /** The API base address without the trailing "/". */
    @JvmStatic
    fun getServerAddress(): String = getBaseUrl().trimEnd('/')

    /** Root that server file paths ("/upload/a.png") are appended to. */
    @JvmStatic
    fun getFileRoot(): String = getServerAddress()

    @JvmStatic
    fun getFileBaseUrl(): String = getServerAddress()
}
