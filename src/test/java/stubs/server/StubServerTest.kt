/*
 * Runs the app's CommonModel and LoginPresenter over HTTP against a stub server on loopback, with
 * no activity on screen. Setup swaps the RxJava io scheduler and the Android main scheduler for
 * trampoline, so each request and its callbacks run on the test thread. It then writes the
 * server's address under both the base-url and server keys and builds the HTTP client from
 * ServerConfig.getBaseUrl. Log-ins go through login, whose RecordingLoginView keeps the user
 * passed to onLoginSuccess. Tests then read what was stored in preferences, Commons, the database
 * and the server's tables, and teardown stops the server and resets both Rx plugins.
 */
package stubs.server

import app.common.GrowthDbManager
import app.common.ServerConfig
import app.common.ThemeManager
import app.evaluation.CommonModel
import app.login.CacheStage
import app.login.LoginPresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.request.AreaRequest
import com.albevik.base.greendao.UserBeanDao
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.Utils
import com.zenlavex.rxhttp.HttpManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import ui.LoginView

/** The app's own models and log-in presenter against the stub backend, over HTTP on loopback. */
@RunWith(RobolectricTestRunner::class)
class StubServerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun pointTheAppAtTheServer() {
        // Trampoline runs scheduled work at once on the calling thread, so blockingFirst and the
        // presenter's callbacks complete before the next line.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        Utils.init(app)
        GrowthDbManager.init(app)
        server = StubServer.start(0)
        SPUtils.getInstance(ServerConfig.PREFS).put(ServerConfig.KEY_BASE_URL, server.baseUrl())
        SPUtils.getInstance(ServerConfig.PREFS).put(ServerConfig.KEY_SERVER, server.baseUrl())
        HttpManager.init(app, "token")
        // The client takes its address from ServerConfig.getBaseUrl, so it uses the address as the
        // app reads it from the preferences written above.
        HttpManager.baseUrl(ServerConfig.getBaseUrl()).build()
    }

    @After
    fun stop() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun anAreaListsOnlyItsSchoolsEachPointingBackAtTheServer() {
        val model = CommonModel()
        assertEquals(listOf("A01", "A02"), model.loadAreas(AreaRequest()).blockingFirst().target.map { it.code })

        val schools = model.loadAreaSchools(AreaRequest().apply { areaCode = "A01" }).blockingFirst().target
        assertEquals(listOf("S001", "S002"), schools.map { it.code })
        // Each school's apiPath is the stub's own address, so a chosen school keeps pointing at
        // the same server.
        schools.forEach { assertEquals(server.baseUrl(), it.apiPath) }
        assertEquals(listOf("S003"), model.loadAreaSchools(AreaRequest().apply { areaCode = "A02" }).blockingFirst().target.map { it.code })
    }

    @Test
    fun aTeacherLogsInAndTheTokenUserAndChannelAreStored() {
        val view = login("teacher01", "123456")

        val user = view.user!!
        assertEquals("T001", user.userId)
        assertTrue(user.token.isNotEmpty())
        // The token is kept in the token preferences with the user id, and the local user row for
        // teacher01 holds the same token.
        assertEquals(user.token, SPUtils.getInstance("token").getString("token"))
        assertEquals("T001", SPUtils.getInstance("token").getString("userId"))
        assertEquals("T001", Commons.getInstance().userBean?.userId)
        val stored = GrowthDbManager.getInstance().session.userBeanDao.queryBuilder()
            .where(UserBeanDao.Properties.DLM.eq("teacher01")).unique()
        assertEquals(user.token, stored.token)
        // The log-in also registers a channel for T001 on the server.
        assertEquals("T001", server.table("channels")[0].asJsonObject["UserId"].asString)
    }

    @Test
    fun aParentLogsInOnTheParentPathWithItsChild() {
        // The parent role is chosen before logging in; the user then comes back with type 3 and
        // the child's id ST001 in jzglxx.
        SPUtils.getInstance(ThemeManager.PREFS).put(ThemeManager.KEY_ROLE, ThemeManager.ROLE_PARENT)

        val user = login("parent01", "654321").user!!

        assertEquals(3, user.userType)
        assertEquals("ST001", user.jzglxx)
        assertEquals("李明家长", Commons.getInstance().userEntity?.name)
        assertEquals(user.token, SPUtils.getInstance("token").getString("token"))
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStoresNoToken() {
        // With a wrong password onLoginSuccess is never called, so user stays null.
        assertNull(login("teacher01", "654321").user)
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
        // The default of "" is returned, which shows no token was written.
        assertEquals("", SPUtils.getInstance("token").getString("token", ""))
    }

    @Test
    fun theSeededSchoolsOrgsTermsAndMenusAreLoadedAndFilteredByItsIds() {
        val model = CommonModel()
        val grades = model.loadOrgs("S001").blockingFirst().target
        assertEquals(listOf("G1", "G2"), grades.map { it.id })
        assertEquals(listOf("C101", "C102"), grades[0].chidOrgList.map { it.id })
        // A grade id as second argument narrows the result to that grade.
        assertEquals(listOf("G2"), model.loadOrgs("S001", "G2").blockingFirst().target.map { it.id })
        // School S002 has no seeded orgs, so the result is an empty list.
        assertTrue(model.loadOrgs("S002").blockingFirst().target.isEmpty())

        assertEquals(listOf("TM2601", "TM2502"), model.loadTerms("S001", "T001", 1).blockingFirst().target.map { it.id })
        // Loading terms also makes the first term of the list, TM2601, current in Commons.
        assertEquals("TM2601", Commons.getInstance().termEntity?.id)

        val menus = model.loadMenus("S001", 1, "T001", 1).blockingFirst().target
        assertEquals(listOf("M01", "M02", "M03", "M04", "M05", "M06", "M07", "M21", "M22", "M23", "M24", "M25", "M31", "M26"), menus.map { it.menuId })
        // The fourth menu, M04, carries seven child menus.
        assertEquals(7, menus[3].childMenusListNoDB.size)
        // User type 3 with user P001 returns only the three menus M11 to M13.
        assertEquals(listOf("M11", "M12", "M13"), model.loadMenus("S001", 3, "P001", 1).blockingFirst().target.map { it.menuId })
    }

    private fun login(name: String, password: String): RecordingLoginView {
        val view = RecordingLoginView()
        // With the trampoline schedulers the log-in has finished and called the view before login
        // returns.
        LoginPresenter().apply { attachView(view) }.login(name, password)
        return view
    }

    private inner class RecordingLoginView : LoginView {
        var user: UserBean? = null
        override fun getContext() = app
        override fun updateStage(stage: CacheStage) {}
        override fun onLoginSuccess(userBean: UserBean) {
            // A success without a token fails the test inside the callback.
            assertNotNull(userBean.token)
            user = userBean
        }
    }
}
