/*
 * Finds the school of the given class and asks QuareRixRepository for that school's courses. The
 * result goes to showSchoolCourses: the list on a successful response, and null on an unsuccessful
 * one or on a request error.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild.presenter

import app.exception.ApiException
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.report2.QuareRixRepository
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolCourseEntity
import com.zenlavex.lib.base.BasePresenter
import quarerix.SchoolCourseView

/**
 * Course names for the special dimension: the courses of the school the class belongs to.
 */
class SpecialPresenter : BasePresenter<SchoolCourseView>() {
    private val repository by lazy { QuareRixRepository() }

    fun loadCourses(classId: String?, termId: String?) {
        // Example: a classId found among the cached org entities that has a schoolId uses that
        // school. A null classId, or an entity without a schoolId, falls back to the user's orgId,
        // which may itself be null.
        val schoolId = Commons.getInstance().getOrgEntityById(classId)?.schoolId ?: Commons.getInstance().userBean?.orgId
        // No scheduler switch is composed here, so the callbacks run on whatever thread the
        // repository's stream delivers on.
        repository.loadSchoolCourses(schoolId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<SchoolCourseEntity>>>(view.context, LoadingHandler()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    view?.showSchoolCourses(null)
                }

                override fun onNext(bean: BaseBean<List<SchoolCourseEntity>>) {
                    super.onNext(bean)
                    view?.showSchoolCourses(if (bean.isSuccessful) bean.target else null)
                }
            })
    }
}
