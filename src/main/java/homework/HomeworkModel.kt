/*
 * Builds the homework-report request stream: the API server call is composed with
 * RxHelper.switchSchedulers and returned unsubscribed, so nothing runs until HomeworkPresenter
 * subscribes.
 */
package homework

import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.homework.bean.HomeworkReportBean
import com.albevik.growthcompass4.homework.bean.HomeworkRequest
import io.reactivex.Observable
import app.rx.RxHelper

class HomeworkModel: BaseModel() {
    fun loadHomeworkReport(request: HomeworkRequest): Observable<BaseBean<List<HomeworkReportBean>>> {
        return apiServer().loadHomeworkReport(request).compose(RxHelper.switchSchedulers())
    }
}
