/*
 * Shows a grade's evaluation counts per class in an ExcelPanel table, with a wrapping chip list of
 * activities that filters which columns appear. From the options menu it exports every column to a
 * spreadsheet. initData reads class records and activities from DataCache, turns the first
 * activity into a total column with id "all", and collects the grade's enabled child classes;
 * refreshTable then builds one count row per class. Tapping a chip updates the selection and
 * rebuilds the table. The export's completion message reaches exportHandler, which closes the
 * progress dialog and opens the file.
 */
package com.albevik.grwothcompass4.home.ui.comprehensive

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.DataCache
import app.common.ExcelExporter
import app.common.FileOpener
import cn.zhouchaoyuan.excelpanel.ExcelPanel
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.base.BaseActivity
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SampleExcelCell
import com.albevik.base.entity.SimplePopInfo
import com.albevik.base.widget.CustomProgressDialog
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.adapter.ActiveFlexAdapter
import com.albevik.grwothcompass4.home.bean.ClassEvaluationCountRecordBean
import com.albevik.grwothcompass4.home.bean.ClassEvaluationExcelBean
import com.albevik.grwothcompass4.home.bean.CompositeClassRecordBean
import java.io.File
import excel.ExcelColumn
import table.ClassCountAdapter

@Route(path = "/home/CompositeReportByClassCountDetailActivity")
class CompositeReportByClassCountDetailActivity : BaseActivity<IView?, BasePresenter<IView?>?, ViewDataBinding?>() {
    private var gradeName: String? = null
    private var gradeId: String? = null
    private lateinit var flexAdapter: ActiveFlexAdapter
    private var classRecords: MutableList<CompositeClassRecordBean> = ArrayList()
    /**
     * The same list instance backs the chip adapter, so chip position i refers to activeList[i].
     */
    private var activeList: MutableList<SimplePopInfo> = ArrayList()
    private var classNames: MutableList<String> = ArrayList()
    /**
     * Holds the header names of the activities currently shown, rebuilt by each refreshTable call.
     */
    private var filteredClassNames: MutableList<String> = ArrayList()
    /**
     * Kept index-aligned with classNames, so table row i belongs to orgList[i].
     */
    private   var orgList: MutableList<OrgEntity> = ArrayList()
    private  lateinit var adapter: ClassCountAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_composite_report_by_class_count_detail
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            gradeName = intent.getStringExtra("gradeName")
            gradeId = intent.getStringExtra("gradeId")
        }
    }

    override fun initData() {
        adapter = ClassCountAdapter(this)
        val excelPanel = findViewById<ExcelPanel>(R.id.excelPanel)!!
        excelPanel.setAdapter(adapter)
        DataCache.getInstance().get("datas")?.let {
            // The cached value is cast without a check to a list of class records.
            classRecords.addAll(it as MutableList<CompositeClassRecordBean>)
        }
        DataCache.getInstance().get("activeList")?.let {
            (it as MutableList<SimplePopInfo>).forEachIndexed { index, simplePopInfo ->
                if(index==0){
                    // The first cached activity is relabeled in place as the total column; both
                    // refreshTable and exportExcel recognize it, by index 0 or by id "all".
                    simplePopInfo.id="all"
                    simplePopInfo.name="评价总量"
                }

                activeList.add(simplePopInfo)
            }
        }
        Commons.getInstance().getOrgEntityById(gradeId)?.let { classOrg ->
            classOrg.chidOrgList.forEach { orgTree ->
                if (orgTree.isEnable()) {
                    orgList.add(orgTree)
                    classNames.add(orgTree.name)
                }
            }
        }
        refreshTable(null)


    }

    /**
     * A null record list counts as 0.
     */
    private fun sumCounts(list: List<ClassEvaluationCountRecordBean>?) =
            list?.sumBy { it.count } ?: 0

    private fun refreshTable(filterList: List<String>?) {
        filteredClassNames.clear()
        val data = ArrayList<List<ClassEvaluationCountRecordBean>>()
        orgList.forEach {
            // A class with no matching record still gets a row, with every count 0.
            val record = classRecords.find { item -> it.id == item.classId }
            val recordList = record?.classEvaluationCountRecord

            val all = sumCounts(recordList)
            val countList = ArrayList<ClassEvaluationCountRecordBean>()
            // A null or empty filter shows every activity. Otherwise only activities whose id is
            // in the filter are shown, so the total column appears only when "all" is selected.
            activeList.forEachIndexed { index, info ->
                if (filterList == null || filterList.isEmpty() || filterList.contains(info.id)) {
                    // Names are added only once, because this loop runs again for every class row.
                    if(!filteredClassNames.contains(info.name)){
                        filteredClassNames.add(info.name)
                    }
                    val countRecord = ClassEvaluationCountRecordBean()
                    if (index == 0) {
                        // The total sums all of the class's records, so counts 3 and 5 give 8,
                        // even when some of those activities are filtered out.
                        countRecord.count = all
                    } else {
                        val countBean = recordList?.find { j -> info.id == j.activityId }
                        // An activity the class has no record for shows 0, and its activityId
                        // stays null.
                        countRecord.count = countBean?.count ?: 0
                        countRecord.activityId = countBean?.activityId
                    }
                    countList.add(countRecord)
                }

            }
            data.add(countList)
        }
        // Passes the row labels, the column headers and one count list per class, in matching
        // order.
        adapter.setTableData(classNames, filteredClassNames, data)
    }

    override fun initListener() {
       mToolbar?.setNavigationOnClickListener {
           onBackPressed()
       }
        // Needs flexAdapter, which is created in initView, so initView must run before this.
        flexAdapter.setOnItemClickListener { _, position ->
            val info =  activeList[position]
            flexAdapter.select(info.itemId, position)
            // The table is rebuilt from the full cached data using the ids now selected.
            refreshTable(flexAdapter.getSelectedIds())
        }

    }

    override fun processClick(v: View) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar = findView(R.id.toolbar)
        setSupportActionBar(mToolbar)
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)

        // Uses gradeName, which is set in handleIntent, so the intent must be read before this
        // runs.
        title = "${gradeName}评价量详情"
        val flexRecycler = findViewById<RecyclerView>(R.id.flexRecycler)!!
        val flexLayoutManager = FlexboxLayoutManager(flexRecycler.context)
        flexLayoutManager.setFlexWrap(FlexWrap.WRAP)
        flexLayoutManager.setFlexDirection(FlexDirection.ROW)
        flexLayoutManager.setAlignItems(AlignItems.STRETCH)
        flexLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
        flexRecycler.setLayoutManager(flexLayoutManager)

        flexAdapter = ActiveFlexAdapter(activeList)
        flexRecycler.adapter = flexAdapter

    }

    /**
     * Created on first use by showProgress and reused after that.
     */
    private var progressDialog: CustomProgressDialog? = null

    // Dismisses the progress dialog and opens the exported file whose path arrives in msg.obj
    @SuppressLint("HandlerLeak")
    private val exportHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            progressDialog?.dismiss()
            // msg.obj must be the exported file's path as a String.
            val path = msg.obj as String
            FileOpener.openFile(this@CompositeReportByClassCountDetailActivity, File(path))
        }
    }


    private fun exportExcel() {
        val sampleExcelCells = mutableListOf<SampleExcelCell<ClassEvaluationExcelBean>>()
        val excelColumns: MutableList<ExcelColumn> = ArrayList()
        // The first column is the class name; the activity columns follow in activeList order.
        excelColumns.add(ExcelColumn("班级", "name", true))
        val classInfos: MutableList<ClassEvaluationExcelBean> = ArrayList()
        orgList.forEach {
            val countList = mutableListOf<ClassEvaluationCountRecordBean>()
            val record = classRecords.find { item -> it.id == item.classId }
            val recordList = record?.classEvaluationCountRecord
            val all = sumCounts(recordList)
            activeList.forEach{info->
                val column = excelColumns.find { column -> column.columnKey() == info.id }
                // Each activity column is added only once, while the first class is processed;
                // later classes find it by its key.
                if (column == null) {
                    excelColumns.add(ExcelColumn(info.name, info.id, false))
                }
                val countBean = recordList?.find { j -> j.activityId == info.id }
                val countRecord = ClassEvaluationCountRecordBean()
                // The "all" column takes the class total; other activities take the matching
                // record's count, or 0.
                countRecord.count =
                    if (info.id=="all") all else countBean?.count ?: 0
                countRecord.activityId = info.id
                countRecord.activityName = info.name
                countList.add(countRecord)
            }
            val classInfo = ClassEvaluationExcelBean()
            classInfo.className = it.name
            classInfo.list = countList
            classInfos.add(classInfo)
        }
        // All classes go into a single sheet named after the grade, and the chip filter is not
        // applied.
        val sheetName = gradeName
        val sheetObj = SampleExcelCell(sheetName, classInfos)
        sampleExcelCells.add(sheetObj)
        val title = "班级体系分析"
        // The rows are built before this check; when there are no enabled classes, the dialog
        // opened by onOptionsItemSelected is closed here.
        if (classInfos.isEmpty()) {
            ToastUtils.showShort("没有数据可导出!")
            progressDialog?.dismiss()
            return
        }
        // The outcome arrives later through exportHandler, which closes the dialog and opens the
        // file.
        ExcelExporter.exportWithPermission(
            sampleExcelCells,
            excelColumns,
            title,
            exportHandler,
            this
        )
    }

    private fun showProgress() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog(this)
        }
        progressDialog?.show()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected menu item shows the dialog and starts an export.
        showProgress()

        //区分 导出口径 和显示口径
        exportExcel()

        return super.onOptionsItemSelected(item)
    }


    override fun hasBaseLayout(): Boolean {
        return false
    }

    override fun hasToolbarLayout(): Boolean {
        return false
    }

}
