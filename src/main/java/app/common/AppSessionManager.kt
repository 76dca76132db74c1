package app.common

import com.albevik.base.common.Commons
import com.albevik.base.entity.CacheSeriesEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Cache versions by cache mode (the school's "cache series"). A mode whose server version is
 * newer than the data loaded is due for an update; once its data is loaded again it is marked
 * updated. The series are read from the database and replaced when the server sends new ones.
 *
 * Also answers under the names the repositories use: isDirty/isCacheValid/isFlag are
 * shouldUpdate, markDirty/setFlag are markUpdated, versionOf/getCacheVersion are cacheVersion.
 */
object AppSessionManager {
    @JvmField
    val instance: AppSessionManager = this

    private var series: MutableList<CacheSeriesEntity>? = null

    @Synchronized
    private fun find(mode: Int): CacheSeriesEntity? {
        val list = series ?: GrowthDbManager.getInstance().getCurrentCacheSeries()?.toMutableList()
            ?.also { series = it }
        return list?.firstOrNull { it.cacheMode == mode }
    }

    @Synchronized
    fun saveSeries(list: List<CacheSeriesEntity>?) {
        series = list?.toMutableList()
    }

    /** True when the server holds a newer version of this mode's data than the one loaded. */
    fun shouldUpdate(mode: Int): Boolean = find(mode)?.canUpdate() ?: false

    fun markUpdated(mode: Int) {
        val entity = find(mode) ?: return
        entity.setIsUpdate(true)
        GrowthDbManager.getInstance().saveCacheSeries(entity)
    }

    fun cacheVersion(mode: Int): String = find(mode)?.version ?: "0"

    fun versionOf(mode: Int): String? = find(mode)?.version

    /**
     * Takes the server's cache series (a JSON list of CacheSeriesEntity) and merges it into the
     * stored series of the logged-in user's school.
     */
    fun updateCacheStatus(json: String) {
        val type = object : TypeToken<List<CacheSeriesEntity>>() {}.type
        val list: List<CacheSeriesEntity> = (try {
            Gson().fromJson<List<CacheSeriesEntity>>(json, type)
        } catch (e: RuntimeException) {
            null
        }) ?: return
        val schoolId = Commons.getInstance().userBean?.orgId
        saveSeries(GrowthDbManager.getInstance().mergeCacheSeries(list.toMutableList(), schoolId))
    }

    @Synchronized
    fun clear() {
        series = null
    }

    fun isFlag(mode: Int) = shouldUpdate(mode)
    fun setFlag(mode: Int) = markUpdated(mode)
    fun isDirty(mode: Int) = shouldUpdate(mode)
    fun isCacheValid(mode: Int) = shouldUpdate(mode)
    fun markDirty(mode: Int) = markUpdated(mode)
    fun getCacheVersion(mode: Int): String = cacheVersion(mode)
}
