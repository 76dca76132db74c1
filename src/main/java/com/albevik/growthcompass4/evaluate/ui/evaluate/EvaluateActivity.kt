/*
 * handleIntent copies the extras into evaluateInfo, the request that is later submitted. initData
 * takes the activity from ActiveManager or loads and caches it, then fetches the evaluation's
 * indexes. showIndexes groups the indexes and either hands them to VerticalEvalutionFragment with
 * evaluateInfo or, for the star format, inflates a star list and adds the commit menu. Both paths
 * submit through onIndexSelect, which sends evaluateInfo, plays the animation and then finishes
 * with RESULT_OK. Attachment results reach the fragment through onActivityResult.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import app.common.ActiveManager
import app.evaluation.CommonModel
import app.evaluation.EvaluationIndexModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.entity.request.EvalutionIndex
import com.albevik.base.widget.EvaluationAnimalDialog
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.StarsEvalutionAdapter
import io.reactivex.Observable
import listener.IndexSelectListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 评价：the host of the index-evaluation fragment. Loads the activity (cached under its id for the
 * fragment) and the indexes of the evaluation, shows them in VerticalEvalutionFragment (or, for a
 * star activity, evalutionFormat 2, as star ratings: StarsEvalutionAdapter), and
 * submits what the teacher checked or rated; a saved evaluation ends with the praise (or mend) animation.
 * Extras: activeId, evationId, termId, collegePeopleId, peopleName, pjr, redundancy, classId,
 * gradeId, stageId, hdxx, isGroupEvaluate.
 */
@Route(path = "/evaluate/EvaluateActivity")
class EvaluateActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>(), IndexSelectListener {
    private var activeId: String? = null
    private var termId: String? = null
    private var isGroupEvaluate = false
    /**
     * Filled from the extras in handleIntent and shared with the fragment, which submits it back
     * through onIndexSelect.
     */
    private val evaluateInfo = EvaluateInfo()
    /** The star form's indexes, when the activity is rated in stars. */
    private var stars: StarsEvalutionAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_evaluate

    override fun handleIntent(intent: Intent?) {
        intent ?: return
        val user = Commons.getInstance().getUserBean()
        activeId = intent.getStringExtra("activeId")
        // Without a termId extra, the stored current term id is used.
        termId = intent.getStringExtra("termId") ?: Commons.getInstance().termId
        isGroupEvaluate = intent.getBooleanExtra("isGroupEvaluate", false)
        // evationId falls back to activeId when no evationId extra is given; the index fetch in
        // initData uses this value.
        evaluateInfo.setEvationId(intent.getStringExtra("evationId") ?: activeId)
        // The evaluator defaults to the signed-in user.
        evaluateInfo.setPJR(intent.getStringExtra("pjr") ?: user?.userId)
        evaluateInfo.setRedundancy(intent.getStringExtra("redundancy"))
        evaluateInfo.setClassId(intent.getStringExtra("classId"))
        evaluateInfo.setGradeId(intent.getStringExtra("gradeId"))
        evaluateInfo.setStageId(intent.getStringExtra("stageId"))
        // hdxx defaults to 1 when the extra is absent.
        evaluateInfo.setHDXX(intent.getIntExtra("hdxx", 1))
        val peopleId = intent.getStringExtra("collegePeopleId")
        // Without a collegePeopleId the list is left unset here. onIndexSelect refuses to submit
        // while it is null or empty.
        if (peopleId != null) {
            evaluateInfo.setCollegePeopleList(mutableListOf(CollegePeople(peopleId, intent.getStringExtra("peopleName"))))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("peopleName") ?: "评价"
    }

    override fun initData() {
        val user = Commons.getInstance().getUserBean()
        val cached = ActiveManager.getInstance().getActiveEntity(activeId)
        // A cached activity avoids the request. A loaded one is cached under activeId, which is
        // where showIndexes reads it back. The user type defaults to 1.
        val active = if (cached != null) Observable.just(cached) else CommonModel().loadActive(
            user?.userId, user?.userType ?: 1, user?.classId, activeId, termId,
            null, null, user?.orgId, user?.schoolCode
        ).map { ActiveManager.getInstance().cacheActive(activeId, it); it }
        // The indexes are fetched only after the activity is available, by evationId and
        // organisation, whatever the activity holds.
        active.flatMap { EvaluationIndexModel().fetchSchoolEvaIndexes(evaluateInfo.evationId, user?.orgId) }
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<List<EvalutionIndexInfo>>(this, LoadingHandler()) {
                override fun onNext(t: List<EvalutionIndexInfo>) {
                    showIndexes(t)
                }
            })
    }

