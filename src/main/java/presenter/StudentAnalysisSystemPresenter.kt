/*
 * Loads the school's growth systems through one repository that is created on first use and reused
 * by later loads. The list goes to the view on success and null on error. view.context and
 * view.bindAutoDispose() are read without a null check, so the view must be attached when loading.
 */
package presenter

import app.exception.ApiException
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.report2.QuareRixRepository
import com.albevik.base.common.Commons
import com.albevik.base.entity.GrowthSystemEntity
import com.zenlavex.lib.base.BasePresenter
import contract.StudentAnalysisSystemView

/**
 * Loads the school's growth systems (mode 1) for the student analysis list.
 */
class StudentAnalysisSystemPresenter : BasePresenter<StudentAnalysisSystemView>() {
    private val repository by lazy { QuareRixRepository() }

    fun loadGrowthSystems() {
        // The school is the signed-in user's orgId (null with no user); 1 selects the mode.
        repository.loadSchoolGrowthSystems(Commons.getInstance().userBean?.orgId, 1)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<GrowthSystemEntity>>(view.context, LoadingHandler()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // Null tells the view the load failed, as opposed to an empty list.
                    view?.showGrowthSystems(null)
                }

                override fun onNext(list: List<GrowthSystemEntity>) {
                    super.onNext(list)
                    view?.showGrowthSystems(list)
                }
            })
    }
}
