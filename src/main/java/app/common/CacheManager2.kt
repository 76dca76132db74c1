/*
 * Loads cached reference data (terms, term years, organizations, classes, schools, menus) and
 * records which cache modes are fresh. It is used as one shared instance. Most loaders first ask
 * AppSessionManager.shouldUpdate(mode), call a CommonModel request and subscribe; on success the
 * handler calls markUpdated with the same mode. refreshCacheSeries and refreshByMode map
 * version-table entries to these loaders. loadCache is a separate path that runs a cache sync
 * unless a login or area screen or request is involved.
 */
package app.common

import android.util.Log
import app.evaluation.CacheSyncModel
import app.evaluation.CommonModel
import com.albevik.base.app.LibApplication
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CacheSeriesEntity
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.TermYearEntity
import io.reactivex.disposables.Disposable as Subscription

/**
 * 缓存加载入口
 */
class CacheManager2 {

    companion object {
        /**
         * The lazy holder creates the single shared instance on the first getInstance call; lazy
         * initialization is synchronized by default.
         */
        private val instanceLazy = lazy { CacheManager2() }
        fun getInstance(): CacheManager2 = instanceLazy.value
    }

    /**
     * Data source for the gated loaders; resetRepository replaces it, while the term-year and
     * school loaders build their own CommonModel on each call.
     */
    private var repository: CommonModel = CommonModel()
    private val localCacheLazy = lazy { CacheSyncModel() }

    private fun onCacheDone() {}

    /**
     * Failed results are ignored; mode 1 is marked updated before the term list is stored.
     */
    private fun onTermsLoaded(bean: BaseBean<*>) {
        if (!bean.isSuccessful) return
        AppSessionManager.markUpdated(1)
        @Suppress("UNCHECKED_CAST")
        Commons.getInstance().termEntities = bean.target as MutableList<TermEntity>
        // The term with isCurrent == 1 becomes the current term; if none matches, the previous
        // termEntity stays, and if several match, the last one wins.
        for (entity in bean.target as MutableList<TermEntity>) {
            if (entity.isCurrent == 1) Commons.getInstance().termEntity = entity
        }
        // Dependents are refreshed only after Commons holds the new terms, so they read updated
        // values.
        ActiveManager.getInstance().refresh()
        GrowthDbManager.getInstance().reload()
    }

    private fun onTermYearLoaded(entity: TermYearEntity) {}

    private fun onOrgCacheLoaded(bean: BaseBean<*>) {
        if (bean.isSuccessful) AppSessionManager.markUpdated(2)
    }

    private fun onClassCacheLoaded(bean: BaseBean<*>) {}

    private fun onTermCacheLoaded(bean: BaseBean<*>) {
        if (bean.isSuccessful) AppSessionManager.markUpdated(14)
    }

    private fun onSchoolLoaded(entity: SchoolEntity) {}

    private fun onCacheByModeLoaded(cacheMode: Int, bean: BaseBean<*>) {
        if (bean.isSuccessful) {
            AppStateManager.getInstance().setMenusUpdated(true)
            AppSessionManager.markUpdated(cacheMode)
        }
    }

    private fun onCacheLoadError(e: Throwable) {
        Log.e("CACHE_INSTANCE_TERM", "缓存加载失败")
    }

    /**
     * Returns null when mode 1 needs no update, otherwise the request's Disposable; a missing user
     * sends null ids and user type 1.
     */
    fun loadUserTerms(): Subscription? {
        val userBean = Commons.getInstance().userBean
        if (!AppSessionManager.shouldUpdate(1)) return null
        return repository.loadTerms(userBean?.orgId, userBean?.userId, userBean?.userType ?: 1)
            .subscribe({ bean -> onTermsLoaded(bean) }, { e -> onCacheLoadError(e) }, { onCacheDone() })
    }

    fun loadTermYearCache(): Subscription {
        // Not gated by shouldUpdate, so a request is made on every call.
        return CommonModel().loadTermYear(Commons.getInstance().schoolEntity?.areaId, 2)
            .subscribe({ entity -> onTermYearLoaded(entity) }, { e -> onCacheLoadError(e) })
    }

