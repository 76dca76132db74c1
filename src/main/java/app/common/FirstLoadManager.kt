package app.common

import com.zenlavex.lib.utils.SPUtils

/** The "first_load" preferences: which users still get the first-load sync. */
object FirstLoadManager {
    const val PREFS = "first_load"

    @JvmStatic
    val helper: FirstLoadManager
        get() = this

    /** Forgets every stored first-load flag. */
    @JvmStatic
    fun reset() {
        SPUtils.getInstance(PREFS).clear()
    }
}
