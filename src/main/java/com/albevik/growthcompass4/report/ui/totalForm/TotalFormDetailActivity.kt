/*
 * Turns per-student score records and activity definitions passed in the intent into a
 * spreadsheet-style grid. handleIntent copies the extras into fields. initData attaches the
 * adapter to the panel and starts loadGroupedRows, which builds one row per student plus a shared
 * header list on an IO coroutine and then hands both to the adapter on the main thread. Each row
 * is index, name, one summed score per shown activity, then a total cell. Cell clicks open a
 * student's record tree only when the page is filtered to one activity, and onDestroy cancels the
 * build job.
 */
package com.albevik.growthcompass4.report.ui.totalForm

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.databinding.ViewDataBinding

import cn.zhouchaoyuan.excelpanel.ExcelPanel

import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.MenuType
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.TotalFormActiveBean
import com.albevik.growthcompass4.report.bean.TotalFormBean

import router.Router

import excel.TotalFormExcelAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @desc:总表详情页
 */
class TotalFormDetailActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {


    /**
     * When set, only the activity whose hdId equals it gets a column, and the total cell repeats
     * that activity's sum instead of the student's own record.
     */
    private var filterActiveId: String? = null

    private var classId: String? = null
    private var courseId: String? = null
    private var className: String? = null
    private var activeId: String? = null
    private var beginTime: String? = null
    private var endTime: String? = null
    private var weekId: String? = null

    private var memberType = 1
    private var groupType = 1

    private var actives: MutableList<TotalFormActiveBean> = mutableListOf()

    private var datas: MutableList<TotalFormBean> = mutableListOf()

    /**
     * One inner list per student, built on the IO thread and read by the adapter only after the
     * switch to Main.
     */
    val groupedRows = mutableListOf<MutableList<TotalFormBean>>()

    private var rowKeys = mutableListOf<String>()
    private var headers = mutableListOf<String>()  // 存放横向标题项（跨行重复但只加一次）


    private lateinit var adapter: TotalFormExcelAdapter

    private var loadJob: Job? = null

    /**
     * Keeps first-seen order, so headers come out in the order the first student's row added them.
     */
    private fun addHeader(top: String) {
        if (!headers.contains(top)) {
            headers.add(top)
        }
    }


    private fun loadGroupedRows() {

        loadJob = GlobalScope.launch(Dispatchers.IO) {
            datas.forEach { datas ->
                if (!isActive) return@launch
                var gR = mutableListOf<TotalFormBean>()
                // Every cell bean carries the student's id and name, so a click on any cell can
                // identify the student.
                val totalFormBean = TotalFormBean()
                totalFormBean.id = datas.id
                totalFormBean.name = datas.name
                gR.add(totalFormBean)
                addHeader("序号")
                gR.add(datas)
                addHeader("姓名")


                val childdf = datas.activiList

                actives.forEach { active->

                    if (!TextUtils.isEmpty(active.hdId) && (filterActiveId == null || active.hdId == filterActiveId)){
                        val activeName = active.activeName ?: ""
                        addHeader(activeName)

                        val totalFormBean = TotalFormBean()
                        totalFormBean.id = datas.id
                        totalFormBean.name = datas.name
                        // Sums df over the student's entries whose activeId equals the type mapped
                        // from hdId, and no match gives a zero sum. For example, entries of 2.0
                        // and 3.5 give 5.5.
                        val df = childdf.filter { a->
                            a.activeId == MenuType.findTypeByCode(active.hdId)
                        }
                        val sum = df.sumOf {
                            double -> double.df
                        }
                        totalFormBean.df = sum
                        gR.add(totalFormBean)
                    }
                }
                // Example: with actives A and B and no filter, the headers are 序号, 姓名, A, B, 总分.
                // With filter A they are 序号, 姓名, A, 总分, and the last cell repeats A's sum.
                if (!filterActiveId.isNullOrEmpty()){
                    val activeBean = actives.firstOrNull { activeBean -> activeBean.hdId == filterActiveId }
                    activeBean?.let {  activeId ->
                        val totalFormBean = TotalFormBean()
                        totalFormBean.id = datas.id
                        totalFormBean.name = datas.name
                        val df = childdf.filter { a->
                            a.activeId == MenuType.findTypeByCode(activeId.hdId)
                        }
                        val sum = df.sumOf {
                            double -> double.df
                        }
                        totalFormBean.df = sum
                        gR.add(totalFormBean)
                    }
                } else {
                    gR.add(datas)
                }
                addHeader("总分")

                groupedRows.add(gR)
            }

            withContext(Dispatchers.Main){
                Log.e("datas", "datas.size:${Gson().toJson(groupedRows.firstOrNull())}")
                // An empty result is passed as null rather than as an empty list.
                adapter.setAllData(null, headers, if (groupedRows.isEmpty()) null else groupedRows)
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_total_form_detail


    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {

            filterActiveId = it.getStringExtra("filterActiveId")

            classId = it.getStringExtra("classId")
            courseId = it.getStringExtra("courseId")
            className = it.getStringExtra("className")
            activeId = it.getStringExtra("activeId")
            beginTime = it.getStringExtra("beginTime")
            endTime = it.getStringExtra("endTime")
            weekId = it.getStringExtra("weekId")
            // A missing extra yields 0, not the field's initial 1.
            memberType = it.getIntExtra("memberType", 0)
            groupType = it.getIntExtra("groupType", 1)
            val activesData = it.getParcelableArrayListExtra<TotalFormActiveBean>("actives")
            activesData?.let { data ->
                actives.addAll(data)
            }
            val dataScore = it.getParcelableArrayListExtra<TotalFormBean>("datas")
            dataScore?.let { data ->
                datas.addAll(data)
            }
        }
    }

    override fun initData() {
        // The adapter is lateinit, so it must be assigned here before initListener or the load
        // coroutine use it.
        adapter = TotalFormExcelAdapter(this)
        val excelPanel = requireViewById<ExcelPanel>(R.id.excelPanel)
        excelPanel.setAdapter(adapter)

        loadGroupedRows()

    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener {
            this.onBackPressed()
        }

        adapter.setItemClickListener { view, score ->
            if (memberType == 4){
                return@setItemClickListener
            }
            if (filterActiveId.isNullOrEmpty()){
                return@setItemClickListener
            }
            Router.getInstance().build("/parent/RecordTreeActivity")
                .withString("studentId", score.id)
                .withString("studentName", score.name)
                .withString("classId", classId)
                .withString("reportActiveId", filterActiveId)
                .navigation()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(className)
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun processClick(v: View) {
    }

    override fun onDestroy() {
        // Cancelling stops the row loop at its next per-student check.
        loadJob?.cancel()
        super.onDestroy()
    }

}
