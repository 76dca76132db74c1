/*
 * Runs an AI chat screen: a session list and a message list, each backed by a mutable list that
 * its adapter shares and that LiveData observers refill in place. Tapping a session stores its id
 * and asks the view model for that session's messages. Sending appends the user's text locally,
 * calls viewModel.chat, then reads the streamed response body line by line on the IO dispatcher.
 * Each line is parsed as a StreamEvent, and content events extend or add an AI message on the main
 * thread. initListener reads the lateinit adapters, so initView must run before it or the access
 * throws.
 */
package com.albevik.aichat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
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
import okhttp3.ResponseBody
import app.common.ThemeManager
import com.zenlavex.lib.base.BaseRecyclerViewAdapter.OnItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import model.ChatMessage
import model.ChatRole
import model.ChatSession
import model.StreamEvent
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

@Route(path = "/ai/chat")
class MainActivity : BaseVMActivity<AiChatBinding, AIChatViewModel>() {
    /**
     * Stays null until a session item is tapped, and is passed as-is to chat, so a message sent
     * before choosing a session goes out with a null id.
     */
    private var sessionId: String? = null

    private lateinit var sessionAdapter: AIChatSessionAdapter

    /**
     * Both lists are handed to their adapters in initView, so observers clear and refill them
     * instead of replacing them, keeping the adapters on the same instance.
     */
    private val sessions: MutableList<ChatSession> = mutableListOf()
    private val messages: MutableList<ChatMessage> = ArrayList()
    private lateinit var chatAdapter: AIChatAdapter
    /**
     * A single Gson instance is reused for every streamed line.
     */
    private val gson = Gson()

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.ai_chat

    override fun initParams() {
    }

    override fun initVariableId() = -1

    /**
     * Only starts the request; the result comes back through sessionsData, observed in
     * initListener.
     */
    override fun initData() {
        viewModel?.loadSessions()
    }

