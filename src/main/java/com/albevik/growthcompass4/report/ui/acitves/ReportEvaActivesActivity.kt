/*
 * Runs a two-step drill-down in one container, then routes to the stage analysis screen. initData
 * shows the activity list. Its click handler swaps in the tapped activity's child list, and that
 * list's click handler navigates by ARouter path. The navigation carries the child's stages and
 * grades together with the parent's allCourse and userEChildList. The parent ActiveEntity is kept
 * in a field between the two taps.
 */
package com.albevik.growthcompass4.report.ui.acitves

import android.os.Bundle
import android.view.View
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.databinding.ActivityReportEvaActivesBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView

/**
 * 测评情况分析 入口: the activity grid, then an activity's child activities, then the stage analysis
 * of the chosen child activity.
 */
@Route(path = "/report/ReportEvaActivesActivity")
class ReportEvaActivesActivity : BaseActivity<IView, BasePresenter<IView>, ActivityReportEvaActivesBinding>() {
    /**
     * Set by showChildActives. openStageAnalysis reads its allCourse and userEChildList, and a
     * null value here sends both as empty lists.
     */
    private var active: ActiveEntity? = null

    override fun getLayoutId(): Int = R.layout.activity_report_eva_actives

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to the default title when the launcher passes no titleStr extra.
        setTitle(intent.getStringExtra("titleStr") ?: "测评情况分析")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun initData() {
        val activesFragment = EvaluateEvaActivesFragment()
        activesFragment.setItemClickListener { showChildActives(it) }
        fragmentReplace(R.id.rootLayout, activesFragment, false)
    }

    private fun showChildActives(entity: ActiveEntity) {
        active = entity
        // A null evaChildList becomes an empty list. hasCourse is true only when allCourse has at
        // least one entry, so a null or empty allCourse gives false.
        val childFragment = EvaluateEvaChildActivesFragment.newInstance(
            ArrayList(entity.evaChildList ?: emptyList()), !entity.allCourse.isNullOrEmpty(), entity.activeType
        )
        childFragment.setItemClickListener { child, hasCourse, activeType -> openStageAnalysis(child, hasCourse, activeType) }
        fragmentReplace(R.id.rootLayout, childFragment, true)
    }

    private fun openStageAnalysis(child: ActiveChildEntity, hasCourse: Boolean, activeType: Int) {
        // Each list extra is copied into a new ArrayList, and a null source is sent as an empty
        // list. activeId and activeName come from the child.
        ARouter.getInstance().build("/report/EvaluateAnalysisByStageActivity")
            .withParcelableArrayList("stageList", ArrayList(child.actEvaStageList ?: emptyList()))
            .withStringArrayList("courseIds", ArrayList(active?.allCourse ?: emptyList()))
            .withStringArrayList("gradeNums", ArrayList(child.gradeNumber ?: emptyList()))
            .withParcelableArrayList("userEObjectList", ArrayList(active?.userEChildList ?: emptyList()))
            .withString("activeId", child.id)
            .withString("activeName", child.name)
            .withBoolean("hasCourse", hasCourse)
            .withInt("activeType", activeType)
            .navigation(this)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun processClick(v: View) {
    }
}
