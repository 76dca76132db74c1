/*
 * Drives MessageListPresenter and MessageDetailPresenter against a StubServer, through anonymous
 * views that record what they are shown. signIn points both the server setting and HttpManager at
 * that server, stores a signed-in user in the database and the Account preferences, and resets
 * Commons so that it reads that user afresh. Presenter results are delivered through the main
 * looper, so waitFor keeps idling it until the view callback has set its variable.
 */
package app.message

import android.content.Context
import android.os.Looper
import app.common.GrowthDbManager
import app.common.ServerConfig
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.message.bean.MessageCommonBean
import com.albevik.growthcompass4.message.bean.MessageDetailBean
import com.albevik.growthcompass4.message.bean.MessageInteractiveBean
import com.google.gson.JsonParser
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.Utils
import com.zenlavex.rxhttp.HttpManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The message list comes from the server; opening a message keeps it read there. */
@RunWith(RobolectricTestRunner::class)
class MessageListTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        server = StubServer.start(0)
        Utils.init(app)
        // The server preference and HttpManager's base URL are given the same address, so every
        // request goes to this test's server.
        SPUtils.getInstance(ServerConfig.PREFS).put(ServerConfig.KEY_SERVER, server.baseUrl())
        HttpManager.init(app, "token")
        HttpManager.baseUrl(server.baseUrl()).build()
        GrowthDbManager.init(app)
        // The user's dlm matches the username put under Account just below.
        GrowthDbManager.getInstance().session.userBeanDao.insert(UserBean().apply { dlm = "teacher01"; userId = "T001"; orgId = "S001"; userType = 1 })
        SPUtils.getInstance("Account").put("username", "teacher01")
        // Commons.instance is shared by all tests, so it is reset to drop anything read before
        // this user was stored.
        Commons.instance.reset()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theListComesFromTheServerAndOpeningAMessageMarksItRead() {
        val list = loadList()
        // Both messages start out unread (0).
        assertEquals(listOf("M001" to 0, "M002" to 0), list.map { it.id to it.readStatus })
        assertEquals("阅读之星活动开始了", list[0].title)

        var detail: MessageDetailBean? = null
        val detailPresenter = MessageDetailPresenter()
        detailPresenter.attachView(object : MessageDetailView {
            override fun getContext(): Context = app
            override fun showMessageDetail(bean: MessageDetailBean?) { detail = bean }
        })
        // Only the message id is given; the other two arguments are null.
        detailPresenter.loadMessageDetail("M002", null, null)
        waitFor { detail != null }
        // The detail view receives the content of M002 from the server.
        assertEquals("周五下午三点在各班教室。", detail!!.content)

        // A fresh load from the server now shows M002 as read (1), while M001 is untouched.
        assertEquals(listOf("M001" to 0, "M002" to 1), loadList().map { it.id to it.readStatus })
    }

    @Test
    fun pageTwoHoldsTheMessagesAfterTheFirstTen() {
        // This adds M003 to M012, since %03d pads 3 to 003. With the two messages already in the
        // table, there are 12 in all.
        for (i in 3..12) server.table("messages").add(JsonParser.parseString(
            """{"id":"M%03d","title":"消息$i","readStatus":0,"schoolId":"S001","teacherId":"T001"}""".format(i)))
        // The first page holds ten messages, so page 2 holds only the 11th and 12th: M011 and
        // M012.
        assertEquals(listOf("M011", "M012"), loadList(2).map { it.id })
    }

    private fun loadList(page: Int = 1): List<MessageCommonBean> {
        var shown: List<MessageCommonBean>? = null
        // A new presenter and view are made on each call, so a result from an earlier load cannot
        // satisfy this wait.
        val presenter = MessageListPresenter()
        presenter.attachView(object : MessageListView {
            override fun getContext(): Context = app
            override fun showInteractiveList(list: List<MessageInteractiveBean>?) {}
            override fun showCommonList(list: List<MessageCommonBean>?) { shown = list }
        })
        presenter.loadCommonMessages(page)
        waitFor { shown != null }
        return shown!!
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Robolectric's main looper runs posted work only when idled, so the presenter's
            // callback cannot fire without this.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // After ten seconds the test fails instead of hanging.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
