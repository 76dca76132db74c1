package app.common

/**
 * App-wide state flags. The elective lists kept in the database are read again from the server
 * after the menus changed or the cache was cleared.
 */
class AppStateManager private constructor() {
    @Volatile
    private var electivesStale = false

    fun needRefreshElectives(): Boolean = electivesStale

    fun markElectivesRefreshed() {
        electivesStale = false
    }

    fun setMenusUpdated(updated: Boolean) {
        if (updated) electivesStale = true
    }

    fun setCacheCleared(cleared: Boolean) {
        if (cleared) electivesStale = true
    }

    companion object {
        private val INSTANCE = AppStateManager()

        @JvmStatic
        fun getInstance(): AppStateManager = INSTANCE
    }
}
