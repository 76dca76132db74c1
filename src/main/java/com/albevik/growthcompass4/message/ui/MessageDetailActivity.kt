/*
 * Shows one message's title and content. initData passes the "id" and "activeId" extras straight
 * to MessageDetailPresenter, and its showMessageDetail callback writes the result into the two
 * text views.
 */
package com.albevik.growthcompass4.message.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.message.MessageDetailPresenter
import app.message.MessageDetailView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.message.bean.MessageDetailBean

/** A message (extras id, activeId) opened with MessageDetailPresenter; the server keeps it read. */
@Route(path = "/message/MessageDetailActivity")
class MessageDetailActivity : BaseActivity<MessageDetailView, MessageDetailPresenter, ViewDataBinding>(), MessageDetailView {

    override fun getLayoutId(): Int = R.layout.activity_notice_detail

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("消息详情")
    }

    override fun initData() {
        // Either extra is null when the launching intent lacks it, and the third argument is
        // always null here.
        mPresenter.loadMessageDetail(intent.getStringExtra("id"), intent.getStringExtra("activeId"), null)
    }

    override fun initListener() {
    }

    override fun processClick(v: View?) {
    }

    override fun showMessageDetail(bean: MessageDetailBean?) {
        // A null bean sets both views to null text rather than keeping earlier content.
        findViewById<TextView>(R.id.tvTitle)!!.text = bean?.title
        findViewById<TextView>(R.id.tvContent)!!.text = bean?.content
    }
}
