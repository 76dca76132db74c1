/*
 * Passes a class-rank request to BaseModel's apiServer and composes the result with
 * RxHelper.RxSchedulers.transformer. The caller subscribes and handles the response.
 */
package rankmodel

import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.zone.bean.ClassRankRequest
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean
import app.rx.RxHelper
import io.reactivex.Observable

/**
 * 班级排行数据
 */
class RankRepository : BaseModel() {
    fun loadClassRank(request: ClassRankRequest): Observable<BaseBean<List<ClassesRankBean>>> {
        return apiServer.loadClassRank(request).compose(RxHelper.RxSchedulers.transformer())
    }
}
