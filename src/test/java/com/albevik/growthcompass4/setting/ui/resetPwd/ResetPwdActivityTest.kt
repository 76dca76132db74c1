/*
 * Drives the password-reset screen as a signed-in parent against a stub server on a free port.
 * Setup points the saved server address and the HTTP client at that server. It stores a parent
 * user whose JZGLXX is ST001 in the local database and under the Account username, then resets
 * Commons. The test first checks the two refusals made on the device (too short, then a mismatched
 * repeat) and that neither reached the server. It then sends a valid password and polls until the
 * server holds one reset and a toast has appeared.
 */
package com.albevik.growthcompass4.setting.ui.resetPwd

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.common.GrowthDbManager
import app.common.ServerConfig
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.setting.R
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.Utils
import com.zenlavex.rxhttp.HttpManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

// The app's start (MyApplication, log-in) is set up by hand below, so a plain Application hosts it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResetPwdActivityTest {
    private lateinit var server: StubServer

    @Before
    fun signInAsParent() {
        // Port 0 lets the stub server take any free port, and baseUrl() then reports the address
        // it got.
        server = StubServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        SPUtils.getInstance(ServerConfig.PREFS).put(ServerConfig.KEY_SERVER, server.baseUrl())
        HttpManager.init(app, "token")
        HttpManager.baseUrl(server.baseUrl()).build()
        GrowthDbManager.init(app)
        GrowthDbManager.getInstance().session.userBeanDao.insert(UserBean().apply { dlm = "parent01"; userId = "P001"; orgId = "S001"; userType = 3; JZGLXX = "ST001" })
        SPUtils.getInstance("Account").put("username", "parent01")
        // Commons is reset after the user row and account name are written, so it reads this
        // parent and not state left by an earlier test.
        Commons.instance.reset()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aShortPasswordIsRefusedAndAValidOneIsStoredForTheChild() {
        val activity = Robolectric.buildActivity(ResetPwdActivity::class.java).setup().get()
        val pwd = activity.findViewById<EditText>(R.id.etPwd)!!
        val repeat = activity.findViewById<EditText>(R.id.etPwdRepeat)!!
        val sure = activity.findViewById<View>(R.id.btnSure)!!

        pwd.setText("123"); repeat.setText("123"); sure.performClick()
        assertEquals(activity.getString(R.string.pwd_length_error), pwd.error.toString())
        pwd.setText("1234567"); repeat.setText("7654321"); sure.performClick()
        assertEquals(activity.getString(R.string.Inconsistent_password_input_twice), repeat.error.toString())
        // Both refusals happen before any request, so the server's reset table is still empty
        // here.
        assertEquals(0, server.table("passwordResets").size())

        repeat.setText("1234567"); sure.performClick()
        val end = System.currentTimeMillis() + 10_000
        // The request finishes off the test's control, so the loop keeps draining the main looper
        // until both the stored row and the toast exist, and fails after ten seconds.
        while (server.table("passwordResets").size() == 0 || ShadowToast.getTextOfLatestToast() == null) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
        val saved = server.table("passwordResets")[0].asJsonObject
        // The reset is sent for the child's id taken from JZGLXX, not for the parent's own user id
        // P001.
        assertEquals("ST001", saved["UserIds"].asString)
        assertEquals("1234567", saved["Password"].asString)
        assertEquals("学生密码修改成功!", ShadowToast.getTextOfLatestToast())
    }
}
