/*
 * Loads growth systems and per-student feature data for a report screen through
 * QuareRixRepository, and hands each result to observers through its own SingleLiveData. Both
 * requests subscribe with a LifecyclerSubscriber tied to this view model's lifecycle and post the
 * received list on success. rankFrequencyLiveData is not filled here; RankFrequencySubscriber
 * posts to it.
 */
package com.albevik.growthcompass4.report.ui.reportCenter.presenter

import android.app.Application
import android.util.Log
import app.report2.QuareRixRepository
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.growthcompass4.report.bean.StudentFeatureSystemBean
import com.albevik.growthcompass4.report.bean.StudentFeatureSystemRequest
import app.exception.ApiException

class StudentCharDatasViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The repository is created on first use, so a view model that never loads anything builds no
     * repository.
     */
    val reportApi by lazy { QuareRixRepository() }
    val growthSystemsLiveData = SingleLiveData<List<GrowthSystemEntity>>()
    val rankFrequencyLiveData = SingleLiveData<List<RankFrequencyEntity>>()
    val studentFeatureLiveData = SingleLiveData<List<StudentFeatureSystemBean>>()

    /**
     * User, term and school are read from Commons once, at construction, and later loads use these
     * captured values even if Commons changes afterwards.
     */
    var user: UserBean? = Commons.instance.getUserBean()
    var term: TermEntity? = Commons.instance.getTermEntity()
    var school: SchoolEntity? = Commons.instance.getSchoolEntity()


    fun loadGrowthSystems() {
        reportApi.loadSchoolGrowthSystems(user?.orgId, 1)
            .subscribe(object : LifecyclerSubscriber<List<GrowthSystemEntity>>(lifecycle) {

                override fun onError(e: ApiException?) {
                    ToastUtils.showShort(e?.message)
                }

                override fun onNext(growthSystems: List<GrowthSystemEntity>) {
                    super.onNext(growthSystems)
                    growthSystemsLiveData.postValue(growthSystems)
                }
            })

    }

    fun loadStudentFeature(
        orgType: Int,
        systemId: String?,
        orgId: String?,
        weekNum: Int
    ) {
        reportApi.loadStudentFeatures(
            StudentFeatureSystemRequest().also {
                it.txId = systemId
                it.zch = weekNum
                it.njOrBJLX = orgType
                it.nJorBJId = orgId
                // When term is null, ssxn and xqlx keep whatever defaults the request object has,
                // while the other fields are still set and the request is still sent.
                term?.apply {
                    it.ssxn = termYear
                    it.xqlx = termType
                }
                it.ssxx = school?.schoolId
            }
        ).subscribe(object : LifecyclerSubscriber<List<StudentFeatureSystemBean>>(lifecycle) {
            override fun onError(e: ApiException?) {
                // Failures here are only logged, as the exception serialized to JSON, with no
                // toast shown, unlike loadGrowthSystems.
                Log.e("ERROR", "=====>" + Gson().toJson(e))
            }

            override fun onNext(studentFeatures: List<StudentFeatureSystemBean>) {
                super.onNext(studentFeatures)
                studentFeatureLiveData.postValue(studentFeatures)
            }
        })
    }
}
