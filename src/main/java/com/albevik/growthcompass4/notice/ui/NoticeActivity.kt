/*
 * Lists the notices and opens NoticeDetailActivity for the tapped one. NoticePresenter is asked
 * for page 1 on every onResume and answers through showNotices, which refills the notices list
 * that the adapter was built on. The detail screen gets the notice id and the isCreator flag,
 * which there decides between answering the survey and viewing the read report.
 */
package com.albevik.growthcompass4.notice.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.notice.adapter.NoticeAdapter
import com.albevik.growthcompass4.notice.bean.NoticeBean
import notice.NoticePresenter
import noticecontract.NoticeView

/** 通知公告: the notices the user wrote or receives (NoticePresenter), read again on return so read states follow. */
@Route(path = "/notice/NoticeActivity")
class NoticeActivity : BaseActivity<NoticeView, NoticePresenter, ViewDataBinding>(), NoticeView {
    /**
     * Shared with NoticeAdapter and refilled in place, never replaced.
     */
    private val notices = mutableListOf<NoticeBean>()
    private lateinit var noticeAdapter: NoticeAdapter

    override fun getLayoutId(): Int = R.layout.activity_comment_member

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(intent.getStringExtra("title") ?: "通知公告")
        noticeAdapter = NoticeAdapter(notices)
        findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = noticeAdapter
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Only page 1 is requested, and each resume loads it again.
        mPresenter.loadNotices(1)
    }

    override fun initListener() {
        // position indexes notices directly; this holds because the adapter and the activity share
        // the list.
        noticeAdapter.setOnItemClickListener { _, position ->
            ARouter.getInstance().build("/notice/NoticeDetailActivity")
                .withString("id", notices[position].id)
                .withBoolean("isCreator", notices[position].isCreator)
                .navigation(this)
        }
    }

    override fun processClick(v: View?) {
    }

    override fun showNotices(list: List<NoticeBean>?) {
        notices.clear()
        // A null list leaves the screen empty.
        notices.addAll(list.orEmpty())
        noticeAdapter.notify(notices)
    }
}
