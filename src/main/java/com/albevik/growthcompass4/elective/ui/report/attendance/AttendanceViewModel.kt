/*
 * Fetches a term's attendance report rows and the school's elective list through
 * ElectiveDataRepository, and publishes each result on its own SingleLiveData for the screen to
 * observe. The school and term are read from the Commons singleton when the model is built.
 * loadTerm replaces the term, so it has to run before either load for that term's year, id and
 * dates to be sent. Both requests are subscribed with the model's lifecycle.
 */
package com.albevik.growthcompass4.elective.ui.report.attendance

import android.app.Application
import android.util.Log
import app.elective.ElectiveDataRepository
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.growthcompass4.elective.bean.ElectiveAttendanceReportBean
import app.exception.ApiException

class AttendanceViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built on first use, so a model that never loads creates no repository.
     */
    private val api by lazy { ElectiveDataRepository() }
    val reportData = SingleLiveData<List<ElectiveAttendanceReportBean>>()

    val electiveData = SingleLiveData<List<ElectiveBean>>()

    private var schoolEntity: SchoolEntity? = Commons.getInstance().schoolEntity
    /**
     * Starts as the current term and is swapped by loadTerm; when it is null, every term argument
     * below except termType is sent as null.
     */
    var termEntity2: TermEntity? = Commons.getInstance().termEntity
        private set

    fun loadTerm(termId: String?) {
        termEntity2 = Commons.getInstance().getTermEntity(termId)
    }

    fun loadAttendanceReport(electiveId: String?, startTime: String?, endTime: String?) {

        api.loadAttendanceWithStudents(
            electiveId,
            startTime,
            endTime,
            schoolEntity?.schoolId,
            termEntity2?.termYear
        ).subscribe(object : LifecyclerSubscriber<List<ElectiveAttendanceReportBean>>(lifecycle) {
            // An error is shown and clears the previous rows.
            override fun onError(e: ApiException?) {
                Log.e("onError", e?.message.toString())
                ToastUtils.showShort(e?.message)
                reportData.postValue(emptyList())
            }

            override fun onNext(bean: List<ElectiveAttendanceReportBean>) {
                super.onNext(bean)
                reportData.postValue(bean)
            }
        })
    }

    fun loadElectives() {
        api.loadSchoolElectives(
            termEntity2?.termYear,
            termEntity2?.id,
            termEntity2?.beginTime,
            termEntity2?.endTime,
            termEntity2?.termType ?: 1,
        ).subscribe(object : LifecyclerSubscriber<BaseBean<List<ElectiveBean>>>(lifecycle) {
            // Failures are only logged, so electiveData keeps its last value or stays unset.
            override fun onError(e: ApiException?) {
                Log.e("onError", e?.message.toString())
            }

            override fun onNext(bean: BaseBean<List<ElectiveBean>>) {
                super.onNext(bean)
                // An unsuccessful response posts nothing, and a successful one with a null target
                // posts an empty list.
                if (bean.isSuccessful) {
                    electiveData.postValue(bean.target ?: ArrayList())
                }
            }
        })
    }
}
