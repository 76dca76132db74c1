/*
 * Starts either from the activeId extra or from the organisation's activity caches, whose enabled
 * entries fill the horizontal type strip, with the first of them loaded. Each load records its id
 * in chosenId and asks mPresenter for the activity. showActive accepts only an answer for that id,
 * stores it in active and lists its open children, then asks historyPresenter for the ended ones,
 * which arrive in showHistoryActives. Tapping a type reloads. Tapping an open child goes through
 * chooseStage, which may show StageFragment in stageContainer, and ends in openMembers, which
 * routes on the stored active.
 */
package com.albevik.growthcompass4.evaluate.ui.active

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluate.presenter.ActivePresenter
import app.evaluate.presenter.HistoryActivePresenter
import app.evaluate.view.ActiveView
import app.evaluate.view.HistoryActiveView
import app.evaluation.CommonModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.ActiveAdapter
import com.albevik.growthcompass4.evaluate.adapter.ActiveTypeAdapter
import com.albevik.growthcompass4.evaluate.bean.ActiveTypeInfo
import com.albevik.growthcompass4.evaluate.ui.stage.StageFragment
import com.zenlavex.lib.utils.ToastUtils

/**
 * 活动评价: the school's evaluation activities (its enabled activity modules, ActiveTypeAdapter)
 * and, for the one chosen (the extra activeId, else the first), its child activities open now
 * (ActivePresenter) and those ended (HistoryActivePresenter). After the choice of its stage
 * (StageFragment, the current one chosen) when more than one has started, a child opens its
 * members to score on indexes, or, for a questionnaire activity (evalutionFormat 3), its questions.
 */
@Route(path = "/evaluate/ActiveActivity")
class ActiveActivity : BaseActivity<ActiveView, ActivePresenter, ViewDataBinding>(), ActiveView, HistoryActiveView {
    /**
     * A second presenter beside mPresenter, attached to this view in initView and detached in
     * onDestroy; it serves showHistoryActives.
     */
    private val historyPresenter = HistoryActivePresenter()
    private val types = ActiveTypeAdapter(mutableListOf())
    /**
     * Open children of the chosen activity; taps here lead to chooseStage.
     */
    private val actives = ActiveAdapter(mutableListOf(), null)
    /**
     * Ended children from historyPresenter; no click listener is set on this list.
     */
    private val history = ActiveAdapter(mutableListOf(), null)
    /**
     * The last accepted answer, which may carry a null id. openMembers reads its format, id,
     * evaluated object and activity type.
     */
    private var active: ActiveEntity? = null
    /** The activity last chosen: an answer for one chosen before it is dropped. */
    private var chosenId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_active

