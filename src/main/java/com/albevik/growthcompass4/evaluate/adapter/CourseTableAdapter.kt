/*
 * Renders timetable cells showing a course name and either its class or its teachers, highlighting
 * cells whose week equals today. The two-argument constructor sets the mode and today's weekday;
 * the one-argument form keeps mode 1 and weekday 0.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.CourseTableInfo
import com.albevik.growthcompass4.evaluate.R
import java.util.Calendar

/**
 * @Package:        com.albevik.growthcompass4.evaluate.adapter
 * @Description:    课表适配器
 */
class CourseTableAdapter : BaseRecyclerViewAdapter<CourseTableInfo, BaseViewHolder> {
    constructor(data: MutableList<CourseTableInfo>) : super(data)
    //当前课表显示模式，1.为班级课表，2.为教师课表
    //当前周几，0 表示周日，1 ~ 6 表示周一到周六
    var todayWeek =0
    var displayMode=1

    constructor(data: MutableList<CourseTableInfo>, type:Int) : this(data){
        // Property initializers run before this body, so these assignments are not overwritten.
        displayMode=type
        // Calendar counts Sunday as 1 to Saturday as 7, so subtracting 1 gives 0 to 6, e.g.
        // Wednesday 4 becomes 3.
        todayWeek = Calendar.getInstance()[Calendar.DAY_OF_WEEK]-1
    }

    override fun bindView(holder: BaseViewHolder, info: CourseTableInfo, position: Int) {
        val tvName=holder.getView<TextView>(R.id.courseName)
        tvName.text=if(TextUtils.isEmpty(info.courseName)) "" else info.courseName

        val tvClasses=holder.getView<TextView>(R.id.courseClasses)
        // Mode 1 shows the class name; any other mode joins teacher names with commas, e.g. two
        // teachers give "A,B".
        tvClasses.text=when(displayMode){
            1-> if(!TextUtils.isEmpty(info.className)) info.className else ""
            else -> if(info.teacherNames.isNullOrEmpty()) "" else TextUtils.join(",", info.teacherNames)
        }

        val layout=holder.getView<View>(R.id.courseItem)
        if(todayWeek==info.week){
            tvName.setTextColor(mContext.resources.getColor(R.color.textColorDark))
            tvClasses.setTextColor(mContext.resources.getColor(R.color.textColorDark))
            layout.setBackgroundColor(mContext.resources.getColor(R.color.color_e7))
        }else{
            tvName.setTextColor(mContext.resources.getColor(R.color.color_64))
            tvClasses.setTextColor(mContext.resources.getColor(R.color.color_64))
            // Outside today's column, cells without a courseId get white so empty slots differ
            // from booked ones.
            if(info.courseId.isNullOrEmpty()){
                layout.setBackgroundColor(mContext.resources.getColor(R.color.colorWhite))
            }else{
                layout.setBackgroundColor(mContext.resources.getColor(R.color.color_fb))
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_course
    }
}