    fun loadOrgCache(): Subscription? {
        if (!AppSessionManager.shouldUpdate(2)) return null
        val userBean = Commons.getInstance().userBean
        return repository.loadOrgs(userBean?.orgId)
            .subscribe({ bean -> onOrgCacheLoaded(bean) }, { e -> onCacheLoadError(e) })
    }

    fun loadClassCache(): Subscription? {
        val userBean = Commons.getInstance().userBean
        if (!AppSessionManager.shouldUpdate(3)) return null
        return repository.loadActiveCaches(userBean?.orgId)
            .subscribe({ bean -> onClassCacheLoaded(bean) }, { e -> onCacheLoadError(e) })
    }

    fun loadTermCache(): Subscription? {
        // Gated on mode 14 even when reached through mode 8 in refreshByMode.
        if (!AppSessionManager.shouldUpdate(14)) return null
        val userBean = Commons.getInstance().userBean
        val termId = Commons.getInstance().termId
        return repository.loadLinkedClass(userBean?.userId, termId)
            .subscribe({ bean -> onTermCacheLoaded(bean) }, { e -> onCacheLoadError(e) })
    }

    fun loadSchoolCache(): Subscription {
        val userBean = Commons.getInstance().userBean
        return CommonModel().loadSchool(userBean?.orgId)
            .subscribe({ entity -> onSchoolLoaded(entity) }, { e -> onCacheLoadError(e) })
    }

    fun loadCacheByMode(cacheMode: Int): Subscription? {
        val userBean = Commons.getInstance().userBean
        // The same menu request is used for every mode; success sets the menus-updated flag and
        // marks the given mode, e.g. 27 marks 27.
        if (!AppSessionManager.shouldUpdate(cacheMode)) return null
        return repository.loadMenus(userBean?.orgId, userBean?.userType ?: 1, userBean?.userId, userBean?.section ?: 1)
            .subscribe({ bean -> onCacheByModeLoaded(cacheMode, bean) }, { e -> onCacheLoadError(e) })
    }

    /** 版本号变化后按 cacheMode 刷新 */
    fun refreshByMode(cacheMode: Int, syncMenus: Boolean) {
        // Unlisted modes are ignored. Mode 1 loads both terms and term years, and menu modes 26 to
        // 28 run only when syncMenus is true.
        when (cacheMode) {
            26, 27, 28 ->
                if (syncMenus) loadCacheByMode(cacheMode)
            1 -> { loadUserTerms(); loadTermYearCache() }
            2 -> loadOrgCache()
            3 -> loadClassCache()
            8, 14 -> loadTermCache()
            32 -> loadSchoolCache()
            24, 25, 29 -> HomeCache.refresh()
        }
    }

    /** 批量按版本表刷新 */
    fun refreshCacheSeries(newVersion: List<CacheSeriesEntity>?, syncMenus: Boolean) {
        // A null or empty list does nothing; each entry whose canUpdate is true is dispatched in
        // list order.
        if (newVersion.isNullOrEmpty()) return
        for (entity in newVersion) {
            if (entity.canUpdate()) {
                refreshByMode(entity.cacheMode, syncMenus)
            }
        }
    }

    /** 登录、区域选择页面及对应请求不同步缓存，其余情况同步 */
    fun loadCache(path: String, token: String, schoolId: String) {
        // Locking on the instance lets only one check-and-sync run at a time.
        synchronized(this) {
            Log.e("CACHE==============>>>", "loadCacheNo")
            // No sync happens while a login or area-selection screen is in front, or for requests
            // to the login and area endpoints.
            val simpleName = LibApplication.currentActivity()?.javaClass?.simpleName
            if (simpleName == "AreaActivity"
                || simpleName == "AreaSchoolActivity"
                || simpleName == "LoginActivity") {
                return
            }
            if (path == "/v1/home/Login" || path == "http://203.0.113.10:5000/v1/home/GetAreaData"
                || path == "http://203.0.113.10:5000/v1/home/GetAreaSchoolData") {
                return
            }
            // A new CacheSyncModel is created for each sync.
            CacheSyncModel().syncCacheIfExpired(schoolId = schoolId, token = token)
        }
    }

    fun resetRepository() {
        repository = CommonModel()
    }
}
