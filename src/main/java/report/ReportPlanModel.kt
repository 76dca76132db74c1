package report

import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.quarerix.bean.QuareRixRequest
import com.albevik.growthcompass4.quarerix.bean.PlanBean
import io.reactivex.Observable
import com.albevik.base.base.BaseModel
import app.rx.RxHelper

class ReportPlanModel: BaseModel() {
    /**
     * QuareRixRequest takes schoolId, studentId, termId in that order, which differs from this
     * method's parameter order.
     */
    fun loadReportPlan(schoolId:String?,termId:String?,studentId:String?,status:Int):Observable<BaseBean<List<PlanBean>>>{
        val requestBean = QuareRixRequest(schoolId,studentId,termId)
        requestBean.status = status
        return apiServer().loadReportPlan(requestBean).compose(RxHelper.switchSchedulers())
    }
}
