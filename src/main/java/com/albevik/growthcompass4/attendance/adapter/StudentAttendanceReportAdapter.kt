/*
 * Binds attendance report rows. setData stores the range's school-day count, shared by every row,
 * then refreshes, so each row shows its in-school days out of that total.
 */
package com.albevik.growthcompass4.attendance.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.attendance.R
import com.albevik.growthcompass4.attendance.bean.AttendanceReportBean

/** One row per student: name, days in school and days left, out of the school days of the range. */
class StudentAttendanceReportAdapter(datas: List<AttendanceReportBean>?) :
    BaseRecyclerViewAdapter<AttendanceReportBean, BaseViewHolder>(datas) {

    private var totalDays = 0

    /**
     * totalDays is set before notify because rebinding reads it; a null list shows no rows.
     */
    fun setData(list: List<AttendanceReportBean>?, totalDays: Int) {
        this.totalDays = totalDays
        notify(list ?: emptyList())
    }

    override fun bindView(holder: BaseViewHolder, bean: AttendanceReportBean, position: Int) {
        holder.setText(R.id.tv_name, bean.studentName ?: "")
        // Missing counts show as 0, so a student with no in-school count in a 20-day range reads
        // "在校 0/20".
        holder.setText(R.id.tv_in_school, "在校 ${bean.inSchoolCount ?: 0}/$totalDays")
        holder.setText(R.id.tv_leave_school, "离校 ${bean.leaveSchoolCount ?: 0}")
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_student_attendance_report
}
