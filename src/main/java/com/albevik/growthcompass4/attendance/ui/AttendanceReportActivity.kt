/*
 * Shows each student's attendance for the teacher's linked class over the current week or the
 * whole term, with sortable columns. initData takes the class from Commons and requests the term;
 * the term callback stores the term and week date ranges and asks the presenter for the weekly
 * report. The presenter's result arrives in showReport, which refills the shared attendanceReports
 * list and hands it to the adapter with the day total. The period radio group switches the date
 * range and reloads, while the three order views re-sort that same list in place and pass it back
 * to the adapter.
 */
package com.albevik.growthcompass4.attendance.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.DateFormatHelper
import common.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.attendance.R
import com.albevik.growthcompass4.attendance.adapter.StudentAttendanceReportAdapter
import com.albevik.growthcompass4.attendance.bean.AttendanceReportBean
import com.albevik.growthcompass4.attendance.bean.AttendanceReportRoot
import contract.AttendanceReportView
import presenter.AttendanceReportPresenter

@Route(path = "/attendance/AttendanceReportActivity")
class AttendanceReportActivity :
    BaseActivity<AttendanceReportView, AttendanceReportPresenter, ViewDataBinding>(),
    AttendanceReportView {
    private var periodRadioGroup: RadioGroup? = null
    private var termBeginTime: String? = null
    private var termEndTime: String? = null
    private var weekBeginTime: String? = null
    private var weekEndTime: String? = null
    private var teacherClass: String? = null
    private var ryyear: String? = null
    private var ryterm: String? = null
    private lateinit var attendanceAdapter: StudentAttendanceReportAdapter
    /**
     * The one list instance given to the adapter's constructor, setData and notify; it is cleared
     * and refilled in place rather than reassigned.
     */
    private val attendanceReports = mutableListOf<AttendanceReportBean>()

    // 2: week, 1: term
    private var periodType = 2

    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_report
    }

    override fun initData() {
        teacherClass = Commons.getInstance().linkedClass?.teacherClass
        // The term fields and week range are assigned only inside this callback, so the first
        // loadReport sees them set; the first request always uses the week range, matching
        // periodType 2.
        Commons.getInstance().getTermEntity {
            termBeginTime = it.beginTime
            termEndTime = it.endTime
            ryyear = it.termYear
            ryterm = it.id
            weekBeginTime = DateFormatHelper.currentWeekBeginTime()
            weekEndTime = DateFormatHelper.currentWeekEndTime()
            loadReport(weekBeginTime,weekEndTime)
        }

        addPeriodSelector()
    }

    private fun addPeriodSelector() {
        // Without a term id no selector is inflated, periodRadioGroup stays null and the safe-call
        // listener setup in initListener does nothing.
        if (!StringUtils.isValid(ryterm)) {
            return
        }
        val navView = LayoutInflater.from(this).inflate(R.layout.layout_peroid, mToolbar, false)
        periodRadioGroup = navView.findViewById(R.id.peroidGroup)
        val params = Toolbar.LayoutParams(
            ActionBar.LayoutParams.WRAP_CONTENT,
            ActionBar.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.RIGHT
        navView.layoutParams = params
        mToolbar?.addView(navView)
        // Child 0 is treated as the week button and child 1 as the term button, so the checked
        // option follows periodType.
        val radioButton = periodRadioGroup?.getChildAt(if (periodType == 2) 0 else 1) as RadioButton
        radioButton.isChecked = true
    }

    override fun initListener() {
        setOnClick(findViewById<TextView>(R.id.tv_order1))
        setOnClick(findViewById<TextView>(R.id.tv_order2))
        setOnClick(findViewById<TextView>(R.id.tv_order3))
        mToolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

        // Each switch records periodType and reloads with the stored range for that period; the
        // response replaces the list through showReport.
        periodRadioGroup?.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.peroidWeek -> {
                    periodType = 2
                    loadReport(weekBeginTime,weekEndTime)
                }
                R.id.peroidTerm -> {
                    periodType = 1
                    loadReport(termBeginTime,termEndTime)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("考勤报表")
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)

        findViewById<RecyclerView>(R.id.recyclerView)!!.run {
            layoutManager = LinearLayoutManager(context)
            attendanceAdapter = StudentAttendanceReportAdapter(attendanceReports)
            adapter = attendanceAdapter
        }

    }

    /**
     * The clicked view is matched by equality against fresh findViewById lookups. With 0 or 1 rows
     * the sort is skipped, but the adapter is still notified.
     */
    override fun processClick(v: View) {
        when (v) {
            findViewById<TextView>(R.id.tv_order1) -> {
                // 在校降序
                if (attendanceReports.size > 1) {
                    attendanceReports.sortWith(InSchoolCountDescComparator())
                }
                attendanceAdapter.notify(attendanceReports)
            }
            findViewById<TextView>(R.id.tv_order2) -> {
                // 在校升序
                if (attendanceReports.size > 1) {
                    attendanceReports.sortWith(InSchoolCountAscComparator())
                }
                attendanceAdapter.notify(attendanceReports)
            }
            findViewById<TextView>(R.id.tv_order3) -> {
                // 离校降序
                if (attendanceReports.size > 1) {
                    attendanceReports.sortWith(LeaveSchoolCountDescComparator())
                }
                attendanceAdapter.notify(attendanceReports)
            }
        }
    }

    private fun loadReport(startDate:String?,endDate:String?) {
        // Class, year and term come from initData; the dates are whichever stored range the caller
        // passes and may be null if the term callback has not run.
        mPresenter.queryAttendanceReport(teacherClass, ryyear, ryterm, startDate, endDate)
    }

    /**
     * Clearing first means a null root or an empty student list leaves the report empty; totalDays
     * falls back to 0 when the root or its value is null.
     */
    override fun showReport(reportRoot: AttendanceReportRoot?) {
        attendanceReports.clear()
        reportRoot?.run {
            if (students != null && students.isNotEmpty()) {
                attendanceReports.addAll(students)
            }
        }
        attendanceAdapter.setData(attendanceReports , reportRoot?.totalDays?:0)
    }
}
