package common

import com.zenlavex.lib.utils.SPUtils

/**
 * The server time at log-in with the device's elapsed-realtime at that moment, kept as a
 * reference pair in the "Account" preferences, so the server's "now" can be told later.
 */
object ServerTimeStore {
    private const val PREFS = "Account"

    @JvmStatic
    fun save(serverTime: String?, elapsed: Long) {
        val sp = SPUtils.getInstance(PREFS)
        sp.put("serverTime", serverTime ?: "")
        sp.put("logintime", elapsed)
    }
}
