package analysis

import app.rx.RxHelper
import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.SportReadAnalyzeBean
import io.reactivex.Observable

/** The school's sport (type 1) or reading (type 2) analysis of a term. */
class SportReadModel : BaseModel() {
    fun loadSportReadAnalyze(request: HomeRequest, type: Int): Observable<BaseBean<List<List<SportReadAnalyzeBean>>>> =
        apiServer.loadSportReadAnalyze(type, request).compose(RxHelper.switchSchedulers())
}
