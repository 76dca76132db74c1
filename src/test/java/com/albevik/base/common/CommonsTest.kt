package com.albevik.base.common

import app.common.GrowthDbManager
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.WeekEntity
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonsTest {

    @Test
    fun storedUserTermAndWeeksAreReadAndATermSwitchChangesThem() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        GrowthDbManager.init(app)
        val db = GrowthDbManager.getInstance()
        SPUtils.getInstance("Account").put("username", "teacher1")
        db.session.userBeanDao.insert(UserBean().apply { dlm = "teacher1"; userId = "u1"; orgId = "s1"; userType = 1; section = 1 })
        db.session.termEntityDao.insertInTx(TermEntity(null, "t1", "2024秋", 2, null, null, 1, "2024", 1, "s1"),
                TermEntity(null, "t2", "2025春", 1, null, null, 2, "2024", 2, "s1"))
        db.saveWeeks("t1", listOf(WeekEntity(null, "w1", 1, null, null), WeekEntity(null, "w2", 2, null, null)))
        db.saveWeeks("t2", listOf(WeekEntity(null, "w9", 1, null, null)))
        val commons = Commons.instance
        commons.reset()

        assertEquals("u1", commons.getUserBean()?.userId)
        assertEquals("t1", commons.termId)
        assertEquals(setOf("w1", "w2"), commons.getWeeks()?.map { it.id }?.toSet())

        commons.updateCurrentTerm("t2")

        assertEquals("t2", commons.termId)
        assertEquals(listOf("w9"), commons.getWeeks()?.map { it.id })
    }
}
