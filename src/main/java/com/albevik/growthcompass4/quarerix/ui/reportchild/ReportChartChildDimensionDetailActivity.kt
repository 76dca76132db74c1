/*
 * Lists the activity entries forwarded by the dimension screen, then fills in each entry's name
 * and logo from the presenter's active cache. `handleIntent` copies the "datas" extra into
 * `activeInfos` before `initView` builds the adapter on that same list. `initData` asks the
 * presenter to load, and `showActiveCache` updates the entries in place and refreshes the list.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import androidx.databinding.ViewDataBinding
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.quarerix.adapter.ReportChartChildDimensionDetailAdapter
import com.albevik.growthcompass4.quarerix.bean.ReportChartActiveInfo
import quarerix.ActiveCacheView
import com.albevik.growthcompass4.quarerix.ui.reportchild.presenter.ReportChartChildDimensionDetailPresenter
import com.albevik.growthcompass4.grwothreport.R

@Route(path = "/quarerix/ReportChartChildDimensionDetailActivity")
class ReportChartChildDimensionDetailActivity : BaseActivity<ActiveCacheView, ReportChartChildDimensionDetailPresenter, ViewDataBinding>(), ActiveCacheView {
    private var dimensionName: String? = null
    private var termId: String?=null
    /**
     * The adapter wraps this list, and `showActiveCache` changes its items in place, so the list
     * must not be replaced by a new instance.
     */
    private val activeInfos= mutableListOf<ReportChartActiveInfo>()
    private lateinit var mAdapter: ReportChartChildDimensionDetailAdapter

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            termId= getStringExtra("termId")
            dimensionName = getStringExtra("dimensionName")
            val datas = getParcelableArrayListExtra<ReportChartActiveInfo>("datas")
            // A missing "datas" extra leaves the list empty, so the screen shows no rows.
            datas?.run { activeInfos.addAll(this) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(dimensionName)
        val rvActiveList = findView<RecyclerView>(R.id.recyclerView)
        rvActiveList.layoutManager= LinearLayoutManager(rvActiveList.context)
        mAdapter= ReportChartChildDimensionDetailAdapter(activeInfos)
        rvActiveList.adapter=mAdapter
        rvActiveList.addItemDecoration(DiyDecoration(rvActiveList.context,1,R.color.bg_main))
    }

    override fun initData() {
        // The result comes back through showActiveCache, which fills in names and logos.
        mPresenter.loadActiveCache()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_chart_child_dimension_detail
    }

    override fun processClick(v: View?) {
    }

    override fun showActiveCache(activities: List<ActiveCacheEntity>?) {
        activeInfos.forEach { active->
            val activity=activities?.find { it.codeOrId==active.id }
            activity?.run {
                active.logo=logo
                active.name=name
            }
        }
        // `notify` is called even when `activities` is null, which then simply redraws the
        // unchanged entries.
        mAdapter.notify(activeInfos)
    }
}
