/*
 * Lists the homework a teacher assigned within a date range, paged with pull-down refresh and
 * pull-up load-more. handleIntent reads the title, teacher id and optional course filter. initData
 * seeds the range and term from the current term and makes the first request, and the presenter
 * answers through showHomeworkList. Tapping a row opens the detail screen for a result, and a
 * RESULT_OK that carries a position removes that row. Changing either date through the shared
 * picker resets to page 1 and reloads.
 */
package com.albevik.growthcompass4.homework.ui.list

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ChartColors
import app.common.DateFormatHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.adapter.HomeworkListByTeacherAdapter
import com.albevik.growthcompass4.homework.bean.HomeworkTeacherInfo
import contract.HomeworkListByTeacherPresenter
import contract.HomeworkListByTeacherView
import picker.PickerBuilder
import java.util.Date
import com.alibaba.android.arouter.launcher.ARouter
import pickerview.TimePicker

@Route(path = "/homework/HomeworkListByTeacherActivity")
class HomeworkListByTeacherActivity : BaseActivity<HomeworkListByTeacherView, HomeworkListByTeacherPresenter, ViewDataBinding?>(), HomeworkListByTeacherView {
    private var title: String? = null
    var teacherId: String? = null
    var filterCourse: String? = null
    var adapter: HomeworkListByTeacherAdapter? = null
    var items: MutableList<HomeworkTeacherInfo> = ArrayList()
    var pageIndex = 1
    var beginDate: String? = null
    var endDate: String? = null
    var termId: String? = null
    /**
     * Request code passed with navigation when the detail screen is opened.
     */
    val requestCode = 1795
    /**
     * Page 1 replaces the list and later pages append to it. When filterCourse is null or empty
     * every entry is kept; otherwise only entries whose getKCId equals it are added. So a page of
     * 10 with 3 matching entries adds just 3 rows.
     */
    override fun showHomeworkList(list: List<HomeworkTeacherInfo>?) {
        if (pageIndex == 1) {
            items.clear()
        }
        if (list != null) {
            for (info in list) {
                if (TextUtils.isEmpty(filterCourse)) {
                    items.add(info)
                } else if (filterCourse == info.getKCId()) {
                    items.add(info)
                }
            }
        }
        adapter?.notify(items)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_homework_list_by_teacher
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            title = intent.getStringExtra("title")
            teacherId = intent.getStringExtra("teacherId")
            filterCourse = intent.getStringExtra("filterCourse")
        }
    }

    override fun initData() {
        // With no term entity, termId and both dates stay null and the first load runs without a
        // range.
        val termInfo = Commons.getInstance().getTermEntity()
        if (termInfo != null) {
            termId = termInfo.id
            beginDate = DateFormatHelper.formatDateString(termInfo.beginTime)
            endDate = DateFormatHelper.formatDateString(termInfo.endTime)
            findViewById<TextView>(R.id.beginTime)!!.text = beginDate
            findViewById<TextView>(R.id.endTime)!!.text = endDate
        }
        loadHomeworks()
    }

    private fun loadHomeworks() {
        // The end date is widened to the last second of its day by appending " 23:59:59", so
        // homework on the end day itself is included. A null end date is sent as null, and the
        // begin date is sent unchanged.
        mPresenter!!.loadHomeworkList(beginDate, if (endDate != null) "$endDate 23:59:59" else null, teacherId, termId, pageIndex)
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { v: View? -> onBackPressed() }
        setOnClick(findViewById<TextView>(R.id.beginTime))
        setOnClick(findViewById<TextView>(R.id.endTime))
        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!
        // Pull-down restarts at page 1, which makes showHomeworkList clear the list. Pull-up
        // raises pageIndex before the request, so the response is appended.
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadHomeworks()
        }
        refreshLayout.setOnPullUpRefreshListener {
            pageIndex++
            loadHomeworks()
        }
        // The handler attaches only because initView has already built the adapter. The position
        // is sent along so the result can name the row to remove.
        adapter?.setOnItemClickListener { _: View?, position: Int ->
            val info = items[position]
            ARouter.getInstance()
                    .build("/homework/HomeworkInfoActivity")
                    .withString("teacherId", teacherId)
                    .withParcelable("homeworkInfo", info)
                    .withInt("position", position)
                    .navigation(this, requestCode)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
        // Falls back to the label "作业检查" when the intent gave no title.
        setTitle(if (title != null) title else "作业检查")
        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!
        // BOTH enables pull-down refresh and pull-up load-more on the same layout.
        refreshLayout.mode = SwipeRefresh.Mode.BOTH
        ChartColors.applyColors(refreshLayout)
        mPresenter!!.attachRefreshLayout(refreshLayout)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        adapter = HomeworkListByTeacherAdapter(items)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DiyDecoration(recyclerView.context, 6, R.color.bg_main))
    }

    /**
     * Tells the single shared picker which field a chosen date goes to; processClick sets it
     * before showing the picker.
     */
    private var pickingBegin = true
    private var timePicker: TimePicker? = null
    private fun showTimePicker() {
        if (timePicker == null) {
            // The picker is built once. Its callback reads pickingBegin when a date is chosen, so
            // one instance serves both the begin and end fields.
            timePicker = PickerBuilder(this) { date: Date, _: View? ->
                if (pickingBegin) {
                    beginDate = DateFormatHelper.formatDate(date)
                    findViewById<TextView>(R.id.beginTime)!!.text = beginDate
                } else {
                    endDate = DateFormatHelper.formatDate(date)
                    findViewById<TextView>(R.id.endTime)!!.text = endDate
                }
                pageIndex = 1
                loadHomeworks()
            }
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .build()
        }
        timePicker?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (resultCode != RESULT_OK) {
            return
        }
        // -1 is the default when the result has no position, and in that case nothing is removed.
        // Any other value is used directly as an index, so it must still fit the current list.
        val position = data.getIntExtra("position", -1)
        if (position > -1) {
            items.removeAt(position)
            adapter?.notify(items)
        }
    }

    override fun processClick(v: View) {
        // The clicked view is compared with each date view found again by id; only these two views
        // are routed to the picker.
        if (v == findViewById<TextView>(R.id.beginTime)) {
            pickingBegin = true
            showTimePicker()
        } else if (v == findViewById<TextView>(R.id.endTime)) {
            pickingBegin = false
            showTimePicker()
        }
    }
}
