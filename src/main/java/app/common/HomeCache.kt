package app.common

import common.CacheSettings

/** The home screen's cached data; refreshing or clearing it makes the next load ask the server. */
object HomeCache {
    @JvmStatic
    fun refresh() = CacheSettings.getInstance().expireHomeData()

    @JvmStatic
    fun clearCache() = CacheSettings.getInstance().expireHomeData()
}