    override fun initListener() {
        setOnClick(binding.b)
        binding.h.setNavigationOnClickListener {
            onBackPressed()
        }
        // The item is cast to ChatSession and its id is kept so later sends continue that session;
        // loadMessages is called with null as its second argument.
        sessionAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                val session = sessionAdapter.getItem(position) as ChatSession
                this@MainActivity.sessionId = session.id
                viewModel?.loadMessages(sessionId, null)
            }
        })
        viewModel?.sessionsData?.observe(this) {
            sessions.clear()
            sessions.addAll(it)
            sessionAdapter.notify(sessions)
        }
        viewModel?.messagesData?.observe(this) {
            messages.clear()
            // Every loaded message is shown as AI. The text joins the parts' text, and null content
            // gives an empty text.
            messages.addAll(it.map { message ->
                ChatMessage(
                    message.content?.joinToString("") { part -> part.text ?: "" } ?: "",
                    ChatRole.AI,
                    message.id
                )
            })
            chatAdapter.notify(messages)
        }
    }

    override fun initView() {
        setSupportActionBar(binding.h)
        binding.h.setBackgroundColor(ThemeManager.current().primaryColor())
        binding.h.setNavigationIcon(BaseR.drawable.icon_nav_back)
        title = "AI对话"
        val linearLayoutManager1 = LinearLayoutManager(this)
        // With stackFromEnd, a short conversation sits at the bottom of the list, and new messages
        // appear there.
        linearLayoutManager1.stackFromEnd = true
        binding.f.layoutManager = linearLayoutManager1
        chatAdapter = AIChatAdapter(messages)
        binding.f.adapter = chatAdapter
        binding.g.layoutManager = LinearLayoutManager(this)
        sessionAdapter = AIChatSessionAdapter(sessions)
        binding.g.adapter = sessionAdapter

    }

    override fun hasToolbar() = false
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_ai_chat, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The keyboard is hidden for any item that reaches this method, not just the history item.
        KeyboardUtils.hideSoftInput(this)
        when (item.itemId) {
            R.id.menu_history -> {
                // 点击历史菜单，打开左侧会话抽屉
                binding.d.openDrawer(GravityCompat.START)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("CheckResult")
    override fun processClick(view: View) {
        when (view) {
            binding.b -> {
                val message = binding.e.text.toString()
                // Only an empty string is rejected; whitespace-only text such as "  " is sent.
                if (message.length == 0) {
                    ToastUtils.showShort("请输入内容")
                    return
                }
                KeyboardUtils.hideSoftInput(this)
                sendMessage(message)
            }

        }
    }


    @SuppressLint("SetTextI18n")
    private fun sendMessage(message: String) {
        // The user message is shown before the request, so it stays visible even if the call fails
        // or viewModel is null.
        messages.add(ChatMessage(message, ChatRole.USER, null))
        binding.e.text?.clear()
        chatAdapter.notify(messages)
        binding.f.scrollToPosition(messages.size - 1)
        // If viewModel is null, the safe calls skip the request entirely and no callback runs.
        viewModel?.chat(sessionId, message)?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The body is read with blocking calls, so the work runs on IO; a response with no
                // body ends the coroutine without reading.
                lifecycleScope.launch(Dispatchers.IO) {
                    val inputStream = response.body()?.source()?.inputStream() ?: return@launch
                    val reader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))
                    LogUtils.e("Stream====>", "接收到的数据：onResponse")
                    try {
                        // Each line is treated as one JSON event and handed to parseChunk.
                        var jsonString: String?
                        while (reader.readLine().also { jsonString = it } != null) {
                            // 成功解析后再跳过分隔符
                            parseChunk(jsonString!!)
                            reader.skip(1)
                        }
                    } catch (e: Exception) {
                        LogUtils.e("ChunkedStream", "Error processing chunked stream", e)
                    } finally {
                        LogUtils.e("Stream====>", "接收到的数据：finally")
                        response.body()?.close()
                    }
                }
            }

            // Only transport failures arrive here; an HTTP error status goes to onResponse and is
            // read like a stream.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                LogUtils.e("Stream====>", "onFailure", t)
                ToastUtils.showShort("发送失败：${t.message}")
            }

        })
    }


    private fun parseChunk(chunkData: String) {
        // isBlank is also true for an empty string, so lines such as "" or "   " are skipped
        // before parsing.
        if (chunkData.isEmpty() || chunkData.isBlank()) {
            return
        }
        LogUtils.e("parseChunk====>", "接收到的数据：-->${chunkData}<--")
        LogUtils.e("parseChunk====>", "接收到的数据：${chunkData.isEmpty()}--${chunkData.isBlank()}")
        // 解析 JSON 数据
        val typeToken = object : TypeToken<StreamEvent>() {}
        // Malformed JSON throws from here into the catch in sendMessage, which stops reading the
        // stream.
        val event = gson.fromJson<StreamEvent>(chunkData, typeToken.type)
        // Only content-part events change the list; the two other listed types and any unknown
        // type are ignored.
        when (event.type) {
            "response.content_part.added" -> {
                val refu = event.outputIndex
                LogUtils.e("Stream====>", "接收到的数据：${event.content?.get(0)?.text}")
                // parseChunk runs on the IO coroutine, so the list and adapter are only touched
                // inside this Main launch.
                lifecycleScope.launch(Dispatchers.Main) {
                    val lastMessage = messages.lastOrNull()
                    // Only the first content part is used. Example: the last message has itemId
                    // "x" and text "Hel", and an event with itemId "x" and text "lo" makes it
                    // "Hello"; an event with a different itemId adds a new AI row.
                    if (lastMessage != null && lastMessage.itemId == event.itemId) {
                        // 如果最后一条消息的 itemId 相同，则合并内容
                        lastMessage.content += event.content?.get(0)?.text ?: ""
                        messages[messages.size - 1] = lastMessage
                        // Only the changed last row is redrawn, rather than the whole list.
                        chatAdapter.notifyItemChanged(messages.size - 1)
                    } else {
                        // 否则追加一条新的 AI 消息
                        messages.add(
                            ChatMessage(
                                event.content?.get(0)?.text ?: "",
                                ChatRole.AI,
                                itemId = event.itemId
                            )
                        )
                        chatAdapter.notify(messages)
                    }
                    // Scrolls after both the merge and the append, so the newest text stays in
                    // view.
                    binding.f.scrollToPosition(messages.size - 1)
                }
            }

            "response.output_item.done" -> {
            }

            "response.completed" -> {
            }
        }
    }
}
