/*
 * Lists the student's plans of the term. initView binds the adapter to a list owned by the
 * activity. initData then requests the plans using the signed-in user's organization id and the
 * term and student from the userInfo extra. A successful response hands the items to the adapter,
 * or an empty list when the target is null; a failure calls showMessage. The back action is wired
 * on the toolbar, so processClick has nothing to handle.
 */
package com.albevik.growthcompass4.quarerix.ui.plan

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.grwothreport.R
import com.albevik.growthcompass4.quarerix.adapter.ReportPlanAdapter
import com.albevik.growthcompass4.quarerix.bean.PlanBean
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import report.ReportPlanModel

/**
 * 成长报告 成长计划: the student's plans of the term with their on-time, late and unfinished shares.
 */
class ReportPlanActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    /**
     * The adapter is built over this list.
     */
    private val plans = mutableListOf<PlanBean>()
    private lateinit var adapter: ReportPlanAdapter

    override fun getLayoutId(): Int = R.layout.activity_report_plan

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("成长计划")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        adapter = ReportPlanAdapter(plans)
        findView<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ReportPlanActivity.adapter
        }
    }

    override fun initData() {
        // Without the extra, both ids are passed as null and the request is still sent.
        val userInfo = intent.getParcelableExtra<ReportUserInfo>("userInfo")
        ReportPlanModel().loadReportPlan(Commons.getInstance().userBean?.orgId, userInfo?.termId, userInfo?.studentId, 0)
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<PlanBean>>>(this, LoadingHandler()) {
                override fun onNext(bean: BaseBean<List<PlanBean>>) {
                    super.onNext(bean)
                    // The same trailing 0 as on the growth report home, so both screens ask for
                    // the same plans.
                    if (bean.isSuccessful) adapter.notify(bean.target.orEmpty()) else bean.showMessage()
                }
            })
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun processClick(v: View) {
    }
}
