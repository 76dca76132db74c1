/*
 * Reads the report user info from the intent and loads the student's report data for the user's
 * organisation and the info's term. It then draws the summed tendency on the line chart. initData
 * stops quietly when the extra is missing, and an unsuccessful response only shows its message.
 * showTendency folds every TendencyBean into one total and builds four line data sets, each with
 * one point per grade. The back button closes the screen through onBackPressed.
 */
package com.albevik.growthcompass4.quarerix.ui.tendency

import android.os.Bundle
import android.view.View
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.report2.QuareRixRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.grwothreport.R
import com.albevik.growthcompass4.grwothreport.databinding.ActivityGrowthTendencyBinding
import com.albevik.growthcompass4.quarerix.bean.ReportDataEntity
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.quarerix.bean.TendencyBean
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView

/**
 * 成长趋势: the student's report figures (EvaDataList, one TendencyBean an activity) summed over
 * the activities and drawn grade by grade, each beside the grade's average. Opened from the growth
 * report home with its "userInfo".
 */
@Route(path = "/quarerix/GrowthTendencyActivity")
class GrowthTendencyActivity : BaseActivity<IView, BasePresenter<IView>, ActivityGrowthTendencyBinding>() {

    override fun hasBaseLayout() = false

    override fun getLayoutId(): Int = R.layout.activity_growth_tendency

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitle.text = "成长趋势"
    }

    override fun initData() {
        // Without the parcelled info there are no student or term ids to query, so nothing loads
        // and the chart stays empty.
        val info = intent.getParcelableExtra<ReportUserInfo>("userInfo") ?: return
        QuareRixRepository().loadReportData(Commons.getInstance().userBean?.orgId, info.studentId, info.termId)
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<ReportDataEntity>>(this, LoadingHandler()) {
                override fun onNext(bean: BaseBean<ReportDataEntity>) {
                    super.onNext(bean)
                    // A successful response with no target or no list still reaches showTendency,
                    // as an empty list.
                    if (bean.isSuccessful) showTendency(bean.target?.evaDataList.orEmpty()) else bean.showMessage()
                }
            })
    }

    private fun showTendency(list: List<TendencyBean>) {
        // The count label is set before the empty check, so an empty report still reads 0
        // activities.
        mBinding.tvActive.text = "全部活动（${list.size}个）"
        if (list.isEmpty()) return
        // sum is applied to a fresh TendencyBean once for each item, so total ends up holding the
        // combined figures of all activities.
        val total = TendencyBean().apply { list.forEach { sum(it) } }
        val grades = listOf(
            "一年级" to listOf(total.YNJS, total.YNJSAvg, total.YNJX, total.YNJXAvg),
            "二年级" to listOf(total.ENJS, total.ENJSAvg, total.ENJX, total.ENJXAvg),
            "三年级" to listOf(total.SNJS, total.SNJSAvg, total.SNJX, total.SNJXAvg),
            "四年级" to listOf(total.FNJS, total.FNJSAvg, total.FNJX, total.FNJXAvg),
            "五年级" to listOf(total.WNJS, total.WNJSAvg, total.WNJX, total.WNJXAvg),
            "六年级" to listOf(total.LNJS, total.LNJSAvg, total.LNJX, total.LNJXAvg),
            "七年级" to listOf(total.QNJS, total.QNJSAvg, total.QNJX, total.QNJXAvg),
            "八年级" to listOf(total.BNJS, total.BNJSAvg, total.BNJX, total.BNJXAvg),
            "九年级" to listOf(total.JNJS, total.JNJSAvg, total.JNJX, total.JNJXAvg)
        )
        // Index i takes the same slot from every grade's four-value list: 0 gives the JS line, 1
        // its average, 2 JX and 3 its average. Each Entry's x is the grade's position, from 0 for
        // 一年级 to 8 for 九年级, and carries the grade name as its data.
        val sets = listOf("JS", "JS平均", "JX", "JX平均").mapIndexed { i, label ->
            LineDataSet(grades.mapIndexed { x, (grade, values) -> Entry(x.toFloat(), values[i].toFloat(), grade) }, label)
        }
        mBinding.lineChart.data = LineData(*sets.toTypedArray())
        mBinding.lineChart.invalidate()
    }

    override fun initListener() {
        setOnClick(mBinding.ivBack)
    }

    override fun processClick(v: View) {
        if (v == mBinding.ivBack) onBackPressed()
    }
}
