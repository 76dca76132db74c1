/*
 * Lists the detail rows of one activity for a student, term and optional course. Rows are fetched
 * through the presenter and turned into adapter entries in showDetails. Each entry holds the beans
 * sharing one hdxs value, taken in the order 1, 2, 4. When hasChildren is set, beans are first
 * grouped by hdId, and each group gets its own entries carrying the sub-activity's name, type and
 * summed score. The adapter and showDetails share dataList, which is cleared and rebuilt on every
 * response before notify. setCourseId lets the owning activity re-query with a new course.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.base.BaseFragment
import androidx.databinding.ViewDataBinding
import app.common.EvalutionIndexMapper as SerializeUtils
import com.albevik.growthcompass4.quarerix.adapter.SetupDetailCustomAdapter
import com.albevik.growthcompass4.quarerix.adapter.SetupDetailStarAdapter
import com.albevik.growthcompass4.quarerix.bean.ChartChildSetupDetailBean
import com.albevik.growthcompass4.quarerix.bean.SetupDetailInfo
import com.albevik.growthcompass4.quarerix.ui.reportchild.contract.ReportChartChildDimensionDetailContract.SetupDetailFragmentView
import com.albevik.growthcompass4.quarerix.ui.reportchild.presenter.SetupDetailFragmentPresenter
import com.albevik.growthcompass4.grwothreport.R

class ReportChartChildSetupDetailFragment
    : BaseFragment<SetupDetailFragmentView, SetupDetailFragmentPresenter, ViewDataBinding>()
    , SetupDetailFragmentView {
    private var activeId:String?=null
    private var studentId:String?=null
    private var termId:String?=null
    private var courseId:String?=null
    private var hasChildren:Boolean=false
    private lateinit var recyclerView: RecyclerView
    // Format 2 gets the star adapter and every other format gets the custom adapter; both are
    // built on dataList.
    private lateinit var adapter: BaseRecyclerViewAdapter<SetupDetailInfo,BaseViewHolder>
    /**
     * 显示格式：1 默认，2全是星星，3全是明细详情
     */
    private var format: Int = 1
    private val dataList: MutableList<SetupDetailInfo> = ArrayList()//adapter数据源
    // Rebuilt on each grouped response and keyed by hdId in first-seen order, so groups appear in
    // the order their first bean arrived.
    private val groupedBeans: MutableMap<String, MutableList<ChartChildSetupDetailBean>> = LinkedHashMap()//按HDId归类后的数据集
    // Never cleared, so each hdId keeps the name and type of the first bean seen for it, even
    // across reloads. Only totalScore is refreshed.
    private val detailInfoMap: MutableMap<String, SetupDetailInfo> = LinkedHashMap()//记录详情实体
    companion object DetailFragmentFactory{
        fun newInstance(
            activeId:String?,
            studentId:String?,
            termId:String?,
            courseId:String?,
            format: Int,
            hasChildren:Boolean
        ):ReportChartChildSetupDetailFragment
        {
            // Values travel through the arguments Bundle, which onCreate reads back.
            val fragment=ReportChartChildSetupDetailFragment()
            val args=Bundle()
            args.putString("activeId",activeId)
            args.putString("studentId",studentId)
            args.putString("termId",termId)
            args.putString("courseId",courseId)
            args.putInt("format", format)
            args.putBoolean("hasChildren",hasChildren)
            fragment.arguments=args
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            activeId=getString("activeId")
            studentId=getString("studentId")
            termId=getString("termId")
            courseId=getString("courseId")
            format=getInt("format",1)
            hasChildren=getBoolean("hasChildren",false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_report_chart_child_setup_detail
    }

    override fun initView() {
        recyclerView = findView(R.id.recyclerView)
        recyclerView.isNestedScrollingEnabled=true
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        setupAdapter()
        recyclerView.adapter=adapter
    }
    /**
     * 设置adapter
     */
    private fun setupAdapter() {
        if(format==2)
            adapter = SetupDetailStarAdapter(dataList).apply { setHasChildren(hasChildren) }
        else
            adapter = SetupDetailCustomAdapter(dataList)

    }

    override fun initListener() {

    }
    override fun loadData() {

    }
    override fun initData() {
        requestData()
    }

    private fun requestData() {
        mPresenter.loadDetail(
            activeId, studentId,
            termId, courseId
        )
    }
    override fun processClick(view: View?) {

    }
    /**
     * 外部修改courseId
     */
    fun setCourseId(courseId: String?) {
        // Stores the new course and re-requests at once, so the list follows the activity's
        // picker.
        this.courseId = courseId
        requestData()
    }

    override fun showDetails(list: List<ChartChildSetupDetailBean>?) {
        dataList.clear()
        if(hasChildren){
            groupBeans(list)
        }else{
            // Without grouping, a blank SetupDetailInfo serves as the template, so entries carry
            // only activeType and indexList.
            addDetailInfos(list as MutableList<ChartChildSetupDetailBean>?,SetupDetailInfo())
        }
        adapter.notify(dataList)
    }

    private fun groupBeans(list: List<ChartChildSetupDetailBean>?){
        groupedBeans.clear()
        list?.forEach {
            // Looks up the bucket for this hdId, or starts a new one if none exists yet.
            val beans =groupedBeans[it.hdId]?: ArrayList<ChartChildSetupDetailBean>()
            beans.add(it)
            groupedBeans[it.hdId]=beans
            if(!detailInfoMap.containsKey(it.hdId))
                detailInfoMap[it.hdId]= SetupDetailInfo(it.hdId,it.hdmc,it.hdtp)
        }
        groupedBeans.forEach {
            val info = detailInfoMap[it.key]
            val subBeans = it.value
            if(info!=null){
                // The score is recomputed from the current group every time, so it reflects the
                // latest response only.
                info.totalScore = sumScore(subBeans)
            }
            addDetailInfos(subBeans,info)
        }
    }
    // Sums df over the list; beans scoring 3.0 and 4.5 give 7.5, and a null or empty list gives
    // 0.0.
    private fun sumScore(list: MutableList<ChartChildSetupDetailBean>?): Double {
        var sum=0.0
        list?.apply {
            forEach {
                sum+=it.df
            }
        }
        return sum
    }
    private fun addDetailInfos(
        list: MutableList<ChartChildSetupDetailBean>?,
        info: SetupDetailInfo?
    ) {
        // Adds up to three entries in the fixed order hdxs 1, 2, 4. A group whose beans have hdxs
        // 1 and 4 yields two entries, and beans with any other hdxs are left out.
        filterDetailInfo(list,1,info)?.apply {
            dataList.add(this)
        }
        filterDetailInfo(list,2,info)?.apply {
            dataList.add(this)
        }
        filterDetailInfo(list,4,info)?.apply {
            dataList.add(this)
        }
    }

    private fun filterDetailInfo(
        list: MutableList<ChartChildSetupDetailBean>?,
        hdxs: Int,
        info: SetupDetailInfo?
    ): SetupDetailInfo? {
        var result:SetupDetailInfo?=null
        // With no template info, no entry is made even when matching beans exist.
        if(info!=null){
            val filter = list?.filter { it.hdxs==hdxs }
            if(!filter.isNullOrEmpty()){
                // activeType and indexList are set on the value returned by copy, not on info
                // itself, so one template can serve all three hdxs values.
                result=SerializeUtils.copy(info)
                result.activeType=hdxs
                result.indexList=filter
            }
        }
        return result
    }
}
