/*
 * Runs the AI chat screen: a drawer lists chat sessions and the main list shows the selected
 * session's messages, with the reply streamed in line by line. Session and message data come from
 * the view model through LiveData observers, which refill the shared `sessions` and `messages`
 * lists and then notify their adapters. Sending sets `isGenerating`, records `streamSessionId` and
 * enqueues a Retrofit call. The response body is read on the IO dispatcher, and each line goes to
 * `parseChunk`. That method switches to the main thread to edit the last message, and
 * `onStreamFinished` clears the busy state.
 */
package com.albevik.aichat.ui

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.KeyboardUtils
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevik.aichat.R
import com.albevik.aichat.adapter.AIChatAdapter
import com.albevik.aichat.adapter.AIChatSessionAdapter
import com.albevik.aichat.databinding.AiChatBinding
import com.albevik.aichat.ui.viewmodel.AIChatViewModel
import com.albevik.base.R as BaseR
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.widget.CustomProgressDialog
import com.albevik.base.widget.DiyDecoration
import com.albevik.base.widget.RoundListPopupWindow as ListPopupWindow
import app.chat.model.AiSession
import app.chat.model.BaseInfo
import app.chat.model.ChatMessage
import app.chat.model.Chunk
import app.chat.model.MediaItem
import app.chat.model.Sender
import app.common.ThemeManager
import com.zenlavex.lib.base.BaseRecyclerViewAdapter.OnItemClickListener
import listener.OnItemLongClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 * Registers the screen under the ARouter path "/ai/chat" so it can be opened by route rather than
 * by class.
 */
@Route(path = "/ai/chat")
class AIChatActivity : BaseVMActivity<AiChatBinding, AIChatViewModel>() {

    /**
     * Session whose messages are on screen; it is null until `selectSession` runs and is passed as
     * it is to the view model when sending.
     */
    private var sessionId: String? = null
    /**
     * Allows only one request at a time. The send button and the message-tap retry set it to true,
     * and only `onStreamFinished` clears it.
     */
    private var isGenerating = false
    /**
     * Copy of `sessionId` taken when a request starts; `parseChunk` drops chunks whose session no
     * longer matches the one on screen.
     */
    private var streamSessionId: String? = null
    /**
     * Set by a long press on a session row, because the popup's click callback only receives the
     * menu row index, not the session row.
     */
    private var menuSessionPosition = -1

    private val gson = Gson()
    private lateinit var sessionAdapter: AIChatSessionAdapter
    /**
     * Handed to `sessionAdapter` in `initView`; the observers edit this list and then notify the
     * adapter.
     */
    private val sessions = mutableListOf<AiSession>()

    /**
     * The streamed reply is always written into the last element of this list, so its order
     * matters to `parseChunk`.
     */
    private val messages = mutableListOf<ChatMessage>()
    private lateinit var chatAdapter: AIChatAdapter
    private var loadingDialog: CustomProgressDialog? = null
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.ai_chat
    override fun initVariableId(): Int = -1
    override fun hasToolbar(): Boolean = false
    override fun initParams() {}
    /**
     * Only starts the load; the result arrives through `sessionListLiveData`, which is observed in
     * `initListener`.
     */
    override fun initData() {
        viewModel?.loadSessions()
    }