    /** Second-level indexes become groups, each with its enabled children; the fragment scores the children. */
    private fun showIndexes(list: List<EvalutionIndexInfo>) {
        val groups = ArrayList<EvalutionIndexInfo>()
        // A group is any index with an empty parentId or a parent missing from the list. With A
        // (no parent), B and C under A (C with isEnable 0), and D under an absent X, only A
        // becomes a group, holding B. D has no children and is dropped.
        list.filter { TextUtils.isEmpty(it.parentId) || list.none { p -> p.id == it.parentId } }.forEach { group ->
            val children = list.filter { it.parentId == group.id && it.isEnable != 0 }
            if (children.isNotEmpty()) {
                // The children are stored on the index object itself, which is then passed on.
                group.childList = children
                groups.add(group)
            }
        }
        if (groups.isEmpty()) {
            ToastUtils.showShort("该评价没有指标")
            return
        }
        // The activity is read back from the cache. If it is not there, the format check fails and
        // the fragment path is taken.
        val active = ActiveManager.getInstance().getActiveEntity(activeId)
        // The star form gets every group's children as one flat list, plus whether a remark field
        // is shown.
        if (active?.evalutionFormat == STARS) return showStars(groups.flatMap { it.childList }, active.isShowRemark)
        val fragment = VerticalEvalutionFragment.newInstance(groups, activeId, isGroupEvaluate, evaluateInfo)
        fragment.setOnIndexSelectListener(this)
        supportFragmentManager.beginTransaction().replace(R.id.evaluateContainer, fragment).commitAllowingStateLoss()
    }

    private fun showStars(indexes: List<EvalutionIndexInfo>, showRemark: Boolean) {
        // Attaching into the container makes inflate return the container, so the lookup below
        // searches inside it.
        val root = layoutInflater.inflate(R.layout.fragment_stars_evalution, findViewById<FrameLayout>(R.id.evaluateContainer), true)
        stars = StarsEvalutionAdapter(indexes.toMutableList()).apply { setShowRemark(showRemark) }
        root.findViewById<RecyclerView>(R.id.indexRecycler)!!.apply { layoutManager = LinearLayoutManager(context); adapter = stars }
        // The menu is rebuilt now that stars is set, so the commit item appears.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The commit item exists only in the star form; the fragment path has no menu item of its
        // own here.
        if (stars != null) menuInflater.inflate(R.menu.menu_commit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /** Star form: each rated index is submitted with the stars given as its score. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item, or any item without the star form, goes to the base handling. Only
        // indexes rated above zero are kept: ratings 3, 0 and 5 submit two indexes, scored 3 and
        // 5.
        val rated = stars?.takeIf { item.itemId == R.id.menu_commit }?.datas?.filter { it.inputScore > 0 }
            ?: return super.onOptionsItemSelected(item)
        if (rated.isEmpty()) {
            ToastUtils.showShort("请至少评价一项!")
            return true
        }
        evaluateInfo.setEalvtionindexList(rated.map {
            EvalutionIndex().apply {
                setPIndexId(it.parentId); setId(it.id); setObjectId(it.objectId); setIndexType(it.indexClassify)
                // MarkType takes the index's indexType, while setIndexType takes its
                // indexClassify.
                setIndexName(it.name); setIndexPicture(it.picture); MarkType = it.indexType; Score = it.inputScore
            }
        })
        // The time sent is today's date only, as yyyy-MM-dd.
        evaluateInfo.setEvalutionTime(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date()))
        // The star submission goes through the same path as the fragment's callback.
        onIndexSelect(evaluateInfo, -999)
        return true
    }

    override fun onIndexSelect(info: EvaluateInfo?, position: Int) {
        info ?: return
        // Nothing is sent without a person to evaluate.
        if (info.collegePeopleList.isNullOrEmpty()) {
            ToastUtils.showShort("请选择评价对象")
            return
        }
        // On a failed response the server's message is shown and the screen stays open.
        EvaluationIndexModel().submitEvaluation(info)
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<Int>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<Int>) {
                    if (!t.isSuccessful) {
                        t.showMessage()
                        return
                    }
                    // A net deduction shows the mend animation, anything else praise.
                    val total = info.ealvtionindexList?.sumOf { it.Score } ?: 0.0
                    // Scores 3 and -5 total -2, giving 1; a total of 0, or no index list at all,
                    // gives 2.
                    EvaluationAnimalDialog(this@EvaluateActivity, true).showEvaluation(if (total < 0) 1 else 2) {
                        // RESULT_OK is set and the screen closes only once the animation's
                        // callback runs.
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            })
    }

    /** The attachment screen is opened for the fragment through this activity: its result goes back to the fragment. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to whatever fragment sits in the container. In the star form none
        // is there, so nothing is forwarded.
        supportFragmentManager.findFragmentById(R.id.evaluateContainer)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    override fun processClick(v: View) {
    }

    private companion object {
        /**
         * The evalutionFormat value that selects the star form in showIndexes.
         */
        const val STARS = 2
    }
}
