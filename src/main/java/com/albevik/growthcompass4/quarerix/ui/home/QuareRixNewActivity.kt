/*
 * Builds the growth report home from two independent requests started in initData: the student's
 * report data for the term and the student's plan list. The student comes from the userInfo extra
 * or, without it, from the signed-in user's student id and current term. A missing student name is
 * fetched asynchronously and shown on the UI thread. A report fills the tree level, the feature
 * grid, the dimension and study tiles and an optional sport/reading card, and a non-empty plan
 * list adds a plan card. These are appended to llContainer in whichever order the responses
 * arrive. Each tile and the plan card opens a detail screen carrying the same userInfo.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.common.AvatarLoader
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.report2.QuareRixRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.grwothreport.R
import com.albevik.growthcompass4.grwothreport.databinding.ActivityQuareRixNewBinding
import com.albevik.growthcompass4.grwothreport.databinding.ItemQuareRixCountBinding
import com.albevik.growthcompass4.quarerix.adapter.FeatureSystemAdapter
import com.albevik.growthcompass4.quarerix.bean.PlanBean
import com.albevik.growthcompass4.quarerix.bean.PlanInfo
import com.albevik.growthcompass4.quarerix.bean.QuareRixActiveInfo
import com.albevik.growthcompass4.quarerix.bean.ReportChartActiveInfo
import com.albevik.growthcompass4.quarerix.bean.ReportChartChildInfo
import com.albevik.growthcompass4.quarerix.bean.ReportChartInfo
import com.albevik.growthcompass4.quarerix.bean.ReportDataEntity
import com.albevik.growthcompass4.quarerix.bean.ReportLinkedDataEntity
import com.albevik.growthcompass4.quarerix.bean.SportAndReadInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.google.gson.Gson
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import report.ReportPlanModel

/**
 * 成长报告 home: the student's header, growth tree, the growth systems of the term, the plan
 * pie, the dimension and study tiles and the sport/reading card, from the report and the plans
 * the server holds. Opened with "userInfo"; without it (the
 * parent's menu) it shows the signed-in parent's child.
 */
@Route(path = "/quarerix/GrwothReportActivity")
class QuareRixNewActivity : BaseActivity<IView, BasePresenter<IView>, ActivityQuareRixNewBinding>() {
    /**
     * Set in initData and passed unchanged to every screen opened from here.
     */
    private var userInfo: ReportUserInfo? = null
    /**
     * Created empty in initView and handed the report's systems in showReport.
     */
    private lateinit var featureAdapter: FeatureSystemAdapter

    override fun hasBaseLayout() = false

