/*
 * Shows the user's common messages as a list and opens the detail screen for a tapped row.
 * MessageListPresenter is asked for page 1 in onResume. It answers through showCommonList, which
 * refills the messages list that the adapter was built on and then notifies the adapter. The load
 * runs in onResume rather than initData, so returning from the detail screen fetches the list
 * again and shows the new read state.
 */
package com.albevik.growthcompass4.message.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.message.MessageListPresenter
import app.message.MessageListView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.message.bean.MessageCommonBean
import com.albevik.growthcompass4.message.bean.MessageInteractiveBean
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/** 消息中心: the school's messages to the user with their read state (MessageListPresenter), read again on return. */
@Route(path = "/message/MessageActivity")
class MessageActivity : BaseActivity<MessageListView, MessageListPresenter, ViewDataBinding>(), MessageListView {
    /**
     * The single list instance handed to MessageAdapter; it is cleared and refilled in place
     * rather than replaced, so the adapter always reads the same object.
     */
    private val messages = mutableListOf<MessageCommonBean>()
    private lateinit var messageAdapter: MessageAdapter

    override fun getLayoutId(): Int = R.layout.activity_comment_member

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(intent.getStringExtra("title") ?: "消息中心")
        messageAdapter = MessageAdapter(messages)
        findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = messageAdapter
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Only page 1 is requested, and each resume loads it again.
        mPresenter.loadCommonMessages(1)
    }

    override fun initListener() {
        // position indexes messages directly, which matches the rows because the adapter shares
        // that list; the detail screen gets the id and getHDId() as its "activeId" extra.
        messageAdapter.setOnItemClickListener { _, position ->
            ARouter.getInstance().build("/message/MessageDetailActivity")
                .withString("id", messages[position].id)
                .withString("activeId", messages[position].getHDId())
                .navigation(this)
        }
    }

    override fun processClick(v: View?) {
    }

    override fun showInteractiveList(list: List<MessageInteractiveBean>?) {
    }

    override fun showCommonList(list: List<MessageCommonBean>?) {
        // A null list from the presenter leaves the screen empty.
        messages.clear()
        messages.addAll(list.orEmpty())
        messageAdapter.notify(messages)
    }

    private class MessageAdapter(datas: List<MessageCommonBean>) : BaseRecyclerViewAdapter<MessageCommonBean, BaseViewHolder>(datas) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_comment_member

        override fun bindView(holder: BaseViewHolder, message: MessageCommonBean, position: Int) {
            holder.setText(R.id.tvName, message.title)
            // Only readStatus 1 shows 已读; any other value, 0 included, shows 未读.
            holder.setText(R.id.tvStatus, if (message.readStatus == 1) "已读" else "未读")
        }
    }
}