    /**
     * Uses the lateinit `sessionAdapter` and `chatAdapter`, so it must run after `initView` has
     * assigned them.
     */
    override fun initListener() {
        setOnClick(binding.btnSend)
        setOnClick(binding.ivIcon)
        binding.toolbar.setNavigationOnClickListener { onBackClicked() }

        sessionAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                sessionAdapter.setSelectedPosition(position)
                selectSession(position)
            }

        })
        sessionAdapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClickListener(view: View, position: Int): Boolean {
                menuSessionPosition = position
                showSessionMenu(view)
                return true
            }

        })

        // Tapping a message sends its text again without adding a new user message; the streamed
        // reply is then placed after whatever message is last.
        chatAdapter.setClickListener { index ->
            if (isGenerating) {
                ToastUtils.showShort("正在生成中，请稍后...")
                return@setClickListener
            }
            isGenerating = true
            binding.btnSend.isEnabled = false
            val msg = chatAdapter.getItem(index)
            msg.pending = true
            chatAdapter.notifyItemChanged(index)
            sendMessage(msg.message)
        }

        // `sessionNameLiveData` carries the id of a deleted session, which `onSessionRemoved`
        // looks up.
        viewModel?.sessionNameLiveData?.observe(this) { onSessionRemoved(it) }
        viewModel?.sessionListLiveData?.observe(this) { onSessionsLoaded(it) }
        viewModel?.messageListLiveData?.observe(this) { onMessagesLoaded(it) }
        viewModel?.errorMessageLiveData?.observe(this) { showToast(it) }
        viewModel?.sessionLiveData?.observe(this) { onSessionUpdated(it) }
    }

    override fun initView() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setBackgroundColor(ThemeManager.getInstance().getThemeColor())
        binding.toolbar.setNavigationIcon(BaseR.drawable.icon_nav_back)
        title = "AI对话"

        // Fills the list from the bottom, so a short conversation sits just above the input field.
        val layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.chatRecyclerView.layoutManager = layoutManager
        chatAdapter = AIChatAdapter(messages)
        binding.chatRecyclerView.adapter = chatAdapter

        binding.sessionRecyclerView.layoutManager = LinearLayoutManager(this)
        sessionAdapter = AIChatSessionAdapter(sessions)
        val itemDecoration = DiyDecoration(this, 1, R.color.bg_main)
        binding.sessionRecyclerView.addItemDecoration(itemDecoration)
        binding.sessionRecyclerView.adapter = sessionAdapter
        loadingDialog = CustomProgressDialog(this)
    }

    /**
     * Callers must set `isGenerating` and mark the outgoing message as pending before calling
     * this; the stream handlers clear those flags.
     */
    protected fun sendMessage(message: String) {
        binding.chatRecyclerView.scrollToPosition(messages.size - 1)
        streamSessionId = sessionId
        val call = viewModel?.sendMessage(sessionId, message, binding.searchCheckBox.isChecked)
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Marks the newest pending message, normally the user message just sent, as
                    // failed so the adapter can show it.
                    val index = messages.indexOfLast { it.pending }
                    if (index > -1) {
                        messages[index].pending = false
                        messages[index].failed = true
                        chatAdapter.notifyItemChanged(index)
                    }
                    showToast(t.message ?: t.toString())
                }
                onStreamFinished()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Reads the body off the main thread, one line per JSON event. Reading stops at
                // end of stream, when `parseChunk` returns false, or on an exception; in every
                // case `finally` closes the body and re-enables sending.
                lifecycleScope.launch(Dispatchers.IO) {
                    val responseBody = response.body()
                    val inputStream = responseBody?.source()?.inputStream()

                    if (inputStream == null) {
                        ToastUtils.showShort("数据解析失败")
                        onStreamFinished()
                        return@launch
                    }

                    val reader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))

                    LogUtils.e("Stream====>", "接收到的数据：onResponse")
                    try {
                        while (true) {
                            val chunk = reader.readLine()
                            if (chunk == null) break

                            if (!parseChunk(chunk)) break
                            reader.skip(1L)
                        }
                    } catch (e: Exception) {
                        LogUtils.e("ChunkedStream", "Error processing chunked stream", e)
                    } finally {
                        responseBody?.close()
                        LogUtils.e("Stream====>", "接收到的数据：finally")
                        onStreamFinished()
                    }
                }
            }
        })
    }

    /**
     * Returns true only for code 401. It shows the server's title when present and a fixed
     * login-expired text otherwise, and the caller then stops the stream.
     */
    private fun handleAuthError(bean: BaseInfo?): Boolean {
        if (bean != null && bean.code == 401) {
            ToastUtils.showShort(bean?.title ?: "登录已失效，请重新登录!")
            return true
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_ai_chat, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both items only open UI: a creation dialog with no session id, or the history drawer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        KeyboardUtils.hideSoftInput(this)
        when (item.itemId) {
            R.id.menu_added -> {
                showSessionDialog(null, null)
            }
            R.id.menu_history -> binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The empty-input check runs before the busy check, so an empty tap never marks the screen as
     * generating.
     */
    override fun processClick(view: View) {
        if (view == binding.btnSend) {
            val textMessage = binding.chatEditText.text.toString()
            if (textMessage.isEmpty()) {
                ToastUtils.showShort("请输入内容")
                return
            }
            KeyboardUtils.hideSoftInput(this)
            if (isGenerating) {
                ToastUtils.showShort("正在生成中，请稍后...")
                return
            }
            isGenerating = true
            binding.btnSend.isEnabled = false

            val userMessage = ChatMessage(textMessage, Sender.USER, null)
            // 先显示用户发送的消息
            userMessage.pending = true
            // Stays pending until the first content chunk clears the flag, or until `onFailure`
            // marks it failed.
            messages.add(userMessage)
            binding.chatEditText.text?.clear()
            chatAdapter.notify(messages)
            sendMessage(textMessage)
        } else if (view == binding.ivIcon)
            binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * 解析分块数据，检查是否为有效的分块数据
     * @param chunkData 分块数据字符串
     * @return 需要继续读取时返回true，否则返回false
     */
    private fun parseChunk(chunkData: String): Boolean {
        // A blank line ends the stream, because returning false breaks the read loop in
        // `onResponse`.
        if (chunkData.isEmpty() || chunkData.isBlank()) {
            return false
        }
        LogUtils.e("parseChunk====>", "接收到的数据：-->${chunkData}<--")
        LogUtils.e("parseChunk====>", "接收到的数据：${chunkData.isEmpty()}--${chunkData.isBlank()}")
        // Malformed JSON throws here, and the throw is caught by the loop in `onResponse`, which
        // then ends the stream.
        val mediaItem = gson.fromJson<MediaItem>(
            chunkData,
            object : TypeToken<MediaItem>() {}.type
        )


        if (handleAuthError(mediaItem)) return false

        // `caption` holds the event type. Types not listed leave the messages unchanged, and
        // reading continues.
        when (mediaItem.caption) {
            "response.content_part.added" -> {
                val output: String? = mediaItem.cover?.text
                LogUtils.e("Stream====>", "接收到的数据：$output")
                // Posted to the main thread because `messages` and the adapter are UI state, while
                // this method runs on the IO dispatcher.
                lifecycleScope.launch(Dispatchers.Main) {
                    val aiMessage = messages.lastOrNull()
                    // Discards the chunk if the user switched sessions after the request started.
                    if (aiMessage == null || sessionId != streamSessionId) return@launch
                    // On the first chunk the last message is the user's. For example, [U "hi"]
                    // plus chunk "Hel" gives [U "hi", AI "Hel" (pending)], and a next chunk "lo"
                    // turns the AI message into "Hello" with pending cleared.
                    if (aiMessage?.type == Sender.USER) {
                        aiMessage.pending = false
                        messages.add(ChatMessage(output ?: "", Sender.AI, mediaItem.url).apply { pending = true })
                        chatAdapter.notify(messages)
                    } else {
                        if (aiMessage != null) aiMessage.message = aiMessage.message + (output ?: "")
                        aiMessage?.pending = false
                        messages[messages.size - 1] = aiMessage!!
                        chatAdapter.notifyItemChanged(messages.size - 1)
                        binding.chatRecyclerView.scrollToPosition(messages.size - 1)
                    }
                }
            }

            "response.output_item.done", "response.completed" -> {
            }

            "error" -> {
                // Appends the error title to the last message and marks it failed; if no content
                // has arrived yet, that message is the user's. Returns true, so reading continues.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (sessionId != streamSessionId) return@launch
                    val aiMessage = messages.lastOrNull()
                    aiMessage?.apply {
                        this.message = this.message + mediaItem.title
                        this.pending = false
                        this.failed = true
                        messages[messages.size - 1] = aiMessage
                        chatAdapter.notifyItemChanged(messages.size - 1)
                        binding.chatRecyclerView.scrollToPosition(messages.size - 1)
                    }
                }
            }
        }
        return true
    }

    /** 流数据传输完成 */
    private fun onStreamFinished() {
        // Cleared at once on the calling thread, while the button is re-enabled on the main
        // thread.
        isGenerating = false
        lifecycleScope.launch(Dispatchers.Main) {
            binding.btnSend.isEnabled = true
        }
    }

    private fun showSessionMenu(view: View) {
        // The popup is anchored to the pressed row's screen position, offset by the row's measured
        // height on both axes.
        ListPopupWindow<String>(this, 0.3f, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setData(mutableListOf("删除会话", "修改会话"))
            setGravity(Gravity.CENTER)
            setOnItemClickListener { itemView, position -> onSessionMenuItemClicked(this, itemView, position) }
            val location1 = IntArray(2)
            view.getLocationOnScreen(location1)
            show(
                binding.drawerLayout,
                Gravity.TOP or Gravity.LEFT,
                location1[0] + view.measuredHeight,
                location1[1] + view.measuredHeight
            )
        }
    }

    /** 删除 | 修改 会话 */
    private fun onSessionMenuItemClicked(popupWindow: ListPopupWindow<String>, view: View, position: Int) {
        // Menu row 0 deletes the long-pressed session; any other row opens the rename dialog for
        // it.
        val session = sessionAdapter.getItem(menuSessionPosition)
        if (position == 0) {
            viewModel?.deleteSession(session.sessionId)
        } else {
            showSessionDialog(session.author?.name, session.sessionId)
        }
        popupWindow.dismiss()
    }

    /**
     * 显示创建或修改会话名称弹框
     * @param sessionName String?
     */
    private fun showSessionDialog(sessionName: String?, sessionId: String?) {
        // A null or empty `sessionId` makes this a creation dialog; otherwise it renames that
        // session.
        val inputLayout = layoutInflater.inflate(R.layout.layout_input, null)
        val inputEditText = inputLayout.findViewById<AppCompatEditText>(R.id.et_input)!!
        inputEditText.hint = "请输入会话名称"

        val builder = AlertDialog.Builder(this)
            .setView(inputLayout)
        builder
            .setTitle(if (sessionId.isNullOrEmpty()) "创建会话" else "修改会话名称")
            .setPositiveButton("确定") { dialog, which ->
                if (inputEditText.text.isNullOrBlank().not()) {
                    saveSession(inputEditText.text.toString(), sessionId)
                    dialog.dismiss()
                } else {
                    ToastUtils.showShort("会话名称不能为空")
                }
            }
            .setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Routes on the same null-or-empty check as the dialog title, so "创建会话" always leads to
     * `createSession`.
     */
    private fun saveSession(content: String, sessionId: String?) {
        if (sessionId.isNullOrEmpty()) {
            viewModel?.createSession(content)
        } else {
            viewModel?.updateSession(content, sessionId)
        }
    }

    private fun onBackClicked() {
        onBackPressed()
    }

    private fun onSessionUpdated(session: AiSession) {
        // If no session has that id, `firstOrNull` gives null and `indexOf(null)` gives -1, so
        // unknown sessions are ignored.
        val index = sessions.indexOf(sessions.firstOrNull { it.sessionId == session.sessionId })
        if (index > -1) {
            sessions[index] = session
            sessionAdapter.notifyItemChanged(index)
        }
    }

    private fun onSessionRemoved(id: String) {
        // Same lookup as `onSessionUpdated`; an id that is not in the list is ignored.
        val index = sessions.indexOf(sessions.firstOrNull { it.sessionId == id })
        if (index > -1) {
            sessionAdapter.removeItem(index)
        }
    }

    private fun onSessionsLoaded(list: List<AiSession>) {
        sessions.clear()
        sessions.addAll(list)
        sessionAdapter.notify(sessions)
    }

    /**
     * Maps each chunk to a message: summary "user" becomes USER and anything else AI, and the
     * chunk's content text values are joined with no separator. The list is reversed, so its first
     * element is shown last, at the bottom.
     */
    private fun onMessagesLoaded(list: List<Chunk>) {
        messages.clear()
        val loaded = list.map { chunk ->
            val key = if (chunk.summary == "user") Sender.USER else Sender.AI
            val message = chunk.contents?.map { content ->
                content.text?.value ?: ""
            }?.joinToString("") ?: ""
            ChatMessage(message, key, chunk.title)
        }
        messages.addAll(loaded.reversed())
        chatAdapter.notify(messages)
        loadingDialog?.dismiss()
    }

    private fun showToast(message: String) {
        ToastUtils.showShort(message)
    }

    /**
     * Updates `sessionId` before loading, so chunks still arriving from a stream on the previous
     * session fail the check in `parseChunk`.
     */
    private fun selectSession(position: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            val session = sessionAdapter.getItem(position)
            sessionId = session.sessionId
            viewModel?.loadMessages(sessionId, null)
        }
    }
}
