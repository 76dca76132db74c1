/*
 * Shows a student header and a list of child dimension entries taken from a `ReportChartInfo`
 * passed in the intent, with an optional chart above the list. `handleIntent` reads all the
 * extras, and `initView` binds the header and sets up the list. `initData` calls `bindData`, which
 * fills `childInfos` from `chartInfo.sData` and either adds a `ReportChartChildDimensionFragment`
 * or hides the chart card, depending on `childMode`. Tapping a row forwards that row's `getHDData`
 * list, its `getIdOrMC` name and the term id to the detail activity.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.os.Bundle
import android.content.Intent
import android.os.Parcelable
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.base.BaseActivity
import androidx.databinding.ViewDataBinding
import app.common.AvatarLoader
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.quarerix.adapter.ReportChildDimensionAdapter
import com.albevik.growthcompass4.quarerix.bean.ReportChartChildInfo
import com.albevik.growthcompass4.quarerix.bean.ReportChartInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R

@Route(path = "/quarerix/ReportChartChildDimensionActivity")
class ReportChartChildDimensionActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    private var userInfo: ReportUserInfo? = null
    private var dimensionId: String? = null
    private var dimensionName: String? = null
    private var reportType:Int=1

    /**
     * Defaults to 3 when the extra is missing; 3 hides the chart, and any other value is passed on
     * to the chart fragment.
     */
    private var childMode=3

    private var chartInfo: ReportChartInfo? = null

    private var chartFragment: ReportChartChildDimensionFragment? = null

    /**
     * The adapter is built on this list, and it is filled once, in `bindData`.
     */
    private val childInfos = mutableListOf<ReportChartChildInfo>()
    private lateinit var mAdapter: ReportChildDimensionAdapter
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            userInfo = getParcelableExtra<ReportUserInfo>("userInfo")
            dimensionId = getStringExtra("dimensionId")
            dimensionName = getStringExtra("dimensionName")
            // A missing extra leaves `reportType` at 1.
            reportType= getIntExtra("reportType",1)
            // A missing extra leaves `childMode` at 3, so the chart is hidden.
            childMode= getIntExtra("childMode",3)
            chartInfo = getParcelableExtra<ReportChartInfo>("chartInfo")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_chart_child_dimension
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(dimensionName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        // Every header field reads through the nullable `userInfo`, so a missing "userInfo" extra
        // leaves the name and class text null.
        bindHeader()

        val mRecyclerView = findView<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager= LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.addItemDecoration(DiyDecoration(mRecyclerView.context,1,R.color.bg_main))
        mAdapter= ReportChildDimensionAdapter(childInfos)
        mRecyclerView.adapter=mAdapter
    }

    private fun bindHeader() {
        AvatarLoader.loadAvatar(this, userInfo?.studentPhoto, findView<CircleImageView>(R.id.ivStudentHead),1)
        findView<TextView>(R.id.tvStudentName).text = userInfo?.studentName
        findView<TextView>(R.id.tvStudentClass).text = userInfo?.clazzName
    }

    override fun initData() {
        bindData()
    }

    private fun showChart(list: List<ReportChartChildInfo>?) {
        // A new fragment is created on each call and added with `add`, not `replace`, so each call
        // puts another fragment into `chartContainer`; `bindData` calls it once.
        chartFragment = ReportChartChildDimensionFragment.newInstance(childMode,list)
        supportFragmentManager.beginTransaction()
                .run {
                    add(R.id.chartContainer, chartFragment!!)
                    // `commit` is asynchronous, so the fragment is attached after this method
                    // returns, not inside it.
                    commit()
                }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        mAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener {
            override fun onItemClickListener(view: View?, position: Int) {
                mAdapter.getItem(position).let {
                    ARouter.getInstance().build("/quarerix/ReportChartChildDimensionDetailActivity")
                            .withParcelableArrayList("datas", it.getHDData() as ArrayList<out Parcelable>?)
                            .withString("dimensionName", it.getIdOrMC())
                            .withString("termId",userInfo?.termId)
                            .navigation()
                }
            }
        })
    }

    override fun processClick(v: View?) {
    }

    private fun bindData() {
        // If `grade` is null or empty, the score view keeps its layout text.
        if (!TextUtils.isEmpty(chartInfo?.grade)) {
            findView<TextView>(R.id.tvStudentScore).text = "学期总评:\n ${chartInfo?.grade}"
        }
        // `datas` may be null; it is still handed to the chart when `childMode` is not 3.
        val datas = chartInfo?.sData

        // child mode 3 shows no chart
        if (childMode!=3) {
            showChart(datas)
        }else
        {
            // The chart container is a `CardView`, so hiding it removes the whole card, not just
            // its content.
            val cardView=findView<CardView>(R.id.chartContainer)
            cardView.visibility=View.GONE
        }

        // A null or empty list leaves `childInfos` empty and skips `notify`.
        if (!datas.isNullOrEmpty()) {
            childInfos.addAll(datas)
            mAdapter.notify(childInfos)
        }
    }
}
