package app.exam.data

import app.rx.RxHelper
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass2.exam.bean.ExamListBean
import com.albevik.growthcompass2.exam.bean.ExamRequest
import com.albevik.growthcompass2.exam.bean.ExamResultBean
import com.albevik.growthcompass2.exam.bean.ExamResultRequest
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
    fun loadExamList(request: ExamRequest): Observable<BaseBean<List<ExamListBean>>> {
        return apiServer.loadExamList(request)
            .compose(RxHelper.RxSchedulers.ioToMain())
    }
    
    /**
     * 加载考试结果
     * @param request 考试结果请求
     * @return 考试结果响应
     */
    fun loadExamResult(request: ExamResultRequest): Observable<BaseBean<List<ExamResultBean>>> {
        return apiServer.loadExamResult(request)
            .compose(RxHelper.RxSchedulers.ioToMain())
    }
}
