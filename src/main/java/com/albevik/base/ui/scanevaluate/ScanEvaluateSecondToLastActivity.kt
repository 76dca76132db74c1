/*
 * Shows the indicators that can be scored for a scanned code in a four-column grid and saves one
 * score when an indicator is tapped. The comma-separated "value" extra is read in handleIntent,
 * split in initData to ask the presenter for indicators, and split again on each tap to take its
 * first part for the save. The presenter answers through onIndexesLoaded, which refills the shared
 * indexList and sets the empty text. It also answers through onSaveResult, which either closes the
 * screen behind a popup or lets the user tap again.
 */
package com.albevik.base.ui.scanevaluate

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.R
import com.albevik.base.adapter.ScanEvalutionAdapter
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.ScanEvaIndexInfo
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.widget.TipPopup
import contract.ScanEvaluateSecondToLastView
import presenter.ScanEvaluateSecondToLastPresenter

@Route(path = "/base/ScanEvaluateSecondToLastActivity")
class ScanEvaluateSecondToLastActivity : BaseActivity<ScanEvaluateSecondToLastView, ScanEvaluateSecondToLastPresenter, ViewDataBinding>(), ScanEvaluateSecondToLastView {

    /**
     * Backing list handed to the adapter in initView. onIndexesLoaded changes it in place instead
     * of replacing it, so the adapter keeps holding the same instance.
     */
    private val indexList: MutableList<EvalutionIndexInfo> = mutableListOf()
    private lateinit var adapter : ScanEvalutionAdapter
    private var emptyView: TextView? = null
    /**
     * Blocks repeated taps while a save is running. It is set on tap and cleared only by a failed
     * save, because a successful save leaves the screen.
     */
    private var isClicking: Boolean = false

    private var intentValue: String? = null

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            intentValue = getStringExtra("value")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_scan_evaluate_second_to_last

    override fun initData() {
        // The extra needs at least four comma-separated parts: for "a,b,c,d" this calls
        // loadIndexes("b", "d", "c", "d"), taking parts 1, 3, 2 and the last, in that order.
        val value = intentValue?.split(",")
        value?.let { mPresenter.loadIndexes(it[1], it[3], it[2], it.last()) }
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
        adapter.setOnItemClickListener { _, position ->
            if(isClicking) {
                return@setOnItemClickListener
            }
            isClicking = true
            val item = adapter.getItem(position)
            val list = mutableListOf<ScanEvaIndexInfo>()
            // Copies the tapped indicator's fields into the shape saveEvaluation takes, as a
            // one-element list.
            list.add(ScanEvaIndexInfo().apply {
                id = item.id
                df = item.score
                pjcydxId = item.objectId
                indexType = item.indexClassify
                fzbId = item.parentId
                zbmc = item.name
                zblx = item.indexType
            })
            // The first comma-separated part of the extra identifies what is saved. It is null
            // when the extra is missing.
            mPresenter.saveEvaluation(intentValue?.split(",")?.firstOrNull(), list)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
        title = "扫码评价"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        // adapter is lateinit and assigned here, so this must run before initListener registers
        // its click handler.
        adapter = ScanEvalutionAdapter(indexList)
        emptyView = createEmptyView()
        adapter.emptyView = emptyView
        recyclerView.adapter = adapter
    }

    override fun processClick(v: View) {

    }

    override fun onIndexesLoaded(message: String?, list: MutableList<EvalutionIndexInfo>?) {
        indexList.run {
            clear()
            list?.let { addAll(it) }
        }
        adapter.notify(indexList)
        // A null or empty message falls back to the default text, and any other message from the
        // presenter replaces it on the empty view.
        if(message.isNullOrEmpty()) {
            emptyView?.text = "没有指标可评价"
        } else {
            emptyView?.text = message
        }
    }

    override fun onSaveResult(isSuccess: Boolean) {
        if(isSuccess) {
            TipPopup.show(this, mBaseLayout, 2) { onBackPressed() }
        } else {
            isClicking = false
        }
    }

    private fun createEmptyView(): TextView {
        val textView = TextView(this)
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)
        textView.gravity = Gravity.CENTER
        textView.text = "没有指标可评价"
        setOnClick(textView)
        return textView
    }
}
