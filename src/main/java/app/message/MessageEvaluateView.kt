/*
 * Contract for the message evaluation screen: it shows evaluation info, the teacher list for the
 * person being evaluated, the result of an edit, and added evaluations. All methods except
 * showTeachers take a non-null bean.
 */
package app.message

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.TeacherEntity
import com.albevik.growthcompass4.message.bean.MessageEvaluateBean

interface MessageEvaluateView : IView{

    /**
     * 根据被评语者id和评语id，获取评语信息
     */
    fun showEvaluate(info: MessageEvaluateBean)
    /**
     *根据被评语者ID获取，所有老师信息
     */
    fun showTeachers(teachers: List<TeacherEntity>?)
    /**
     * 编辑评语信息后，返回的评语信息
     */
    fun showEvaluateUpdate(info: MessageEvaluateBean)
    /**
     *查询给点评人添加的点评信息
     */
    fun showEvaluateResult(info: MessageEvaluateBean)

}