    override fun initView(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("title") ?: "活动评价"
        historyPresenter.attachView(this)
        // The open and ended lists get the same vertical layout manager and their own adapter.
        listOf(R.id.activeRecycler to actives, R.id.historyRecycler to history).forEach { (id, adapter) ->
            findViewById<RecyclerView>(id)!!.apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        }
        findViewById<RecyclerView>(R.id.typeRecycler)!!.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = types
        }
    }

    override fun initData() {
        val user = Commons.getInstance().getUserBean()
        val activeId = intent.getStringExtra("activeId")
        // With an activeId extra the cache request is skipped, so the type strip stays empty and
        // only that activity loads.
        if (activeId != null) return load(activeId)
        CommonModel().loadActiveCaches(user?.orgId).`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<ActiveCacheEntity>>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<List<ActiveCacheEntity>>) {
                    // Disabled modules are dropped before display, and every remaining type gets
                    // the same drawable. For example, three caches with the second disabled give
                    // two types, and the first is loaded.
                    val modules = t.target.orEmpty().filter { it.isEnable }.map { module ->
                        ActiveTypeInfo().apply { id = module.id; name = module.name; logo = R.drawable.img_tolerate_img }
                    }
                    types.notify(modules.toMutableList())
                    if (modules.isEmpty()) ToastUtils.showShort("暂无评价活动") else load(modules[0].id!!)
                }
            })
    }

    private fun load(activeId: String) {
        // The id is recorded before the request, so any answer still in flight for an earlier
        // choice is dropped by showActive.
        chosenId = activeId
        val user = Commons.getInstance().getUserBean()
        val term = Commons.getInstance().getTermEntity()
        mPresenter.getActive(activeId, term?.id, user?.userId, user?.userType, term?.beginTime, term?.endTime, 0, false)
    }

    override fun showActive(active: ActiveEntity) {
        // An answer for a stale choice is ignored. After tapping A and then B, an answer for A
        // arriving late has id A, which is not chosenId B. An answer with a null id passes this
        // check.
        if (active.id != null && active.id != chosenId) return
        // The answer is stored before the null-id check, so a failed load still replaces the
        // previous active.
        this.active = active
        if (active.id == null) return ToastUtils.showShort("活动加载失败")
        title = active.name
        // Open: a child with no stages, or with a stage current or still to come; the ended ones are the history.
        actives.notify(active.evaChildList.orEmpty().filter { child ->
            child.actEvaStageList.isNullOrEmpty() || child.actEvaStageList.any { it.isCurrentStage || !it.isStartStage }
        }.toMutableList())
        val user = Commons.getInstance().getUserBean()
        val term = Commons.getInstance().getTermEntity()
        // History is requested only for an accepted answer, using that answer's id, evaluated
        // object and mode along with the term and user.
        historyPresenter.loadHistory(active.id, 0, active.evaluatedObject, active.activeMode, term?.id,
            user?.userId, user?.userType, term?.beginTime, term?.endTime)
    }

    override fun showHistoryActives(list: List<ActiveChildEntity>?) {
        // A null list clears the ended children.
        history.notify(list ?: mutableListOf())
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
        // A type with a null id does nothing when tapped.
        types.setOnItemClickListener { _, position -> types.getItem(position).id?.let { load(it) } }
        actives.setOnItemClickListener { _, position -> chooseStage(actives.getItem(position)) }
    }

    private fun chooseStage(child: ActiveChildEntity) {
        // Only started stages count. If fewer than two have started, the child opens at once with
        // the one started stage's id, or a null stage when none has.
        val started = child.actEvaStageList.orEmpty().filter { it.isStartStage }
        if (started.size < 2) return openMembers(child, started.firstOrNull()?.id)
        // The picker is given the child's full stage list, not only the started stages counted
        // above.
        val fragment = StageFragment.newInstance(child.name, child.id, 1, ArrayList(child.actEvaStageList), false)
        // Of the callback's arguments only the stage id is used. The picker is removed and its
        // container hidden before openMembers navigates.
        fragment.setListener { _, _, _, _, stageId, _ ->
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            findViewById<View>(R.id.stageContainer)!!.visibility = View.GONE
            openMembers(child, stageId)
        }
        // The container is made visible before the picker is placed in it, and replace drops any
        // picker already there.
        findViewById<View>(R.id.stageContainer)!!.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().replace(R.id.stageContainer, fragment).commitAllowingStateLoss()
    }

    /** The members of the chosen child activity, to be evaluated on its indexes in the stage (or its questionnaire). */
    private fun openMembers(child: ActiveChildEntity, stageId: String?) {
        // Only evalutionFormat QUESTIONNAIRE goes to the questionnaire screen; a null active
        // therefore goes to the member screen.
        val path = if (active?.evalutionFormat == QUESTIONNAIRE) "/evaluate/TeacherEvalutionActivity" else "/evaluate/EvaluateMemberActivity"
        // Both routes get the same extras. eobjType and activeType default to 1 when the active or
        // its field is missing.
        ARouter.getInstance().build(path)
            .withString("activeId", active?.id)
            .withString("evationId", child.id)
            .withString("stageId", stageId)
            .withString("title", child.name)
            .withInt("eobjType", active?.evaluatedObject ?: 1)
            .withInt("activeType", active?.activeType ?: 1)
            .navigation(this)
    }

    override fun onDestroy() {
        // The history presenter is detached before the base teardown, mirroring its attach in
        // initView.
        historyPresenter.detachView()
        super.onDestroy()
    }

    override fun processClick(v: View) {
    }

    private companion object {
        /**
         * Compared with the active's evalutionFormat to choose the route in openMembers.
         */
        const val QUESTIONNAIRE = 3
    }
}
