package app.evaluation

import app.common.AppSessionManager
import app.common.GrowthDbManager
import com.albevik.growthcompass4.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import kotlin.concurrent.thread

/**
 * The background cache-version sync: once signed in, the app's requests (through the HTTP listener
 * the Application registers) fetch the school's cache versions at most every ten minutes and store
 * what changed, so the caches that are out of date get reloaded.
 */
@RunWith(RobolectricTestRunner::class)
class CacheSyncModelTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        StartWalk.prefs("BaseUrl").edit().putString("server", server.baseUrl()).commit()
        AppSessionManager.clear() // held in memory from an earlier test's sign-in
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theSchoolsCacheVersionsAreStoredOnceTheHomeScreenMakesItsRequests() {
        signInAndOpenHome()

        StartWalk.waitFor("the sync") { syncedAt() > 0 }
        assertEquals(listOf(1, 3, 28, 32), GrowthDbManager.getInstance().queryCacheSeries("S001").map { it.cacheMode }.sorted())
        assertEquals("1" to null, schoolSeries())
    }

    @Test
    fun aChangedVersionIsFetchedOnlyAfterTenMinutes() {
        signInAndOpenHome()
        StartWalk.waitFor("the sync") { syncedAt() > 0 }

        bumpSchoolVersion("2")
        request()
        assertEquals("within ten minutes nothing is fetched", "1" to null, schoolSeries())

        StartWalk.prefs("cache_load_time").edit().putLong("cache_load_time", System.currentTimeMillis() - 11 * 60 * 1000).commit()
        request()
        assertEquals("2" to "1", schoolSeries())
    }

    /** Signs teacher01 in and opens home; log-in's own requests store no versions and do not sync. */
    private fun signInAndOpenHome() {
        StartWalk.prefs("AppRole").edit().putString("role", "teacher").commit()
        StartWalk.choose(StartWalk.launchAndFollow(), "东城区")
        StartWalk.choose(StartWalk.follow(), "阳光实验小学")
        StartWalk.signIn(StartWalk.follow(), "teacher01", "123456")
        var home: android.content.Intent? = null
        StartWalk.waitFor("log-in") { home = StartWalk.nextStarted(); home != null }
        assertEquals(emptyList<Any>(), GrowthDbManager.getInstance().queryCacheSeries("S001"))
        assertEquals(0L, syncedAt())
        StartWalk.start(home!!)
    }

    private fun bumpSchoolVersion(version: String) = server.table("cacheSeries")
        .map { it.asJsonObject }.single { it["cacheMode"].asInt == 32 }.addProperty("version", version)

    /** Any request of the app once signed in (off the main thread, as the app makes them). */
    private fun request() = thread { CommonModel().requestOrgs("S001").execute() }.join()

    private fun syncedAt() = StartWalk.prefs("cache_load_time").getLong("cache_load_time", 0L)

    /** The stored version of the school cache (mode 32) and the one it replaced. */
    private fun schoolSeries() = GrowthDbManager.getInstance().queryCacheSeries("S001")
        .single { it.cacheMode == 32 }.let { it.version to it.oldVersion }
}
