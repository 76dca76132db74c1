/*
 * Backs the home screen. It reads the term, user and school from Commons once, then sends network
 * loads that fill banners, preview and payNotice, and the merged menus in MenuStore. Each load
 * subscribes with a LifecyclerSubscriber tied to this view model's lifecycle and posts its result
 * with postValue. A failed or empty banner load falls back to four bundled images. Other failures
 * only log or show the server message.
 */
package com.albevik.grwothcompass4.home.ui.home.viewmodel

import android.app.Application
import app.common.Logger
import app.common.MenuStore
import app.evaluation.CommonModel
import app.home.repository.HomeRepository
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BannerEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.PayNoticeBean
import com.albevik.grwothcompass4.home.bean.PayNoticeRequest
import com.albevik.grwothcompass4.home.bean.PreviewBean
import com.albevik.grwothcompass4.home.bean.PreviewRequest
import app.exception.ApiException

class HomeViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { HomeRepository() }
    val banners = SingleLiveData<List<BannerEntity>>()
    val preview = SingleLiveData<PreviewBean>()
    val payNotice = SingleLiveData<PayNoticeBean>()

    private var term: TermEntity? = null
    var user: UserBean? = null
        private set
    private var school: SchoolEntity? = null

    /**
     * Commons is read only here, so a later change to the term, user or school there is not seen
     * until a new view model is made.
     */
    init {
        term = Commons.instance.termEntity
        user = Commons.instance.userBean
        school = Commons.instance.schoolEntity
    }

    fun loadBanners() {
        // A null user sends a null orgId to the repository.
        repository.loadBanners(user?.orgId).subscribe(object : LifecyclerSubscriber<BaseBean<List<BannerEntity>>>(lifecycle) {
            override fun onNext(bean: BaseBean<List<BannerEntity>>) {
                super.onNext(bean)
                // An unsuccessful response and a successful one with a null or empty list are
                // treated alike: both show the local images, so banners always gets a value.
                if (bean.isSuccessful && !bean.target.isNullOrEmpty()) {
                    banners.postValue(bean.target)
                } else {
                    loadLocalBanners()
                }
            }

            // A network or parse error also falls back to the local images, after logging the
            // message.
            override fun onError(e: ApiException?) {
                Logger.log("loadBanners error==>${e?.message}")
                loadLocalBanners()
            }
        })
    }

    fun loadPayNotice() {
        val request = PayNoticeRequest(user?.orgId)
        repository.loadPayNotice(request).subscribe(object : LifecyclerSubscriber<BaseBean<PayNoticeBean>>(lifecycle) {
            override fun onNext(bean: BaseBean<PayNoticeBean>) {
                super.onNext(bean)
                // On failure payNotice is not posted, so observers keep any earlier value and the
                // server message is shown.
                if (bean.isSuccessful) {
                    payNotice.postValue(bean.target)
                } else {
                    bean.showMessage()
                }
            }

            override fun onError(e: ApiException?) {
                Logger.log("loadPayNotice error==>${e?.message}")
            }
        })
    }

    fun loadPreview() {
        val request = PreviewRequest().apply {
            schoolId = user?.orgId
            // With no term, termId, termYear and termType keep whatever defaults PreviewRequest
            // gives them.
            term?.let {
                termId = it.id
                termYear = it.termYear
                termType = it.termType
            }

            getClassSystem = 1
            getEvaluation = 1
            getStudentSystem = 1
            getRead = 1
            getSport = 1
            getAward = 1
            schoolCode = user?.schoolCode
        }

        repository.loadPreview(request).subscribe(object : LifecyclerSubscriber<BaseBean<PreviewBean>>(lifecycle) {
            override fun onNext(bean: BaseBean<PreviewBean>) {
                super.onNext(bean)
                // Same success rule as loadPayNotice: preview is posted only on success, otherwise
                // the message is shown.
                if (bean.isSuccessful) {
                    preview.postValue(bean.target)
                } else {
                    bean.showMessage()
                }
            }

            override fun onError(e: ApiException?) {
                Logger.log("loadPreviewData error==>${e?.message}")
            }
        })
    }

    /**
     * 加载模块
     */
    fun loadUsedMenus() {
        val commonModel = CommonModel()
        // A missing user or field becomes 1 for userType and section, while schoolId and userId
        // stay null.
        commonModel.loadMergedMenus(
                school?.schoolId,
                user?.userType ?: 1,
                user?.userId,
                user?.section ?: 1
        ).subscribe(object : LifecyclerSubscriber<List<MenuEntity>>(lifecycle) {
            override fun onNext(bean: List<MenuEntity>) {
                super.onNext(bean)
                // The list goes to the shared MenuStore, not to a field here, so any observer of
                // otherMenusLiveData receives it.
                MenuStore.otherMenusLiveData.postValue(bean)
            }

            // Errors are ignored without logging, and the menus keep their last value.
            override fun onError(e: ApiException?) {
            }
        })
    }

    /**
     * 加载本地默认轮播图
     */
    fun loadLocalBanners() {
        // A new list of four entries is built on each call, each with only localPath set to a
        // bundled drawable.
        banners.postValue(arrayListOf<BannerEntity>().apply {
            add(BannerEntity().apply { localPath = R.drawable.img_home_1 })
            add(BannerEntity().apply { localPath = R.drawable.img_home_2 })
            add(BannerEntity().apply { localPath = R.drawable.img_home_3 })
            add(BannerEntity().apply { localPath = R.drawable.img_home_4 })
        })
    }

}
