/*
 * Loads every area with an empty AreaRequest and hands the list to the view. CommonModel returns
 * the call, the subscription is converted through the view's bindAutoDispose, and an ApiObserver
 * with a LoadingHandler receives the result.
 */
package app.face

import android.util.Log
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.AreaBean
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.AreaRequest
import app.evaluation.CommonModel
import app.loading.LoadingHandler
import app.view.AreaListView
import app.exception.ApiException
import app.observer.ApiObserver

class AreaListPresenter : BasePresenter<AreaListView>() {
    /**
     * Created on the first call to loadAllAreas.
     */
    private val model: CommonModel by lazy { CommonModel() }

    fun loadAllAreas() {
        model.loadAreas(AreaRequest())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<AreaBean>>>(view.context, LoadingHandler()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("TAG", "AreaPresenter 40===================>" + e?.message)
                }

                override fun onNext(bean: BaseBean<List<AreaBean>>) {
                    super.onNext(bean)
                    // An unsuccessful BaseBean shows nothing, and errors are only logged.
                    if (bean.isSuccessful) view.showAreas(bean.target)
                }
            })
    }
}
