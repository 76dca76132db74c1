/*
 * Checks how Commons.instance answers reads of the user, organisations, menus, current term and
 * weeks. The first test stores all of these in the database and runs with no server. The second
 * starts with only the signed-in user stored and lets Commons fetch the rest from a StubServer; it
 * then stops the server and reads again to show the fetched data was stored. reset() comes before
 * each round of reads so that nothing held in memory answers them.
 */
package com.albevik.base.common

import android.os.Looper
import app.common.GrowthDbManager
import app.common.ServerConfig
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.greendao.TermEntityDao
import com.albevik.base.greendao.WeekEntityDao
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.Utils
import com.zenlavex.rxhttp.HttpManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CommonsTest {

    @Test
    fun storedUserOrgsMenusTermAndWeeksAreReadAndATermSwitchChangesThem() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        GrowthDbManager.init(app)
        val db = GrowthDbManager.getInstance()
        // The username put under Account matches the dlm of the UserBean inserted next.
        SPUtils.getInstance("Account").put("username", "teacher1")
        db.session.userBeanDao.insert(UserBean().apply { dlm = "teacher1"; userId = "u1"; orgId = "s1"; userType = 1; section = 1 })
        db.session.termEntityDao.insertInTx(TermEntity(null, "t1", "2024秋", 2, null, null, 1, "2024", 1, "s1"),
                TermEntity(null, "t2", "2025春", 1, null, null, 2, "2024", 2, "s1"))
        db.saveWeeks("t1", listOf(WeekEntity(null, "w1", 1, null, null), WeekEntity(null, "w2", 2, null, null)))
        db.saveWeeks("t2", listOf(WeekEntity(null, "w9", 1, null, null)))
        db.session.userEntityDao.insert(UserEntity().apply { userId = "u1"; name = "张老师" })
        // The orgs are saved as g2 then g1 but read back below as g1, g2, so the order read is not
        // the order saved.
        db.saveOrgs("s1", listOf(org("g2", 2), org("g1", 1)))
        // The menus are stored against user u1, the user that getUserBean returns below.
        db.replaceMenus(listOf(MenuEntity().apply { menuId = "m1"; name = "作业检查"; cj = 3 }), "u1", 1, 1)
        val commons = Commons.instance
        // This is called after the database is filled, so no value held from an earlier test
        // answers the reads.
        commons.reset()
        // Before the user is read, a term looked up by id comes from the term list; it is not made current.
        assertEquals("2025春", commons.getTermEntity("t2")?.name)

        // No server is set up: these come from the database.
        assertEquals("u1", commons.getUserBean()?.userId)
        assertEquals("张老师", commons.getUserEntity()?.name)
        assertEquals(listOf("g1", "g2"), commons.getOrgEntites(null)?.map { it.id })
        assertEquals(listOf("m1"), commons.getMenuEntities()?.map { it.menuId })
        // Before any switch, the current term is t1.
        assertEquals("t1", commons.termId)
        // The weeks are compared as a set, since their order is not checked here.
        assertEquals(setOf("w1", "w2"), commons.getWeeks()?.map { it.id }?.toSet())

        // Switching the term changes both termId and the weeks returned.
        commons.updateCurrentTerm("t2")

        assertEquals("t2", commons.termId)
        // Only t2's single week comes back after the switch.
        assertEquals(listOf("w9"), commons.getWeeks()?.map { it.id })
    }

    @Test
    fun withAnEmptyDbUserOrgsMenusTermAndWeeksComeFromTheServerAndAreStoredForTheNextRead() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        GrowthDbManager.init(app)
        val db = GrowthDbManager.getInstance()
        SPUtils.getInstance("Account").put("username", "teacher01")
        db.session.userBeanDao.insert(UserBean().apply { dlm = "teacher01"; userId = "T001"; orgId = "S001"; userType = 1; section = 1 })
        val server = StubServer.start(0)
        // The base URL and the server setting both point at this server. HttpManager is then built
        // from ServerConfig.getBaseUrl.
        SPUtils.getInstance(ServerConfig.PREFS).put(ServerConfig.KEY_BASE_URL, server.baseUrl())
        SPUtils.getInstance(ServerConfig.PREFS).put(ServerConfig.KEY_SERVER, server.baseUrl())
        HttpManager.init(app, "token")
        HttpManager.baseUrl(ServerConfig.getBaseUrl()).build()
        val commons = Commons.instance
        commons.reset()
        var term: TermEntity? = null
        // The finally block stops the server even when an assertion inside fails.
        try {
            commons.getTermEntity { term = it }
            // This waitFor does not idle the looper itself, so the condition does it to let the
            // callback run.
            waitFor { shadowOf(Looper.getMainLooper()).idle(); term != null }
            assertEquals("TM2601", term?.id)
            // The fetch stores both of S001's terms, not only the current one.
            assertEquals(setOf("TM2601", "TM2502"), db.session.termEntityDao.queryBuilder()
                    .where(TermEntityDao.Properties.SchoolId.eq("S001")).list().map { it.id }.toSet())

            commons.getWeeks("TM2601")
            // A fetch for a given term id shows only through the database, so the wait polls the
            // week rows.
            waitFor { weekDao().queryBuilder().where(WeekEntityDao.Properties.TermId.eq("TM2601")).count() > 0 }

            commons.getUserEntity()
            commons.getOrgEntites(null)
            commons.getMenuEntities()
            // The three calls above start fetches whose return values are ignored; the wait ends
            // once each table has rows.
            waitFor { db.session.userEntityDao.count() > 0 && db.session.orgEntityDao.count() > 0 && db.session.menuEntityDao.count() > 0 }

            // Another user, fetched as a student, keeps the type asked for, not the teacher's.
            var student: UserEntity? = null
            commons.getUserEntity("ST001", 2) { student = it }
            waitFor { shadowOf(Looper.getMainLooper()).idle(); student != null }
            // The fetched user keeps type 2, as asked for.
            assertEquals(2, student?.userType)
        } finally {
            server.stop()
        }
        // The stopped server's table can still be read, which gives the expected teacher menus of
        // S001.
        val teacherMenus = server.table("menus").map { it.asJsonObject }
                .filter { it["schoolId"].asString == "S001" && it["userType"].asInt == 1 }.map { it["Id"].asString }
        val stored = weekDao().queryBuilder().where(WeekEntityDao.Properties.TermId.eq("TM2601")).list().map { it.id }.toSet()
        // All four weeks of TM2601 were stored.
        assertEquals(setOf("W2601-14", "W2601-15", "W2601-16", "W2601-17"), stored)

        // After this reset the server is stopped, so every read below must come from what the
        // first round stored.
        commons.reset()

        assertEquals("TM2601", commons.termId)
        assertEquals(stored, commons.getWeeks()?.map { it.id }?.toSet())
        // The server is stopped: the next reads find what the first ones stored.
        assertEquals("王老师", commons.getUserEntity()?.name)
        assertEquals(listOf("G1", "G2"), commons.getOrgEntites(null)?.map { it.id })
        assertEquals(teacherMenus, commons.getMenuEntities()?.map { it.menuId })
    }

    private fun org(id: String, grade: Int) = OrgEntity().apply { this.id = id; gradeNumber = grade; hierarchy = 1 }

    private fun weekDao() = GrowthDbManager.getInstance().session.weekEntityDao

    /**
     * Unlike the other tests' waitFor, this one does not idle the main looper; conditions that
     * need callbacks do it themselves.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // The test fails with "timed out" once ten seconds have passed.
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
