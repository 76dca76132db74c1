/*
 * Lists the pushes sent to the user, one row each, with no row clicks. Unlike MessageActivity, the
 * load runs once from initData, so coming back to the screen does not reload it. PushPresenter
 * answers through showPushList, which refills the pushes list shared with the adapter in place.
 */
package com.albevik.growthcompass4.message.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.message.PushPresenter
import app.message.PushView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.message.bean.MessagePushBean
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/** 消息推送: the messages pushed to the user's class (PushPresenter); a tapped push notification opens it. */
@Route(path = "/message/PushActivity")
class PushActivity : BaseActivity<PushView, PushPresenter, ViewDataBinding>(), PushView {
    private val pushes = mutableListOf<MessagePushBean>()
    private lateinit var pushAdapter: PushAdapter

    override fun getLayoutId(): Int = R.layout.activity_comment_member

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("消息推送")
        pushAdapter = PushAdapter(pushes)
        findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = pushAdapter
        }
    }

    /**
     * Only page 1 is requested.
     */
    override fun initData() = mPresenter.loadPushMessages(1)

    override fun initListener() {
    }

    override fun processClick(v: View?) {
    }

    override fun showPushList(list: List<MessagePushBean>?) {
        pushes.clear()
        // A null list from the presenter leaves the screen empty.
        pushes.addAll(list.orEmpty())
        pushAdapter.notify(pushes)
    }

    private class PushAdapter(datas: List<MessagePushBean>) : BaseRecyclerViewAdapter<MessagePushBean, BaseViewHolder>(datas) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_comment_member

        override fun bindView(holder: BaseViewHolder, push: MessagePushBean, position: Int) {
            // Title and content are joined by a space and trimmed; a push with title "Notice" and
            // null content reads "Notice", and with both null the row is empty.
            holder.setText(R.id.tvName, "${push.title ?: ""} ${push.content ?: ""}".trim())
            // Shows the first ten characters of createTime; shorter strings pass whole and a null
            // time shows nothing.
            holder.setText(R.id.tvStatus, push.createTime?.take(10) ?: "")
        }
    }
}
