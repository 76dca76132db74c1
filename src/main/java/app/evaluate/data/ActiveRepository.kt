package app.evaluate.data

import app.rx.RxHelper
import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.growthcompass4.evaluate.bean.HistoryActiveRequest
import io.reactivex.Observable

/** Activities read from the server. */
class ActiveRepository : BaseModel() {

    /** The ended child activities of the request's activity, as the server lists them. */
    fun loadHistoryActives(request: HistoryActiveRequest): Observable<BaseBean<List<ActiveChildEntity>>> =
        apiServer.loadHistoryActives(request).compose(RxHelper.RxSchedulers.switchSchedulers())
}