    override fun getLayoutId(): Int = R.layout.activity_growth_report_new

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitle.text = "成长报告"
        featureAdapter = FeatureSystemAdapter(mutableListOf())
        // Four columns, so eight systems fill two rows.
        mBinding.rvFeature.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvFeature.adapter = featureAdapter
    }

    override fun initData() {
        val commons = Commons.getInstance()
        // Without the extra, only studentId and termId are set; name, photo and class stay null,
        // which sends control into the lookup branch below.
        userInfo = intent.getParcelableExtra("userInfo") ?: ReportUserInfo().apply {
            studentId = commons.userBean?.infoStudentId
            termId = commons.getTermEntity()?.id
        }
        // Cannot be null here, because the elvis above always assigns an object.
        val info = userInfo!!
        // The term label uses the termId carried in userInfo rather than always the current term.
        mBinding.tvTerm.text = commons.getTermEntity(info.termId)?.name
        // A null studentName marks info that came without student details; the lookup callback
        // fills them in and then draws the header.
        if (info.studentName == null) {
            commons.getStudentFromId(info.studentId) { student ->
                runOnUiThread {
                    info.studentName = student.name
                    info.studentPhoto = student.photo
                    info.classId = student.classId
                    info.clazzName = commons.getOrgEntityById(student.classId)?.name
                    showStudent(info)
                }
            }
        } else {
            showStudent(info)
        }
        // Both requests use the signed-in user's organization id as the school, whichever student
        // is shown.
        val schoolId = commons.userBean?.orgId
        QuareRixRepository().loadReportData(schoolId, info.studentId, info.termId)
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<ReportDataEntity>>(this, LoadingHandler()) {
                override fun onNext(bean: BaseBean<ReportDataEntity>) {
                    super.onNext(bean)
                    // A successful response with a null target still reaches showReport, which
                    // then shows the empty state. A failed response calls showMessage and draws
                    // nothing.
                    if (bean.isSuccessful) showReport(bean.target) else bean.showMessage()
                }
            })
        // The trailing 0 is the same argument ReportPlanActivity passes, so both screens request
        // the same plan list.
        ReportPlanModel().loadReportPlan(schoolId, info.termId, info.studentId, 0)
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<PlanBean>>>(this, LoadingHandler()) {
                override fun onNext(bean: BaseBean<List<PlanBean>>) {
                    super.onNext(bean)
                    // An empty or failed plan result adds no plan card at all, rather than an
                    // empty pie.
                    if (bean.isSuccessful && !bean.target.isNullOrEmpty()) showPlans(bean.target!!)
                }
            })
    }

    /**
     * Called from both branches above, so the header is drawn only once the student details are
     * known.
     */
    private fun showStudent(info: ReportUserInfo) {
        mBinding.tvName.text = info.studentName
        mBinding.tvClass.text = info.clazzName
        AvatarLoader.loadAvatar(this, info.studentPhoto, mBinding.ivHead)
    }

    /** No report for the term: the empty view with the reason instead of the tree and systems. */
    private fun showReport(report: ReportDataEntity?) {
        // orEmpty turns a missing report, or a report without systems, into an empty list for the
        // grid.
        val systems = report?.txWeekScore.orEmpty()
        mBinding.llEmptyView.visibility = if (report == null) View.VISIBLE else View.GONE
        // Null clears the message text when a report is present.
        mBinding.tvMessage.text = if (report == null) "暂无成长报告" else null
        mBinding.tvTreeLevel.text = report?.treeName
        featureAdapter.notify(systems)
        // Tiles are added only for a real report. The sport/reading step still runs with an empty
        // list, and with an empty list it returns early.
        if (report != null) showChildTiles(report)
        showSportAndRead(report?.linkedActives.orEmpty())
    }

    /** The term's minutes of sport (association type 5) and reading (6), summed over the linked actives. */
    private fun showSportAndRead(actives: List<ReportLinkedDataEntity>) {
        // For one association type, returns null when no linked active has that type. Otherwise it
        // returns the summed minutes with the first such active's remark. For example, sport
        // actives of 30 and 45 minutes give 75.
        fun minutes(type: Int) = actives.filter { it.associationType == type }.takeIf { it.isNotEmpty() }?.let { typed ->
            SportAndReadInfo().apply { times = typed.sumOf { it.times }; remark = typed.first().remark }
        }
        val sport = minutes(5)
        val read = minutes(6)
        // With neither kind present, no container or fragment is added, so no card appears.
        if (sport == null && read == null) return
        // A generated id gives the fragment transaction its own container inside llContainer, so
        // this card and the plan card can coexist.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        mBinding.llContainer.addView(container)
        // commitAllowingStateLoss lets a response that arrives after the state is saved still
        // commit, though the fragment may then be lost if the activity is restored.
        supportFragmentManager.beginTransaction().add(container.id, SportAndReadFragment().apply {
            arguments = Bundle().apply {
                // One of sport or read may be null; the fragment receives whichever kinds exist.
                putParcelable("sportInfo", sport)
                putParcelable("readInfo", read)
                putParcelable("userInfo", userInfo)
                // The list carries every linked active, including types other than 5 and 6, each
                // reduced to its name and association type.
                putParcelableArrayList("list", actives.mapTo(ArrayList()) { QuareRixActiveInfo().apply { name = it.name; associationType = it.associationType } })
            }
        }).commitAllowingStateLoss()
    }

    /**
     * The report's dimensions (ZHSY, each with the actives scored in it) and its study courses
     * (XYCZ) as tiles that open the dimension and the special (study) screens.
     */
    private fun showChildTiles(report: ReportDataEntity) {
        val dimensions = report.chartEntity.orEmpty()
        // The tile shows the number of dimensions. The chart itself is built only when the tile is
        // tapped, from the report captured here.
        if (dimensions.isNotEmpty()) addTile("基础维度", dimensions.size) {
            val chart = ReportChartInfo().apply {
                // Each dimension becomes a child with its name in both label fields and its value
                // as grade. Each scored active keeps only its id (from getZHDId) and its score, so
                // logo and name stay null.
                sData = dimensions.mapTo(mutableListOf()) { dimension ->
                    ReportChartChildInfo(dimension.name, dimension.name, dimension.value,
                        dimension.activeDataBeans.orEmpty().mapTo(ArrayList()) { active ->
                            ReportChartActiveInfo().apply { id = active.getZHDId(); score = active.score }
                        })
                }
            }
            // childMode 1 is the value ReportChartChildDimensionFragment draws as a radar.
            ARouter.getInstance().build("/quarerix/ReportChartChildDimensionActivity")
                .withParcelable("userInfo", userInfo).withString("dimensionName", "基础维度")
                .withInt("childMode", 1).withParcelable("chartInfo", chart).navigation(this)
        }
        val courses = report.courseDatas.orEmpty()
        // Courses travel as a JSON string serialized by Gson from the report's course objects, not
        // as a Parcelable.
        if (courses.isNotEmpty()) addTile("学业成长", courses.size) {
            ARouter.getInstance().build("/quarerix/ReportChartChildSpecialActivity")
                .withParcelable("userInfo", userInfo).withString("dimensionName", "学业成长")
                .withString("specialJson", Gson().toJson(courses)).navigation(this)
        }
    }

    /**
     * Inflates one count card directly into llContainer (attachToParent is true) and wires the
     * whole card to the given action.
     */
    private fun addTile(name: String, count: Int, open: () -> Unit) {
        DataBindingUtil.inflate<ItemQuareRixCountBinding>(layoutInflater, R.layout.item_growth_report_count, mBinding.llContainer, true).apply {
            tvName.text = name
            tvCount.text = count.toString()
            card.setOnClickListener { open() }
        }
    }

    /** The plan pie: finished (on time or late) and not finished, summed over the term's plans. */
    private fun showPlans(plans: List<PlanBean>) {
        val planInfo = PlanInfo().apply {
            // Late completions count as finished in the pie. For example, totals of 3 on time, 1
            // late and 2 not finished give 4 against 2.
            finishCount = plans.sumOf { it.finished + it.lagFinished }.toFloat()
            unFinishCount = plans.sumOf { it.notFinish }.toFloat()
            // The remark lists the three sums separately. processingCount is not set here and
            // stays 0.
            remark = "共${plans.size}个计划，按时完成${plans.sumOf { it.finished }}次，延时完成${plans.sumOf { it.lagFinished }}次，未完成${plans.sumOf { it.notFinish }}次"
        }
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        mBinding.llContainer.addView(container)
        supportFragmentManager.beginTransaction().add(container.id, PlanFragment().apply {
            arguments = Bundle().apply {
                putParcelable("planInfo", planInfo)
                putParcelable("userInfo", userInfo)
            }
        }).commitAllowingStateLoss()
        // The plan card's container is registered for clicks. The final else in processClick sends
        // any unmatched view, this one included, to the plan list.
        setOnClick(container)
    }

    override fun initListener() {
        setOnClick(mBinding.ivBack)
        setOnClick(mBinding.ivGrwothTendency)
        setOnClick(mBinding.tvGrwothTendency)
    }

    /**
     * Any view other than the back button and the two tendency views is treated as the plan card.
     */
    override fun processClick(v: View) {
        if (v == mBinding.ivBack) onBackPressed()
        else if (v == mBinding.ivGrwothTendency || v == mBinding.tvGrwothTendency)
            ARouter.getInstance().build("/quarerix/GrowthTendencyActivity").withParcelable("userInfo", userInfo).navigation(this)
        else ARouter.getInstance().build("/quarerix/ReportPlanActivity").withParcelable("userInfo", userInfo).navigation(this)
    }
}
