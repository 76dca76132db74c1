package app.classrank

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean

/**
 * 当前类功能描述：班级排行接口
 */
interface ClassesRankView : IView {
    /**
     * 显示班级排行榜
     * @param list List<ClassesRankBean>
     */
    fun showClassesRank(list: List<ClassesRankBean>?)
}
