/*
 * Requests the signed-in user's course table for the current term. A successful answer goes to
 * showCourseTable; a failed or empty one goes to showStatus. showCourseTable turns the sparse list
 * of lessons into a dense row-major grid, one row per period and one cell per weekday. The grid
 * relies on the GridLayoutManager's DAYS columns to wrap each row.
 */
package com.albevik.growthcompass4.evaluate.ui.course

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluation.CommonModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.CourseTableInfo
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.CourseTableAdapter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import coursetable.CourseTableView

/**
 * 我的课表: the signed-in teacher's course table of the term as a grid, Monday to Friday across and
 * the periods down; an empty slot stays blank.
 */
@Route(path = "/evaluate/CourseTableActivity")
class CourseTableActivity : BaseActivity<CourseTableView, BasePresenter<CourseTableView>, ViewDataBinding>(), CourseTableView {
    private val slots = CourseTableAdapter(mutableListOf(), 1)

    override fun getLayoutId(): Int = R.layout.activity_course_table

    override fun initView(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("title") ?: "我的课表"
        findViewById<RecyclerView>(R.id.courseRecycler)!!.apply {
            // With DAYS columns, every fifth item starts a new row, matching the period-by-day
            // order the grid is built in.
            layoutManager = GridLayoutManager(context, DAYS)
            adapter = slots
        }
    }

    override fun initData() {
        val user = Commons.getInstance().getUserBean()
        CommonModel().loadCourseTables(1, user?.userId, user?.orgId, Commons.getInstance().getTermEntity()?.id)
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<CourseTableEntity>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<CourseTableEntity>) {
                    if (t.isSuccessful) showCourseTable(t.target) else showStatus()
                }
            })
    }

    override fun showCourseTable(courseEntity: CourseTableEntity?) {
        val courses = courseEntity?.classScheduleList.orEmpty()
        if (courses.isEmpty()) return showStatus()
        // The row count is the largest period number. Lessons numbered up to 6 give 6 rows of 5,
        // or 30 cells. A period with no lessons still gets an empty row, and a lesson whose week
        // is outside 1 to 5 is never placed.
        val periods = courses.maxOf { it.num }
        val grid = ArrayList<CourseTableInfo>()
        for (period in 1..periods) {
            for (day in 1..DAYS) {
                // When two lessons share a day and period, the first in the list wins. A gap gets
                // a placeholder carrying only its week and num.
                grid.add(courses.firstOrNull { it.week == day && it.num == period }
                    ?: CourseTableInfo().apply { week = day; num = period })
            }
        }
        slots.notify(grid)
    }

    override fun showStatus() {
        // A failed response and an empty table both end here with the same message.
        ToastUtils.showShort("暂无课表")
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    override fun processClick(v: View) {
    }

    private companion object {
        /**
         * Weekday columns, Monday (1) through Friday (5), matched against each lesson's week.
         */
        const val DAYS = 5
    }
}
