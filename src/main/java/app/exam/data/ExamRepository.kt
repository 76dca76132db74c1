/*
 * Wraps the API calls for school exams and exam results. Each returns an observable with the
 * RxHelper.RxSchedulers.ioToMain transform applied.
 */
package app.exam.data

import app.rx.RxHelper
import com.albevik.base.base.BaseModel as BaseRepository
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ExamEntity
import com.albevik.base.entity.SchoolExamRequest
import com.albevik.base.entity.ExamResultEntity
import com.albevik.base.entity.ExamResultRequest
import io.reactivex.Observable

/**
 * 考试数据仓库
 * 负责处理考试相关的数据操作
 */
class ExamRepository : BaseRepository() {
    
    /**
     * 加载考试列表
     * @param request 考试列表请求
     * @return 考试列表响应
     */
    fun loadExamList(request: SchoolExamRequest): Observable<BaseBean<List<ExamEntity>>> {
        // The request object is sent as it is, and no fields are checked here.
        return apiServer.loadSchoolExams(request)
            .compose(RxHelper.RxSchedulers.ioToMain())
    }
    
    /**
     * 加载考试结果
     * @param request 考试结果请求
     * @return 考试结果响应
     */
    fun loadExamResult(request: ExamResultRequest): Observable<BaseBean<List<ExamResultEntity>>> {
        // Results arrive as a list wrapped in BaseBean, with the same scheduling as the exam list.
        return apiServer.loadExamResults(request)
            .compose(RxHelper.RxSchedulers.ioToMain())
    }
}
