/*
 * Loads a course table and homework reports for HomeworkView. Each call builds a request and
 * subscribes through the view's bindAutoDispose, using an ApiObserver with a fresh LoadingHandler.
 * The signed-in user taken from Commons supplies the organisation ID and a fallback user ID. A
 * successful response hands its target to the matching view method; otherwise the response shows
 * its own message.
 */
package homework

import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.homework.bean.HomeworkReportBean
import com.albevik.growthcompass4.homework.bean.HomeworkRequest
import app.evaluation.CommonModel
import app.loading.LoadingHandler
import app.observer.ApiObserver

class HomeworkPresenter:BasePresenter<HomeworkView>() {
    private var model = HomeworkModel()
    /**
     * Read once when the presenter is created; both load methods take orgId from it, and
     * loadCourseTable also takes userId.
     */
    var user : UserBean? = Commons.getInstance().userBean

    fun loadCourseTable(courseType: Int, courseRequestId: String?, termId: String?) {
        val commonModel = CommonModel()
        // A null courseRequestId falls back to the user's userId, so loadCourseTable(1, null, t)
        // requests the signed-in user's own table.
        commonModel.loadCourseTables(courseType, courseRequestId ?: user?.userId, user?.orgId, termId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<CourseTableEntity>>(view.context, LoadingHandler()) {
                override fun onNext(t: BaseBean<CourseTableEntity>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showCourseTable(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
    fun loadHomework(termId:String?,classId:String?,courseId:String?,peroidType:Int){
        // Request fields take the parameters as passed; ssxx is the user's orgId, which is null
        // when there is no user.
        val requestBean = HomeworkRequest()
        requestBean.ssxq = termId
        requestBean.bjId = classId
        requestBean.kcId = courseId
        requestBean.rqlx = peroidType
        requestBean.ssxx = user?.orgId
        model.loadHomeworkReport(requestBean)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<HomeworkReportBean>>>(view.context, LoadingHandler()) {
                override fun onNext(t: BaseBean<List<HomeworkReportBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showHomeworkReport(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
