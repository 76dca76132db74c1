/*
 * Checks GrowthDbManager against a Robolectric database. It confirms that every DAO in the session
 * has a table, that weeks read back per term, that saving the same students twice does not
 * duplicate them, and that custom indexes are kept per user and evaluated objects. open()
 * initialises the manager with the test application before each test. db is a getter, so every use
 * fetches the instance again.
 */
package app.common

import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.UserEObjectEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GrowthDbManagerTest {

    private val db get() = GrowthDbManager.getInstance()

    @Before
    fun open() = GrowthDbManager.init(RuntimeEnvironment.getApplication())

    @Test
    fun everyRegisteredDaoHasItsTable() {
        val tables = mutableSetOf<String>()
        db.writableDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null).use {
            while (it.moveToNext()) tables.add(it.getString(0))
        }
        // The number of DAOs is fixed here, so adding or removing an entity's DAO means changing
        // this count too.
        assertEquals(60, db.session.allDaos.size)
        // The table name is the assertion message, so a failure names the missing table.
        db.session.allDaos.forEach { assertTrue(it.tablename, it.tablename in tables) }
    }

    @Test
    fun aTermReadsBackOnlyItsOwnWeeks() {
        db.saveWeeks("t1", listOf(WeekEntity(null, "w1", 1, "2024-09-02 00:00:00", "2024-09-08 23:59:59"),
                WeekEntity(null, "w2", 2, "2024-09-09 00:00:00", "2024-09-15 23:59:59")))
        // Weeks of a second term are stored so that the read below proves the list is filtered by
        // term rather than returning every stored week.
        db.saveWeeks("t2", listOf(WeekEntity(null, "w9", 1, "2025-02-17 00:00:00", "2025-02-23 23:59:59")))
        val term = TermEntity(null, "t1", "2024秋", 2, "2024-09-02 00:00:00", "2025-01-19 23:59:59", 1, "2024", 1, "s1")
        // The term is inserted before its weekList is read, so that the lazy relation can resolve
        // through the session.
        db.session.termEntityDao.insert(term)

        // Only the two weeks saved under t1 come back, in the order w1, w2; w9 belongs to t2 and
        // is left out.
        assertEquals(listOf("w1", "w2"), term.weekList.map { it.id })
    }

    @Test
    fun savingStudentsAgainKeepsOneRowEachAndSeveralIdsMatchEachOfThem() {
        val students = listOf("a", "b", "c").map { id ->
            StudentEntity().apply { this.id = id; classId = "c1"; schoolId = "s1"; termYear = "2024"; sourceType = 1 }
        }
        db.saveStudents(students)
        // Saving the same three students again must replace their rows, not add three more.
        db.saveStudents(students)

        // The count is still three after the second save.
        assertEquals(3, db.queryStudents("c1", 2, 1, "2024", "s1").size)
        // Given ids a and c, the filtered query returns exactly those two of the three students.
        val found = db.queryStudentsWithFilter("c1", 2, 1, "2024", "s1", listOf("a", "c"))
        assertEquals(setOf("a", "c"), found.map { it.id }.toSet())
    }

    @Test
    fun customIndexesSavedForSomeEvaluatedObjectsAreFoundAgainForThem() {
        val eobjects = listOf(UserEObjectEntity().apply { GradeNumbers = listOf("1") })
        db.addCustomIndex(EvalutionIndexInfo().apply { id = "i1" }, "u1", "e1", "s1", eobjects)
        // A second index for the same user, school and evaluated objects is added to the stored
        // record, not put in a record of its own.
        db.addCustomIndex(EvalutionIndexInfo().apply { id = "i2" }, "u1", "e1", "s1", eobjects)

        assertEquals(listOf("i1", "i2"), db.findEvaluateIndex("u1", "e1", "s1", eobjects)?.customList?.map { it.id })
        // Both indexes sit in the customList of a single evaluateIndexEntity row.
        assertEquals(1, db.session.evaluateIndexEntityDao.count())
    }
}
