/*
 * Fetches elective report data for one term and publishes it through three SingleLiveData streams.
 * loadActiveList stores the school's electives in electives, which loadOrgIds later reads to turn
 * an elective's allowed grades into class ids from the shared org tree, so loadOrgIds posts an
 * empty list until that list has arrived. loadReports fetches the report rows for the chosen
 * elective, dates and class. Each request reads termEntity at call time; it is set from Commons at
 * construction or by setTermId.
 */
package com.albevik.growthcompass4.elective.ui.report.report

import android.app.Application
import android.util.Log
import app.elective.ElectiveDataRepository
import app.exception.ApiException
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.TermEntity
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.growthcompass4.elective.bean.ElectiveReportInfo

/**
 * Elective data report: the school's electives of the term, the classes an elective admits, and
 * the score of every student of the chosen class (or of the elective's roster).
 */
class ElectiveReportListViewModel(application: Application) : BaseViewModel(application) {
    private val api by lazy { ElectiveDataRepository() }
    private val activeListData = SingleLiveData<List<ElectiveBean>>()
    private val reportListData = SingleLiveData<List<ElectiveReportInfo>>()
    private val orgIdsData = SingleLiveData<List<String>>()
    /**
     * A null term sends null year, id and dates, and term type 1, in every request.
     */
    private var termEntity: TermEntity? = Commons.getInstance().termEntity
    private var electives: List<ElectiveBean> = emptyList()

    fun setTermId(termId: String?) {
        termEntity = Commons.getInstance().getTermEntity(termId)
    }

    fun getTermEntity(): TermEntity? = termEntity
    fun getActiveListData() = activeListData
    fun getReportListData() = reportListData
    fun getOrgIdsData() = orgIdsData

    fun loadActiveList() {
        api.loadSchoolElectives(
            termEntity?.termYear, termEntity?.id, termEntity?.beginTime, termEntity?.endTime,
            termEntity?.termType ?: 1
        ).subscribe(object : LifecyclerSubscriber<BaseBean<List<ElectiveBean>>>(lifecycle) {
            // Failures are only logged; electives and activeListData keep their old values.
            override fun onError(e: ApiException?) {
                Log.e("onError", e?.message.toString())
            }

            override fun onNext(bean: BaseBean<List<ElectiveBean>>) {
                super.onNext(bean)
                if (bean.isSuccessful) {
                    // A null target is stored as an empty list.
                    electives = bean.target ?: ArrayList()
                    activeListData.postValue(electives)
                }
            }
        })
    }

    /** The classes of the grades the elective admits, from the school's org tree. */
    fun loadOrgIds(activeId: String?) {
        // An unknown id or an elective without a grade list yields no grades.
        val grades = electives.firstOrNull { it.id == activeId }?.allowGradeList ?: emptyList()
        // Keeps the org entries whose id is an allowed grade and posts their children's ids; e.g.
        // grades [g1] with g1 holding c1 and c2 gives [c1, c2].
        orgIdsData.postValue(Commons.getInstance().orgEntities.orEmpty()
            .filter { grades.contains(it.id) }
            .flatMap { it.chidOrgList.orEmpty() }
            .map { it.id })
    }

    fun loadReports(activeId: String?, beginTime: String?, endTime: String?, man: Int, classId: String?) {
        val school = Commons.getInstance().schoolEntity
        // When man is 1 no class id is sent; any other value sends classId.
        api.loadElectiveRuleReports(
            activeId, beginTime, endTime, school?.schoolId, termEntity?.termYear,
            termEntity?.termType ?: 1, man, if (man == 1) null else classId, school?.schoolCode
        ).subscribe(object : LifecyclerSubscriber<List<ElectiveReportInfo>>(lifecycle) {
            override fun onError(e: ApiException?) {
                Log.e("onError", e?.message.toString())
                ToastUtils.showShort(e?.message)
                // On failure observers get an empty list as well as the toast.
                reportListData.postValue(emptyList())
            }

            override fun onNext(bean: List<ElectiveReportInfo>) {
                super.onNext(bean)
                reportListData.postValue(bean)
            }
        })
    }
}
