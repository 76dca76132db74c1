/*
 * Shows an absence report for one term: rows load for a start date, an end date and an optional
 * elective, are labelled with elective names, and can be exported. initData takes the term from
 * the intent's termId, fills the dates from it and starts both view-model loads. The elective
 * observer prepends an all-electives entry and reloads, and the report observer copies rows into
 * the list the adapter shares. Date changes reload through a delayed handler message, elective
 * picks reload at once, and the same handler finishes an export by opening the file.
 */
package com.albevik.growthcompass4.elective.ui.report.attendance

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.SampleExcelCell
import com.albevik.base.widget.CustomProgressDialog
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.adapter.ElectiveAttendanceReportAdapter
import com.albevik.growthcompass4.elective.bean.ElectiveAttendanceReportBean
import com.albevik.growthcompass4.elective.databinding.ActivityElectiveAttendanceReportBinding
import app.common.DateFormatHelper
import app.common.ExcelExporter
import app.common.FileOpener
import app.common.ThemeManager
import popup.PopupListView
import picker.PickerBuilder
import pickerview.TimePicker as TimePickerPopup
import excel.ExcelColumn
import java.io.File

@Route(path = "/elective/ElectiveAttendanceReportActivity")
class ElectiveAttendanceReportActivity :
    BaseVMActivity<ActivityElectiveAttendanceReportBinding, AttendanceViewModel>() {

    lateinit var mAdapter: ElectiveAttendanceReportAdapter
    private var selectedElectiveId: String? = null
    private var termId: String? = null
    private var electivePopup: PopupListView<ElectiveBean>? = null
    private var startTime: String? = null
    private var endTime: String? = null

    private var timePicker: TimePickerPopup? = null


    /**
     * Shared by reference with the adapter and the popup, so the popup's positions index this
     * list.
     */
    private val electives: MutableList<ElectiveBean> = ArrayList()

    private var progressDialog: CustomProgressDialog? = null


    // “加载报表”的防抖
    private val messageWhat = 1795
    private val delayMillis: Long = 2000


    /**
     * The adapter holds this same list; the report observer clears and refills it rather than
     * replacing it.
     */
    private val reports: MutableList<ElectiveAttendanceReportBean> = ArrayList()

    private fun scheduleReload() {
        // Dropping any pending reload first means picking both dates within two seconds loads only
        // once: a start picked at 0 s and an end at 1.5 s give a single load at 3.5 s.
        handler.removeMessages(messageWhat)
        handler.sendEmptyMessageDelayed(messageWhat, delayMillis)
    }

    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Any message other than the reload code is taken as an export completion: its obj
            // must be a String file path, or the cast throws.
            if (msg.what == messageWhat) {
                loadReports()
            } else {
                // Closes the dialog opened by showProgress before opening the exported file.
                progressDialog?.dismiss()
                val response = msg.obj as String
                FileOpener.openFile(this@ElectiveAttendanceReportActivity, File(response))

            }
        }
    }

    /**
     * 显示当前选中社团名（初始“全部”）
     */
    private fun setupTabs() {
        binding.popupTab.setMinEms(4)
        // 初始仅显示“全部”
        binding.popupTab.setTabTitles(
            1, arrayOf("全部")
        )
    }


    private fun loadReports() {
        viewModel?.loadAttendanceReport(selectedElectiveId, startTime, endTime)
    }

    override fun initParams() {
        termId = intent?.getStringExtra("termId")
    }

    override fun initVariableId(): Int = -1

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_elective_attendance_report

    override fun initData() {
        viewModel?.loadTerm(termId)
        // The let runs only for a found term; otherwise both dates stay null, and
        // loadAttendanceReport sends them as null.
        viewModel?.termEntity2?.let { termTime ->
            binding.tvStartDate.setText(termTime?.beginTime)
            binding.tvEndDate.setText(termTime?.endTime)
            startTime = termTime?.beginTime
            endTime = termTime?.endTime
        }
        viewModel?.loadElectives()
        // This runs alongside loadElectives; the reports are loaded again once the elective list is
        // there, so every row gets its activeName.
        loadReports()
    }


    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeManager.getInstance().getThemeColor())
        setTitle("缺勤报表")
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DiyDecoration(this, LinearLayoutManager.VERTICAL, R.color.lineColor))
        mAdapter = ElectiveAttendanceReportAdapter(reports).also { it.electives = electives }
        val emptyView = layoutInflater.inflate(R.layout.view_empty_record, null)
        mAdapter.setEmptyView(emptyView)
        recyclerView.adapter = mAdapter
        setupTabs()
    }

    override fun initListener() {
        setOnClick(binding.tvStartDate)
        setOnClick(binding.tvEndDate)


        binding.popupTab.setOnTabClickListener { view, index ->
            showElectivePopup(view)
        }

        viewModel?.electiveData?.observe(this) {
            // Appends to whatever the list already holds, then puts a placeholder carrying the all
            // label at index 0 so it heads the popup.
            electives.addAll(it)
            electives.add(
                0, ElectiveBean().apply {
                    this.name = "全部"
                }
            )
            loadReports()
        }


        viewModel?.reportData?.observe(this) { data ->
            reports.clear()
            // Each row's activeName comes from the elective whose id equals its HDId; rows with no
            // match, including all rows loaded before the elective list arrives, get an empty
            // string.
            data?.forEach { data -> data.activeName = electives.find { data.HDId == it.id }?.name ?: "" }
            data?.let { reports.addAll(it) }
            mAdapter.notify(reports)
        }
    }


    override fun processClick(view: View) {
        when (view) {
            binding.tvStartDate, binding.tvEndDate -> showTimePicker(view)
        }
    }

    private fun showTimePicker(view: View) {
        timePicker =
            PickerBuilder(this) { date, _ ->
                if (view == binding.tvStartDate) {
                    // The start gets midnight and the end gets the last second of its day, so both
                    // chosen days fall wholly inside the range.
                    startTime = "${DateFormatHelper.formatDate(date)} 00:00:00"
                    binding.tvStartDate.text = startTime
                } else if (view == binding.tvEndDate) {
                    endTime = "${DateFormatHelper.formatDate(date)} 23:59:59"
                    binding.tvEndDate.text = endTime
                }
                scheduleReload()
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setTitleText("选择${if (view == binding.tvStartDate) "开始" else "结束"}时间")
                .build()
        timePicker?.show()
    }

    private fun showElectivePopup(v: View) {
        if (electives.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        // The popup is built once, but its data is set on every show so it follows the current
        // electives list.
        if (electivePopup == null) {
            electivePopup = PopupListView(this)
            electivePopup?.apply {
                // Position indexes electives, the same list given to setData, and the tab title
                // changes to the picked name.
                setOnItemClickListener { _, position ->
                    val item = electives[position]
                    // 更新标题

                    binding.popupTab.setTabTitle(0, item.name)
                    selectedElectiveId = item.id
                    loadReports()
                }
            }
        }
        electivePopup?.setData(electives)
        electivePopup?.showAt(v)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selected menu item starts an export of the rows currently shown.
        exportReports(reports)
        return super.onOptionsItemSelected(item)
    }

    private fun exportReports(list: List<ElectiveAttendanceReportBean>?) {
        // When the list is empty, nothing is exported and no progress dialog opens.
        if (list.isNullOrEmpty()) {
            ToastUtils.showShort("无数据可导出")
            return
        }
        showProgress()
        val allList: MutableList<SampleExcelCell<ElectiveAttendanceReportBean>> = ArrayList()
        allList.add(SampleExcelCell("缺勤统计", list))
        Log.e("datas", Gson().toJson(list))
        // Each column pairs a header with the name of a report bean property, such as activeName
        // set by the report observer.
        val titles = mutableListOf<ExcelColumn>()
        titles.add(
            ExcelColumn(
                "成员", "memberName", true
            )
        )
        titles.add(
            ExcelColumn(
                "活动", "activeName", true
            )
        )
        titles.add(
            ExcelColumn(
                "班级", "clazzName", true
            )
        )
        titles.add(
            ExcelColumn("缺勤", "AbNumber", true)
        )
        // The activity's handler is handed over, and handleMessage treats any non-reload message
        // as the finished file path.
        ExcelExporter.exportWithPermission(allList, titles, "缺勤统计", handler, this)

    }

    private fun showProgress() {
        // Reuses one dialog across exports instead of creating a new one each time.
        progressDialog = progressDialog ?: CustomProgressDialog(this)
        progressDialog?.show()
    }
}
