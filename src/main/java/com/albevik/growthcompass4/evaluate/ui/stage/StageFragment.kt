/*
 * Lists an activity's start stages and hands the selected one to a caller-supplied callback when
 * an options item is tapped. newInstance packs the name, id, level, report flag and stage list
 * into arguments; onCreate reads them back, sorts the stages with StageKssjComparator and keeps
 * only those with isStartStage. initView builds StageAdapter over that same stages list and asks
 * it to preselect the current stage. Without a listener set through setListener, a confirmed
 * selection is passed to no one.
 */
package com.albevik.growthcompass4.evaluate.ui.stage

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.evaluate.ActiveStageEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.StageAdapter

class StageFragment : BaseFragment<IView, BasePresenter<IView>, ViewDataBinding>() {

    private var evaluateName:String? = null
    private var evaluateId:String? = null
    private var level: Int = 1
    private var isReport: Boolean = false
    /**
     * Callback arguments in order: the stage, evaluateName, evaluateId, level, the stage's id and
     * its getJSSJ() value.
     */
    private var  listener: ((ActiveStageEntity, String?, String?, Int, String?, String?) -> Unit)? = null
    fun setListener(listener: ((ActiveStageEntity, String?, String?, Int, String?, String?) -> Unit)?) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.fragment_stage

    var stageAdapter:StageAdapter?= null
    var recyclerView:RecyclerView?= null

    override fun initView() {
        recyclerView = findView<RecyclerView>(R.id.stageRecycler)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(getMActivity())
            addItemDecoration(DiyDecoration(getMActivity(), 1, R.color.lineColor))
            // The adapter shares the stages list that onCreate fills.
            stageAdapter = StageAdapter(stages,isReport)
            adapter = stageAdapter
        }
        stageAdapter?.selectCurrentStage()
    }

    override fun initData() {

    }

    override fun loadData() {

    }

    override fun initListener() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            evaluateName = getString("evaluateName")
            evaluateId = getString("evaluateId")
            // With arguments present but no "level" key, getInt yields 0 rather than the field's
            // default of 1.
            level = getInt("level")
            isReport = getBoolean("isReport")
            val stageList = getParcelableArrayList<ActiveStageEntity>("stages")
            stageList?.let {
                // Sorting comes before filtering, so the kept start stages stay in getKSSJ order;
                // lists of zero or one entry skip the sort.
                if (it.size > 1)
                    it.sortWith(StageKssjComparator())
                for (stage in it) {
                    // Stages whose isStartStage is false are dropped and never reach the adapter.
                    if (stage.isStartStage) stages.add(stage)
                }
            }
        }
        // Android calls onCreateOptionsMenu, which adds the menu_sure items, only after this is
        // set.
        setHasOptionsMenu(true)
    }

    private var stages :MutableList<ActiveStageEntity> = mutableListOf()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_sure, menu)
    }

    /**
     * Every options item reaches this code whatever its id; with no selected stage a toast asks
     * the user to choose one.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val stage = stageAdapter?.getSelectedStage()
        stage?.let {
            if (listener != null)
            listener?.invoke(it, evaluateName, evaluateId, level, stage.id, stage.getJSSJ())
        } ?: ToastUtils.showShort("请选择活动阶段!")

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun processClick(v: View) {
    }

    companion object {

        @JvmStatic
        fun newInstance(evaluateName: String?, evaluateId: String?, level: Int, stages:
        List<ActiveStageEntity>?, isReport:Boolean) =
                StageFragment().apply {
                    arguments = Bundle().apply {
                        putString("evaluateName", evaluateName)
                        putString("evaluateId", evaluateId)
                        putInt("level", level)
                        putBoolean("isReport",isReport)
                        // Callers must pass an ArrayList or null, since the cast throws
                        // ClassCastException for other List types.
                        putParcelableArrayList("stages", stages as ArrayList<ActiveStageEntity>?)
                    }
                }
    }
}
