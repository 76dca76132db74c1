/*
 * Searches areas by an area code: the code is set on a fresh AreaRequest,
 * CommonModel.loadAreaSchools runs the call, and the target list goes to the view's search
 * results.
 */
package app.face

import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.AreaBean
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.AreaRequest
import app.evaluation.CommonModel
import app.loading.LoadingHandler
import app.view.AreaSearchView
import app.observer.ApiObserver

class AreaSearchPresenter : BasePresenter<AreaSearchView>() {
    private val model: CommonModel by lazy { CommonModel() }

    fun loadAreasByCode(areaCode: String?) {
        val request = AreaRequest()
        // The code is passed to the request as is, null included.
        request.setAreaCode(areaCode)
        model.loadAreaSchools(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<AreaBean>>>(
                view.context,
                LoadingHandler()
            ) {
                override fun onNext(bean: BaseBean<List<AreaBean>>) {
                    super.onNext(bean)
                    // Nothing reaches the view when the bean is unsuccessful, and no onError
                    // override is added here.
                    if (bean.isSuccessful) view.showSearchResults(bean.target)
                }
            })
    }
}
