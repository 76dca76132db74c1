package app.comment

import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.comment.bean.CommentBean
import com.albevik.growthcompass4.comment.bean.CommentMember
import com.albevik.growthcompass4.comment.bean.CommentRequest
import com.albevik.growthcompass4.comment.bean.CommentSystemBean
import com.albevik.growthcompass4.comment.bean.CommentedBean
import com.albevik.growthcompass4.comment.bean.CommentedRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 评语接口
 */
interface CommentApi {

    /**
     * 添加评语
     */
    @POST("/v1/growthfootprint/AddCZZJ")
    fun addComment(
        @Body request: CommentRequest
    ): Observable<BaseBean<CommentBean>>


    /**
     * 查询学生评语数据
     */
    @POST("/v1/growthfootprint/GetCZZJByStudent")
    fun getStudentComments(
        @Body request: CommentRequest
    ): Observable<BaseBean<List<CommentBean>>>

    /**
     * 按班级查询评语数据
     */
    @POST("/v1/growthfootprint/GetCZZJByClass")
    fun getClassComments(
        @Body request: CommentRequest
    ): Observable<BaseBean<List<CommentMember>>>

    /**
     * 查询评语模板数据
     */
    @POST("/v1/comment/GetCommentForStudent")
    fun getCommentForStudent(
        @Body request: CommentRequest
    ): Observable<BaseBean<CommentSystemBean>>

    /**
     * 添加和修改评语模板
     */
    @POST("/v1/comment/EditCommentForStudent")
    fun editCommentForStudent(
        @Body request: CommentRequest
    ): Observable<BaseBean<String>>

    /**
     * 获取学生评语
     */
    @POST("/v1/growthfootprint/GetStuCZZJ")
    fun getStudentCommented(@Body request: CommentedRequest): Observable<BaseBean<List<CommentedBean>>>

    /**
     * 获取评语列表
     */
    @POST("/v1/comment/GetCommentList")
    fun getCommentList(@Body request: CommentRequest): Observable<BaseBean<List<CommentSystemBean>>>



    /**
     * 撤销评语
     */
    @POST("/v1/growthfootprint/RevocationCZZJ")
    fun revokeComment(@Body request: CommentRequest): Observable<BaseBean<String>>

    /**
     * 编辑评语
     */
    @POST("/v1/growthfootprint/EditCZZJ")
    fun editComment(@Body request: CommentRequest): Observable<BaseBean<String>>

}
