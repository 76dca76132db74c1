/*
 * Shows the activities from AssistantPresenter in a RecyclerView, reusing the comment member
 * layouts for both the screen and its rows. BaseActivity drives the order: handleIntent reads the
 * title, initView builds the adapter over the actives list, and initData asks the presenter. The
 * answer arrives in showAssistantActive, which refills that same list and notifies the adapter.
 */
package com.albevik.growthcompass4.assistant.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import assistant.AssistantPresenter
import assistantcontract.AssistantView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.assistant.bean.AssistantActiveBean
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/** 我的助手 (from the Mine tab, extra title): the activities the user assists in, from AssistantPresenter. */
@Route(path = "/assistant/AssistantManagerActivity")
class AssistantManagerActivity : BaseActivity<AssistantView, AssistantPresenter, ViewDataBinding>(), AssistantView {
    private var title: String? = null
    private val actives = mutableListOf<AssistantActiveBean>()
    /**
     * Set in initView; showAssistantActive relies on it already existing.
     */
    private lateinit var activeAdapter: ActiveAdapter

    override fun handleIntent(intent: Intent?) {
        title = intent?.getStringExtra("title")
    }

    override fun getLayoutId(): Int = R.layout.activity_comment_member

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to the default title when the extra is missing.
        setTitle(title ?: "我的助手")
        activeAdapter = ActiveAdapter(actives)
        findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = activeAdapter
        }
    }

    /**
     * The result arrives through showAssistantActive rather than as a return value.
     */
    override fun initData() = mPresenter.loadAssistantActive()

    override fun initListener() {
    }

    override fun processClick(v: View?) {
    }

    override fun showAssistantActive(list: List<AssistantActiveBean>?) {
        actives.clear()
        // A null list from the presenter clears the rows.
        actives.addAll(list.orEmpty())
        // The adapter was built over this same list instance, so refilling it and notifying is
        // enough.
        activeAdapter.notify(actives)
    }

    private class ActiveAdapter(datas: List<AssistantActiveBean>) : BaseRecyclerViewAdapter<AssistantActiveBean, BaseViewHolder>(datas) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_comment_member

        override fun bindView(holder: BaseViewHolder, active: AssistantActiveBean, position: Int) {
            // Missing parts become empty, and trim drops the space left behind: name "Chess" with
            // no classes shows "Chess".
            holder.setText(R.id.tvName, "${active.name ?: ""} ${active.classNames ?: ""}".trim())
            // Keeps the first ten characters of each time; a missing time leaves its side of "~"
            // empty.
            holder.setText(R.id.tvStatus, "${active.beginTime?.take(10) ?: ""} ~ ${active.endTime?.take(10) ?: ""}")
        }
    }
}
