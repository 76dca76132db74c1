/*
 * Caches the logged-in account's school data in one shared instance: user, terms, weeks, menus,
 * the organisation tree, school courses, evaluation indexes, the school and its school year. Most
 * getters follow one path: return the cached field if set, else query the greenDAO session from
 * GrowthDbManager, else start a CommonModel request on Dispatchers.IO that fills the field and
 * saves it, while the caller sleeps TIME and then returns whatever the field holds. Callback
 * variants run a block when data is ready, sometimes at once on the caller's thread and sometimes
 * from a coroutine. Most queries are scoped by getUserBean()'s orgId, so the account must resolve
 * first. reset() clears every cache.
 */
package com.albevik.base.common

import android.text.TextUtils
import android.util.Log
import app.common.DateFormatHelper
import app.common.GrowthDbManager
import app.common.ThemeManager
import app.common.EvalutionIndexMapper
import app.evaluation.CommonModel
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.TimeUtils
import com.albevik.base.entity.CourseEntity
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.TermYearEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.greendao.CourseEntityDao
import com.albevik.base.greendao.GroupEntityDao
import com.albevik.base.greendao.LinkedClassEntityDao
import com.albevik.base.greendao.MenuEntityDao
import com.albevik.base.greendao.OrgEntityDao
import com.albevik.base.greendao.SchoolCourseEntityDao
import com.albevik.base.greendao.TermEntityDao
import com.albevik.base.greendao.UserBeanDao
import com.albevik.base.greendao.UserEntityDao
import com.albevik.base.greendao.WeekEntityDao
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The private constructor means callers reach the one instance through getInstance() or instance,
 * so every caller reads and writes the same cached fields below.
 */
class Commons private constructor() {
    /**
     * The current term. getTermEntity fills it, setTermEntity and updateCurrentTerm replace it,
     * and reset clears it.
     */
    internal var termEntity: TermEntity? = null
    /**
     * The term list of the user's school. getTermEntities(orgId, block) reads the database only
     * while this is null; an empty non-null list goes straight to the request.
     */
    internal var termEntities: List<TermEntity>? = null
    internal var userEntity: UserEntity? = null
    internal var userBean: UserBean? = null
    /**
     * Holds whichever user getUserEntityByUserId loaded last. Once set, it is returned for any
     * userId until setChildrenEntity or reset changes it.
     */
    internal var childrenEntity: UserEntity? = null
    internal var linkedClass: LinkedClassEntity? = null
    internal var menuEntities: List<MenuEntity>? = null
    /**
     * Top-level organisations (Hierarchy 1) of the school, sorted by gradeNumber; their children
     * hang off each entry's chidOrgList.
     */
    internal var orgEntities: MutableList<OrgEntity>? = null
    internal var schoolCourseList: List<SchoolCourseEntity>? = null
    /**
     * No database load feeds this list; it holds only what addSchoolIndex, addSchoolIndexs and
     * setSchoolIndexs put in.
     */
    internal var schoolIndexList: MutableList<EvalutionIndexInfo>? = null
    internal var schoolEntity: SchoolEntity? = null
    /**
     * Weeks of a single term; getWeeks compares the first entry's termId to decide whether the
     * cache still fits.
     */
    internal var weeks: List<WeekEntity>? = null
    internal var termYear: TermYearEntity? = null
    /**
     * Each read recomputes through getTermId. JvmName keeps the generated JVM getter from clashing
     * with the fun getTermId() declared below; the same applies to the next three properties.
     */
    val termId: String? @JvmName("termIdValue") get() = getTermId()
    val schoolIndexs: List<EvalutionIndexInfo>? @JvmName("schoolIndexsValue") get() = getSchoolIndexs()
    val isTest: Boolean @JvmName("isTestValue") get() = isTest()
    /**
     * Reading this can trigger the school-year load, including its request and sleep; writing it
     * only replaces the termYear field.
     */
    var termYearEntity: TermYearEntity?
        @JvmName("termYearEntityValue") get() = getTermYearEntity()
        @JvmName("termYearEntityValue") set(value) = setTermYearEntity(value)

    /**
     * Only the given level is scanned, not children. Every entry whose id equals
     * orgEntity.parentId gets orgEntity appended, and orgEntity takes that entry's schoolId. With
     * no match at this level, nothing changes.
     */
    private fun addOrgEntityToParent(orgEntities: List<OrgEntity>?, orgEntity: OrgEntity) {
        orgEntities?.forEach {
            if (it.id == orgEntity.parentId) {
                orgEntity.schoolId = it.schoolId
                it.chidOrgList.add(orgEntity)
            }
        }
    }

    /**
     * A blank orgId, or an org with no register year, returns termList itself unfiltered.
     * Otherwise a new list is built, so a null termList gives an empty list.
     */
    internal fun filterTerms(orgId: String?, termList: List<TermEntity>?): List<TermEntity>? {
        if (!TextUtils.isEmpty(orgId)) {
            val list: MutableList<TermEntity> = ArrayList()
            val registerYear = getRegisterYear(orgId)
            if (TextUtils.isEmpty(registerYear)) {
                return termList
            }
            termList?.forEach {
                // The else branch runs only when this comparison is at least 1, so its first test
                // always holds there. A term is therefore kept exactly when either the begin-time
                // or the end-time comparison is below 1.
                if (TimeUtils.compareTime(registerYear, it.beginTime, DateFormatHelper.DEFAULT_PATTERN) < 1) {
                    list.add(it)
                } else if (TimeUtils.compareTime(registerYear, it.beginTime, DateFormatHelper.DEFAULT_PATTERN) > 0
                        && TimeUtils.compareTime(registerYear, it.endTime, DateFormatHelper.DEFAULT_PATTERN) < 1) {
                    list.add(it)
                }
            }
            return list
        }
        return termList
    }

    /**
     * Each level is searched in order: a match gives that entry's children, otherwise the search
     * descends into that entry's children and moves on to later siblings when nothing is found. A
     * null or empty list gives an empty list, never null.
     */
    private fun getEntitiesById(parentId: String?, list: List<MenuEntity>?): List<MenuEntity>? {
        if (list != null) {
            for (mEntity in list) {
                if (parentId == mEntity.menuId) {
                    // A match returns its children even when they are null or empty;
                    // getMenuEntitesByParentId treats both as "not found" and queries the
                    // database.
                    return mEntity.childMenusList
                }
                val found = getEntitiesById(parentId, mEntity.childMenusList)
                if (!found.isNullOrEmpty()) return found
            }
        }
        return ArrayList()
    }

    /**
     * Returns the cache when it is non-empty. Otherwise it queries the database, filtering
     * SchoolId by the account's orgId ("" when there is no account) and Hierarchy by 1. If that is
     * still empty, a request is started and the caller waits TIME. The value returned is whatever
     * the field holds after the wait, so a slow request leaves it empty, and a later call sees the
     * coroutine's result.
     */
    private fun getOrgEntityList(): MutableList<OrgEntity>? {
        if (orgEntities.isNullOrEmpty()) {
            orgEntities = GrowthDbManager.getInstance().session.orgEntityDao.queryBuilder().where(OrgEntityDao.Properties.SchoolId.eq(getUserBean()?.orgId
                    ?: "")).where(OrgEntityDao.Properties.Hierarchy.eq(1)).orderAsc(OrgEntityDao.Properties.GradeNumber).list()
            orgEntities?.sortBy { it.gradeNumber }
        }
        if (orgEntities.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = CommonModel().requestOrgs(getUserBean()?.orgId).execute()
                    if (response.isSuccessful) {
                        // The response list replaces the cache and is saved under the same orgId,
                        // so the next cold start finds it in the database.
                        orgEntities = response.body()?.target?.toMutableList()
                        orgEntities?.sortBy { it.gradeNumber }
                        GrowthDbManager.getInstance().saveOrgs(getUserBean()?.orgId
                                ?: "", orgEntities)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Blocks the calling thread for TIME (200 ms) so that a fast request can fill the
            // field before it is returned.
            Thread.sleep(TIME)
        }
        return orgEntities
    }

    /**
     * 获取当前周
     */
    @JvmOverloads
    fun getCurrentWeek(termId: String? = getTermEntity()?.id): WeekEntity? {
        // The format is handed to TimeUtils.nowTimeBelong with each week's begin and end strings.
        // The first week for which it returns true is the result; with no weeks, or no match, the
        // result is null.
        val nowTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        getWeeks(termId)?.forEach {
            if (TimeUtils.nowTimeBelong(it.beginTime, it.endTime, nowTime)) {
                return it
            }
        }
        return null
    }

    /**
     * 获取周次
     */
    @JvmOverloads
    fun getWeeks(termId: String? = getTermEntity()?.id): List<WeekEntity>? {
        // The cache holds the weeks of one term: another term, or an empty list, is read again.
        if (weeks.isNullOrEmpty() || weeks!![0].termId != termId)
            weeks = GrowthDbManager.getInstance().session.weekEntityDao.queryBuilder()
                    .where(WeekEntityDao.Properties.TermId.eq(termId ?: "")).list()
        // Still empty after the database read: fetchWeeks is started for the term unless termId is
        // null, then the caller waits TIME and returns the field as it stands.
        if (weeks.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                fetchWeeks(termId ?: return@launch)
            }
            Thread.sleep(TIME)
        }
        return weeks
    }

    /**
     * 获取用户信息
     */
    fun getUserEntity(userType: Int, userId: String?): UserEntity? {
        // userType 1 takes the teacher path; every other value takes the student path. The student
        // lookup passes the account's orgId twice, orgType 0 and sourceType 1, at the current
        // term's termYear. The result is never null: with no match, the converters return an
        // entity with only userType set.
        return if (userType == 1) {
            teacher2User(GrowthDbManager.getInstance().findTeacher(getUserBean()?.orgId,
                    userId))
        } else {
            student2User(GrowthDbManager.getInstance().findStudent(getUserBean()?.orgId, 0,
                    1, getTermEntity()?.termYear,
                    getUserBean()?.orgId, userId))

        }
    }

    /**
     * studentnEntity转成userEntity
     */
    internal fun student2User(studentEntity: StudentEntity?): UserEntity {
        // A null student still yields an entity, with userType 2 and nothing else. xh is copied
        // into both userName and studentCode.
        val userEntity: UserEntity = UserEntity()
        userEntity.userType = 2
        studentEntity?.let {
            userEntity.userId = studentEntity.id
            userEntity.name = studentEntity.name
            userEntity.userName =  studentEntity.xh
            userEntity.map = studentEntity.photo
            userEntity.schoolId = studentEntity.schoolId
            userEntity.gender = studentEntity.gender
            userEntity.classId = studentEntity.classId
            userEntity.gradeId = studentEntity.gradeId
            userEntity.studentCode = studentEntity.xh
            userEntity.qrCodeId = studentEntity.qrCodeId
            userEntity.setIsCollectFace(studentEntity.sfcjrl)
        }
        return userEntity
    }

    /**
     * teacherEntity转成userEntity
     */
    internal fun teacher2User(teacherEntity: TeacherEntity?): UserEntity {
        // A null teacher yields an entity with only userType 1.
        val userEntity: UserEntity = UserEntity()
        userEntity.userType = 1
        teacherEntity?.let {
            userEntity.map = teacherEntity.picture
            userEntity.userId = teacherEntity.id
            userEntity.name = teacherEntity.name
            userEntity.schoolId = teacherEntity.schoolId
            userEntity.gender = teacherEntity.sex
            userEntity.phone = teacherEntity.phoneNumber
        }
        return userEntity
    }

    /**
     * 添加组织
     */
    fun addOrgEntity(orgEntity: OrgEntity) {
        // Loads the tree if needed. Only top-level entries can be parents, because
        // addOrgEntityToParent does not recurse. Only memory changes; nothing is written to the
        // database.
        if (orgEntities.isNullOrEmpty()) {
            orgEntities = getOrgEntityList()
        }
        if (!orgEntities.isNullOrEmpty()) {
            addOrgEntityToParent(orgEntities, orgEntity)
        }
    }

    /**
     * 添加指标modle
     */
    fun addSchoolIndex(info: EvalutionIndexInfo) {
        // The list is created on first use; duplicates are not checked, so adding the same info
        // twice stores it twice.
        if (schoolIndexList == null) schoolIndexList = ArrayList()
        schoolIndexList?.add(info)
    }

    /**
     * 批量添加指标modle
     */
    fun addSchoolIndexs(info: List<EvalutionIndexInfo>) {
        if (schoolIndexList == null) schoolIndexList = ArrayList()
        schoolIndexList?.addAll(info)
    }

    /**
     * 删除组织
     */
    fun deleteOrgEntity(orgEntity: OrgEntity) {
        // Delegates by id, so any top-level entry with the same id is marked, not just this
        // object.
        deleteOrgEntityById(orgEntity.id)
    }

    /**
     * 根据id删除组织
     */
    fun deleteOrgEntityById(orgId: String) {
        // Marks matching top-level entries with isDelete = 1 in memory only. Children in
        // chidOrgList are not searched, and the database is untouched.
        if (orgEntities.isNullOrEmpty()) {
            orgEntities = getOrgEntityList()
        }
        if (!orgEntities.isNullOrEmpty()) {
            orgEntities?.forEach {
                if (it.id == orgId) {
                    it.isDelete = 1
                }
            }
        }
    }

    /**
     * Not cached. It keeps the given user's menus of that type whose moduleType is 2 or whose code
     * is one of the three listed.
     */
    fun getAssistantMenuEntities(userId: String?, userType: Int): List<MenuEntity>? {
        val builder = GrowthDbManager.getInstance().session.menuEntityDao.queryBuilder()
        builder.where(MenuEntityDao.Properties.UserId.eq(userId))
                .where(MenuEntityDao.Properties.UserType.eq(userType))
                .where(builder.or(MenuEntityDao.Properties.ModuleType.eq(2),
                        MenuEntityDao.Properties.CodeOREId.eq("HomeWork"),
                        MenuEntityDao.Properties.CodeOREId.eq("CurriculaVariable"),
                        MenuEntityDao.Properties.CodeOREId.eq("ScoreManager")))
        return builder.list()
    }

    /**
     * A blank key or termId gives null rather than an empty list. schoolId is not checked, so null
     * goes into the equality filter as given.
     */
    fun getCourse(key: String?, termId: String?, schoolId: String?): List<CourseEntity>? {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(termId)) {
            return null
        }
        return GrowthDbManager.getInstance().session.courseEntityDao.queryBuilder()
                .where(CourseEntityDao.Properties.Key.eq(key))
                .where(CourseEntityDao.Properties.SchoolId.eq(schoolId))
                .where(CourseEntityDao.Properties.TermId.eq(termId))
                .list()
    }

    /**
     * Returns the first row for the id, or null when there is none.
     */
    fun getGroupById(groupId: String?): GroupEntity? {
        val groups = GrowthDbManager.getInstance().session.groupEntityDao
                .queryBuilder().where(GroupEntityDao.Properties.Id.eq(groupId)).list()
        if (groups == null || groups.isEmpty()) return null
        return groups[0]
    }

    /**
     * groupType 1: the class filter is optional and EIdOrCId must be null. Other types: evaId and
     * classId filter only when given, and courseId is then handled as follows. With igoreCourse
     * true and a courseId, any non-null course matches; with igoreCourse true and no courseId,
     * there is no course filter. With igoreCourse false, an empty courseId requires a null course
     * and a given one requires equality. Example: groupType 2, courseId "", igoreCourse false
     * gives only course-less groups.
     */
    fun getGroupsFromDb(teacherId: String?, groupType: Int = 1, classId: String?, evaId: String?, courseId: String?, igoreCourse: Boolean = false): List<GroupEntity>? {
        val builder = GrowthDbManager.getInstance().session.groupEntityDao.queryBuilder()
        if (!TextUtils.isEmpty(teacherId)) {
            builder.where(GroupEntityDao.Properties.UserId.eq(teacherId))
        }
        if (groupType == 1) {
            if (!TextUtils.isEmpty(classId)) {
                builder.where(GroupEntityDao.Properties.ClassId.eq(classId))
            }
            builder.where(GroupEntityDao.Properties.EIdOrCId.isNull())
        } else {
            if (!TextUtils.isEmpty(evaId)) {
                builder.where(GroupEntityDao.Properties.EIdOrCId.eq(evaId))
            }
            if (!TextUtils.isEmpty(classId)) {
                builder.where(GroupEntityDao.Properties.ClassId.eq(classId))
            }
        }
        builder.where(GroupEntityDao.Properties.GroupType.eq(groupType))
        if (groupType != 1) {
            if (igoreCourse) {
                if (!TextUtils.isEmpty(courseId)) {
                    builder.where(GroupEntityDao.Properties.CourseId.isNotNull())
                }
            } else if (TextUtils.isEmpty(courseId)) {
                builder.where(GroupEntityDao.Properties.CourseId.isNull())
            } else {
                builder.where(GroupEntityDao.Properties.CourseId.eq(courseId))
            }
        }
        return builder.list()
    }

    /**
     * Uses the account's userId and the current term id, either of which may trigger its own load.
     */
    fun getLinkedClass(): LinkedClassEntity? {
        return getLinkedClass(getUserBean()?.userId, getTermId())
    }

    /**
     * A blank parentId returns the whole cached menu tree. Otherwise the tree is searched, then
     * the database by ParentId for the account's user and type. That query has no Section or CJ
     * filter, unlike getMenuEntities.
     */
    fun getMenuEntitesByParentId(parentId: String?): List<MenuEntity>? {
        return if (parentId.isNullOrEmpty()) getMenuEntities() else {
            var entites = getEntitiesById(parentId, getMenuEntities())
            if (entites.isNullOrEmpty()) {
                entites = GrowthDbManager
                        .getInstance().session.menuEntityDao
                        .queryBuilder()
                        .where(MenuEntityDao.Properties.UserId.eq(getUserBean()?.userId))
                        .where(MenuEntityDao.Properties.UserType.eq(getUserBean()?.userType))
                        .where(MenuEntityDao.Properties.ParentId.eq(parentId)).list()
            }
            entites
        }
    }

    /**
     * The database filter adds Section (the account's section, default 1) and CJ "3". When the
     * cache is empty, a request is started; it stops early when the account's userType or section
     * is null. The response is saved under jzglxx when ThemeManager reports a teacher manager, and
     * under userId otherwise.
     */
    fun getMenuEntities(): List<MenuEntity>? {
        if (menuEntities.isNullOrEmpty()) {
            menuEntities = GrowthDbManager.getInstance().session.menuEntityDao
                    .queryBuilder().where(MenuEntityDao.Properties.UserId.eq(getUserBean()?.userId))
                    .where(MenuEntityDao.Properties.UserType.eq(getUserBean()?.userType))
                    .where(MenuEntityDao.Properties.Section.eq(getUserBean()?.section
                            ?: 1)).where(MenuEntityDao.Properties.CJ.eq("3")).list()

        }
        if (menuEntities.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response =
                            CommonModel().requestMenus(getUserBean()?.orgId, getUserBean()?.userId, getUserBean()?.userType ?: return@launch, getUserBean()?.section ?: return@launch)
                                    .execute()
                    if (response.isSuccessful) {
                        menuEntities = response.body()?.target
                        GrowthDbManager.getInstance().replaceMenus(menuEntities, if (ThemeManager.getInstance().isTeacherManager()) getUserBean()?.jzglxx else getUserBean()?.userId, getUserBean()?.userType
                                ?: 1, getUserBean()?.section ?: 1)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            Thread.sleep(TIME)
        }
        return menuEntities
    }

    /**
     * Uses the same four filters as getMenuEntities with explicit values; it neither reads nor
     * fills the cache.
     */
    fun getMenuEntitiesFromDb(userId: String?, userType: Int, section: Int): List<MenuEntity>? {
        return GrowthDbManager.getInstance().session.menuEntityDao
                .queryBuilder().where(MenuEntityDao.Properties.UserId.eq(userId))
                .where(MenuEntityDao.Properties.UserType.eq(userType))
                .where(MenuEntityDao.Properties.Section.eq(section))
                .where(MenuEntityDao.Properties.CJ.eq("3")).list()
    }

    /**
     * 根据菜单代码查找菜单
     */
    fun getMenuEntityByCode(code: String?, userId: String? = getUserBean()?.userId, userType: Int = getUserBean()?.userType
            ?: 1): MenuEntity? {
        // greenDAO's unique() returns null when no row matches and throws when more than one does,
        // so codes must be unique per user and type. A null code is matched as "".
        return GrowthDbManager
                .getInstance().session.menuEntityDao
                .queryBuilder().where(MenuEntityDao.Properties.UserId.eq(userId))
                .where(MenuEntityDao.Properties.UserType.eq(userType))
                .where(MenuEntityDao.Properties.CodeOREId.eq(code ?: ""))
                .unique()
    }

    /**
     * 获取所有组织
     */
    fun getOrgEntites(groupId: String?): List<OrgEntity>? {
        // A blank groupId gives the whole top-level list. A top-level id gives that entry's
        // children. Any other id is looked up in the database within the school. The !! requires
        // an account to be loaded.
        if (TextUtils.isEmpty(groupId)) return getOrgEntityList()
        getOrgEntityList()?.forEach {
            if (it.id == groupId) return it.chidOrgList
        }
        return GrowthDbManager.getInstance().session.orgEntityDao.queryBuilder()
                .where(OrgEntityDao.Properties.SchoolId.eq(getUserBean()!!.orgId))
                .where(OrgEntityDao.Properties.Id.eq(groupId)).list()
    }

    /**
     * 获取所有组织
     */
    fun getOrgEntities(): List<OrgEntity> {
        // Uses the account's section, defaulting to 1, with the same filtering as the overload
        // below.
        return getOrgEntities(getUserBean()?.section ?: 1)
    }

    /**
     * 获取所有组织
     */
    fun getOrgEntities(section: Int = 1): List<OrgEntity> {
        // Works on the enabled, filtered list from getOrgEntities(true). Section 3 keeps every
        // section; any other value keeps only orgs of that section. Since isTest() returns false,
        // every org whose own isTest() is true is dropped.
        val orgEntities = getOrgEntities(true)

        val resultOrgEntities: MutableList<OrgEntity> = ArrayList()

        orgEntities?.forEach {
            if (section == 3 || section == it.section) {
                if (it.isTest() && !isTest()) return@forEach
                resultOrgEntities.add(it)
            }
        }

        return resultOrgEntities
    }

    /**
     * 根据id获取组织
     */
    fun getOrgEntityById(orgId: String?): OrgEntity? {
        // A blank id gives null. Only top-level entries are searched in memory, then the database
        // within the school. The !! requires a loaded account.
        if (TextUtils.isEmpty(orgId)) return null
        getOrgEntityList()?.forEach {
            if (it.id == orgId) {
                return it
            }
        }
        return GrowthDbManager
                .getInstance().session.orgEntityDao.queryBuilder()
                .where(OrgEntityDao.Properties.SchoolId.eq(getUserBean()!!.orgId))
                .where(OrgEntityDao.Properties.Id.eq(orgId)).unique()
    }

    /**
     * Skips the cache and reads the database directly. With no account, the school filter is "",
     * which matches only rows with that SchoolId.
     */
    fun getOrgEntityByIdFromDb(orgId: String?): OrgEntity? {
        return GrowthDbManager
                .getInstance().session.orgEntityDao.queryBuilder()
                .where(OrgEntityDao.Properties.SchoolId.eq(getUserBean()?.orgId ?: ""))
                .where(OrgEntityDao.Properties.Id.eq(orgId)).unique()
    }

    /**
     * 根据相关组织id获取当前组织的注册年
     */
    fun getRegisterYear(orgId: String?): String? {
        // Searches two levels, top-level orgs and their direct children, and returns the rxn of
        // the first id match. Example: a class under grade G2 is found in G2's chidOrgList. A
        // deeper or unknown id gives null.
        getOrgEntityList()?.forEach {
            if (it.id == orgId) return it.rxn
            it.chidOrgList?.forEach { child ->
                if (child.id == orgId) return child.rxn
            }
        }
        return null
    }

    /**
     * 获取学校的课程列表
     */
    fun getSchoolCourses(schoolId: String?): List<SchoolCourseEntity>? {
        // The cache is not keyed by school. Once it is filled, any schoolId gets the same list
        // until saveSchoolCourses or reset. When it is empty, loadSchoolCourses starts on IO
        // without the usual sleep, so this call returns the empty result.
        if (TextUtils.isEmpty(schoolId)) return null
        if (schoolCourseList.isNullOrEmpty()) {
            schoolCourseList = GrowthDbManager.getInstance().session.schoolCourseEntityDao
                    .queryBuilder()
                    .where(SchoolCourseEntityDao.Properties.SchoolId.eq(schoolId))
                    .list()
        }
        if (schoolCourseList.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                loadSchoolCourses(schoolId, this@Commons)
            }
        }
        return schoolCourseList
    }

    /**
     * Same cache and database read as getSchoolCourses, but never starts a request.
     */
    fun getSchoolCoursesFromDB(schoolId: String?): List<SchoolCourseEntity>? {
        if (TextUtils.isEmpty(schoolId)) return null
        if (schoolCourseList.isNullOrEmpty()) {
            schoolCourseList = GrowthDbManager.getInstance().session.schoolCourseEntityDao
                    .queryBuilder()
                    .where(SchoolCourseEntityDao.Properties.SchoolId.eq(schoolId))
                    .list()
        }
        return schoolCourseList
    }

    /**
     * 获取学校信息
     */
    fun getSchoolEntity(): SchoolEntity? {
        // Cached, then read from the database by the account's orgId, then requested. A response
        // whose body says it did not succeed is ignored. Non-empty apiPath and faceApiPath are
        // stored in the "BaseUrl" preferences under "BaseUrl" and "faceApi" before the school is
        // saved.
        if (schoolEntity == null) {
            schoolEntity = GrowthDbManager.getInstance().getSchoolById(getUserBean()?.orgId)
        }
        if (schoolEntity == null) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = CommonModel().requestSchool(getUserBean()?.orgId).execute()
                    if (response.isSuccessful) {
                        if (response.body() != null && !response.body()?.isSuccessful!!) return@launch
                        schoolEntity = response.body()?.target
                        val intance =
                                SPUtils.getInstance("BaseUrl")
                        schoolEntity?.let {
                            if (!it.apiPath.isNullOrEmpty()) {
                                intance.put("BaseUrl", it.apiPath)
                            }
                            if (!it.faceApiPath.isNullOrEmpty()) {
                                intance.put("faceApi", it.faceApiPath)
                            }
                        }
                        GrowthDbManager.getInstance().saveSchool(response.body()?.target, getUserBean()?.orgId)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            Thread.sleep(TIME)
        }
        return schoolEntity
    }

    /**
     * 获取学校指标
     */
    fun getSchoolIndexs(): List<EvalutionIndexInfo>? {
        // Null until one of the add or set methods has run; nothing is loaded here.
        return schoolIndexList
    }

    /**
     * School-level lookup. The current term supplies termYear, the account's orgId is passed as
     * both orgId and schoolId with orgType 0, and studentId is null. Compare the class-level
     * variants, which pass classId with orgType 2.
     */
    fun getStudentFromCodeId(qrcodeId: String?, block: (StudentEntity) -> Unit) {
        getTermEntity(getTermId()) {
            getStudentFromId(getUserBean()?.orgId, 0, 1, it.termYear,
                    getUserBean()?.orgId, null, qrcodeId, block)
        }
    }

    /**
     * Same school-level lookup as above, but by studentId with a null qrcodeId.
     */
    fun getStudentFromId(studentId: String?, block: (StudentEntity) -> Unit) {
        getTermEntity(getTermId()) {
            getStudentFromId(getUserBean()?.orgId, 0, 1, it.termYear,
                    getUserBean()?.orgId, studentId, null, block)
        }
    }


    fun getStudentsFromIds(studentIds: List<String>?, block: (List<StudentEntity>)->Unit) {
        getTermEntity(getTermId()) {
            getStudentsFromIds(getUserBean()?.orgId, 0, 1, it.termYear,
                    getUserBean()?.orgId, studentIds,block)
        }
    }

    /**
     * studentList starts empty and is handed to loadStudentsFromIds along with block, which runs
     * from that coroutine rather than on the caller's thread.
     */
    private fun getStudentsFromIds(orgId: String?, orgType: Int, sourceType: Int,
                               termYear: String?, schoolId: String?, studentIds: List<String>?,block: (List<StudentEntity>) -> Unit) {
        val studentList:MutableList<StudentEntity> = ArrayList()
        GlobalScope.launch(Dispatchers.IO) {
            loadStudentsFromIds(orgId, orgType, sourceType, termYear, schoolId, studentIds,studentList, block)
        }
    }
    /**
     * Runs in a fresh CoroutineScope on IO; block is passed through, so it runs wherever
     * loadTeachEntity calls it.
     */
    fun getTeachEntity(teacherId: String?, schoolId: String?, block: (TeacherEntity)->Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            loadTeachEntity(schoolId, teacherId,block)
        }
    }
    /**
     * With a non-empty cache, block runs at once on the caller's thread with the filtered list.
     * Otherwise, on IO, a null cache is first read from the database; if that gives terms, block
     * runs on Main. Failing that, a request fills and saves the cache and calls
     * termEntitiesCallback on Main. Any failure leaves block uncalled.
     */
    fun getTermEntities(orgId: String? = null, block: (List<TermEntity>)->Unit) {
        if (termEntities.isNullOrEmpty()) {
           GlobalScope. launch(Dispatchers.IO) {
                if (termEntities == null) {
                    try {
                        termEntities = GrowthDbManager.getInstance().session.termEntityDao
                                .queryBuilder()
                                .where(TermEntityDao.Properties.SchoolId.eq(getUserBean()?.orgId
                                        ?: "")).list()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (!termEntities.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            // termEntities is non-empty here, and filterTerms returns either its
                            // input or a new list, so the !! cannot meet null.
                            block(filterTerms(orgId, termEntities)!!)
                        }
                        return@launch
                    }
                }
                try {
                    val response = CommonModel().requestTerms(getUserBean()?.orgId).execute()
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body == null || !body.isSuccessful) {
                            return@launch
                        }
                        termEntities = body.target
                        GrowthDbManager.getInstance().saveTerms(getUserBean()?.orgId, termEntities)
                        withContext(Dispatchers.Main) {
                            termEntitiesCallback(block)(orgId ?: "", body)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            block(filterTerms(orgId, termEntities)!!)
        }
    }
    /**
     * A non-empty termId other than the cached current term's id is looked up by id. Otherwise
     * the current term is used, and termId only reaches the fallback through the term list.
     * block may run at once on the caller's thread or later from a coroutine.
     */
    fun getTermEntity(termId: String? = null, block:(TermEntity)->Unit) {
        if (!termId.isNullOrEmpty() && termId != termEntity?.id) {
            // When getTermEntity(termId) finds nothing, block is silently skipped.
            getTermEntity(termId)?.let(block)
            return
        }
        if (termEntity!=null)  block(termEntity!!)
        else{
            termEntity = GrowthDbManager.getInstance().session.termEntityDao.queryBuilder()
                    .where(TermEntityDao.Properties.IsCurrent.eq(1)).where(TermEntityDao.Properties.SchoolId.eq(getUserBean()?.orgId
                            ?: "")).unique()
            if (termEntity != null) {
                block(termEntity!!)
            }
            else{
                // No current term in memory or the database: termEntityHandler wraps block and is
                // handed the term list once it arrives. orgId is left null, so the list is
                // unfiltered.
                getTermEntities(block = termEntityHandler(termId, block))
            }
        }
    }

    /**
     * 获取当前学期id
     */
    fun getTermId(): String? {
        // Can run the whole current-term chain, including the term-list load and its sleep.
        return getTermEntity()?.id
    }

    /**
     * Only integer 2 swaps in the school year's ssxn, and only when ssxn is non-null. Example:
     * integer 1 returns termYear unchanged; integer 2 with ssxn null also returns termYear.
     */
    fun getTermYear(integer: Int? = 1, termYear: String?): String? {
        var result = termYear
        if (integer == 2) {
            getTermYearEntity()?.let {
                if (it.ssxn != null) {
                    result = it.ssxn
                }
            }
        }
        return result
    }

    /**
     * 获取学校学年
     */
    fun getTermYearEntity(): TermYearEntity? {
        // Keyed by getSchoolEntity()'s schoolId, so a cold call can wait on the school load and
        // its sleep before its own.
        if (termYear == null) {
            termYear = GrowthDbManager.getInstance().getTermYear(getSchoolEntity()?.schoolId)
        }
        if (termYear == null) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = CommonModel().requestTermYear(getSchoolEntity()?.areaId,
                            2).execute()
                    if (response.isSuccessful) {
                        // Reads as (body present and unsuccessful) or target null; either case
                        // leaves the cache and database unchanged.
                        if (response.body() != null && !response.body()!!.isSuccessful || response.body()
                                        ?.target == null) return@launch
                        termYear = response.body()!!.target
                        GrowthDbManager.getInstance()
                                .saveTermYear(response.body()!!.target, getSchoolEntity()?.schoolId)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            Thread.sleep(TIME)
        }
        return termYear
    }

    /**
     * 获取用户基本信息
     */
    fun getUserBean(): UserBean? {
        // The "username" value from the "Account" preferences is matched against DLM. A null
        // result is not remembered, so each call queries again until an account row exists.
        if (userBean == null) {
            val account = SPUtils.getInstance("Account")
            userBean = GrowthDbManager.getInstance().session.userBeanDao.queryBuilder()
                    .where(UserBeanDao.Properties.DLM.eq(account.getString("username"))).unique()
        }
        return userBean
    }

    fun getUserEntity(userId: String?, userType: Int, method: (UserEntity) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // A null userId is sent as "". method runs only for a non-null result, on whatever
            // thread fetchUserEntity calls back on.
            fetchUserEntity(userId ?: "", userType) { it?.let(method) }
        }
    }

    @Deprecated("修改协程使用方式", ReplaceWith("getUserEntity(userId,userType,methos"))
    fun getUserEntityByUserId(userId: String?): UserEntity? {
        // Always asks for userType 2 and shares the childrenEntity cache with the overload below.
        return getUserEntityByUserId(userId, 2)
    }



    /**
     * 重置数据
     */
    fun reset() {
        // Clears all thirteen cached fields. A request already running can still set its field
        // after this returns.
        userBean = null
        userEntity = null
        linkedClass = null
        childrenEntity = null
        termEntity = null
        termEntities = null
        weeks = null
        menuEntities = null
        orgEntities = null
        schoolCourseList = null
        schoolIndexList = null
        schoolEntity = null
        termYear = null
    }

    /**
     * 保存课程信息
     */
    fun saveCourse(key: String?, termId: String?, schoolId: String?, courseList: List<CourseEntity>?) {
        // Stamps key, termId and schoolId onto each caller-supplied entity before storing it, so
        // getCourse can later find them by those three values.
        courseList?.forEach {
            it.key = key
            it.termId = termId
            it.schoolId = schoolId
            GrowthDbManager.getInstance().session.courseEntityDao.insertOrReplace(it)
        }
    }

    /**
     * 保存分组
     */
    fun saveGroups(groups: List<GroupEntity>?, teacherId: String?, groupType: Int?, classId: String?, evaId: String?, versions: String?) {
        // The stamped values are the ones getGroupsFromDb filters on; evaId is stored as EIdOrCId,
        // so type-1 groups must be saved with a null evaId to be found. The !! throws once the
        // list has at least one element and groupType is null.
        val schoolId = getUserBean()?.orgId
        groups?.forEach {
            it.userId = teacherId
            it.groupType = groupType!!
            it.classId = classId
            it.eIdOrCId = evaId
            it.schoolId = schoolId
            it.cacheVersion = versions
            GrowthDbManager.getInstance().session.groupEntityDao.insertOrReplaceInTx(it)
        }
    }

    /**
     * 保存学校课程信息
     */
    fun saveSchoolCourses(schoolId: String?, courseList: List<SchoolCourseEntity>?) {
        // Replaces the unkeyed cache even when schoolId differs from the cached school, then
        // stamps and stores each course.
        schoolCourseList = courseList
        courseList?.forEach {
            it.schoolId = schoolId
            GrowthDbManager.getInstance().session.schoolCourseEntityDao.insertOrReplace(it)
        }
    }

    fun getChildrenEntity(): UserEntity? {
        return childrenEntity
    }

    /**
     * 设置孩子基本信息
     */
    fun setChildrenEntity(childrenEntity: UserEntity?) {
        this.childrenEntity = childrenEntity
    }

    /**
     * 缓存关联班级
     */
    fun setLinkedClass(userId: String?, termId: String?, entity: LinkedClassEntity) {
        // userId and termId are ignored; getLinkedClass returns this entity for any user and term
        // until reset.
        linkedClass = entity
    }

    /**
     * 缓存菜单
     */
    @Synchronized
    fun setMenuEntities(menuEntities: MutableList<MenuEntity>) {
        // The same field is also written by getMenuEntities's coroutine, which is not synchronized
        // on this instance.
        this@Commons.menuEntities = menuEntities
    }

    /**
     * 设置组织
     */
    fun setOrgEntities(orgEntities: MutableList<OrgEntity>?) {
        this@Commons.orgEntities = orgEntities
    }

    /**
     * 设置指标modle
     */
    fun setSchoolIndexs(list: MutableList<EvalutionIndexInfo>) {
        this@Commons.schoolIndexList = list
    }

    /**
     * 设置学期列表
     */
    fun setTermEntities(termEntities: List<TermEntity>?) {
        this.termEntities = termEntities
    }

    /**
     * 设置当前学期
     *
     * @param termEntity 当前学期
     */
    fun setTermEntity(termEntity: TermEntity) {
        this.termEntity = termEntity
    }

    /**
     * 设置学年信息
     */
    fun setTermYearEntity(termYearEntity: TermYearEntity?) {
        this.termYear = termYearEntity
    }

    fun setUserBean(userBean: UserBean) {
        this.userBean = userBean
    }

    /**
     * 设置用户基本信息
     */
    fun setUserEntity(userEntity: UserEntity) {
        this.userEntity = userEntity
    }

    /**
     * 设置周次
     */
    fun setWeeks(weeks: List<WeekEntity>?) {
        this.weeks = weeks
    }

    /**
     * 更新当前学期
     */
    fun updateCurrentTerm(termId: String) {
        // Marks the matching term 1 and every other term 2, makes it the current term, then stores
        // the whole list. If no id matches, every term becomes 2 and termEntity keeps its old
        // value. The second getTermEntities call returns the list just changed, now cached.
        getTermEntities(null)!!.forEach {
            if (it.id == termId) {
                it.isCurrent = 1
                termEntity = it
            } else {
                it.isCurrent = 2
            }
        }
        GrowthDbManager.getInstance().session.termEntityDao.insertOrReplaceInTx(getTermEntities(null))
    }

    /**
     * 更新组织集合中的某个组织
     *
     * @param orgEntity
     */
    fun updateEntities(orgEntity: OrgEntity, parentId: String) {
        // The parent's whole chidOrgList is replaced by a one-element list; earlier siblings are
        // dropped, not kept.
        updateEntities(arrayListOf(orgEntity), parentId)
    }

    fun updateSchoolEntity(entity: SchoolEntity?) {
        // Memory only; the database copy is not changed.
        schoolEntity = entity
    }

    /**
     * 更新已登陆账号的信息
     */
    fun updateUserEntity(userEntity: UserEntity?) {
        // The cache changes only when the ids are equal (two nulls count as equal), but the row is
        // always written.
        if (userEntity?.userId == this.userEntity?.userId) {
            this.userEntity = userEntity
        }
        GrowthDbManager.getInstance().session.userEntityDao.insertOrReplace(userEntity)
    }

    /**
     * 标记某个已删除的考核维度
     */
    fun updateschoolIndex(teacherId: String, schoolId: String, indexId: String, evaId: String) {
        // Every entry matching all four values gets deleteStatus 1: cjr equals teacherId, plus
        // schoolId, id and evaId. Memory only.
        schoolIndexList?.let {
            for (index in it) {
                if (index.cjr == teacherId && schoolId == index.schoolId && index.id == indexId && evaId == index.evaId) {
                    index.deleteStatus = 1
                }
            }
        }
    }



    /**
     * 获取关联班级
     */
    fun getLinkedClass(userId: String?, termId: String?): LinkedClassEntity? {
        // Blank arguments give null. The cache is not keyed, so once set it is returned for any
        // user and term. When nothing is found, loadLinkedClass starts and the caller waits TIME.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(termId)) return null
        if (linkedClass == null) {
            linkedClass = GrowthDbManager.getInstance().session.linkedClassEntityDao.queryBuilder()
                    .where(LinkedClassEntityDao.Properties.UserId.eq(userId))
                    .where(LinkedClassEntityDao.Properties.TermId.eq(termId))
                    .unique()
        }
        if (linkedClass == null) {
            GlobalScope.launch(Dispatchers.IO) {
                loadLinkedClass(userId, termId, this@Commons)
            }
            Thread.sleep(TIME)
        }
        return linkedClass
    }

    /**
     * 获取所有组织
     */
    fun getOrgEntities(onlyEnable: Boolean): List<OrgEntity>? {
        // false returns the live cached list itself. true keeps enabled, non-test orgs, passes
        // each through EvalutionIndexMapper.copy and attaches the DAO session. It then sets the
        // result's chidOrgList to the enabled children that are either non-test or belong to a
        // test parent.
        if (!onlyEnable) return getOrgEntityList()
        val entities: MutableList<OrgEntity> = ArrayList()
        getOrgEntityList()?.forEach {
            if (it.isEnable() && (!it.isTest() || isTest())) {
                val eduEntity = EvalutionIndexMapper.copy(it)
                eduEntity.__setDaoSession(GrowthDbManager.getInstance().session)
                val t = eduEntity.chidOrgList?.filter { child -> child.isEnable() && (!child.isTest() || eduEntity.isTest()) }?.toMutableList()
                eduEntity.chidOrgList = t
                entities.add(eduEntity)
            }
        }
        return entities
    }

    fun getStudentFromCodeId(classId: String?, qrCodeId: String?, block: (StudentEntity) -> Unit) {
        // Resolves the current term id and continues with the class-level lookup.
        getStudentFromCodeId(classId, getTermId(), qrCodeId, block)
    }

    fun getStudentFromId(classId: String?, studentId: String?, block: (StudentEntity) -> Unit) {
        getStudentFromId(classId, getTermId(), studentId, block)
    }

    /**
     * 获取教师信息
     */
    fun getTeachEntity(teacherId: String?,block: (TeacherEntity) -> Unit) {
        // Uses the account's orgId as the school.
        getTeachEntity(teacherId, getUserBean()?.orgId,block)
    }

    /**
     * 获取当前学期
     */
    fun getTermEntity(): TermEntity? {
        // Tries three sources in order: the cache; the database row with IsCurrent 1 in the
        // school; and the term list, which may request and sleep. The !! requires that list to be
        // non-null. Finding terms but no current one is only logged, and null is returned.
        if (termEntity == null) {
            termEntity = GrowthDbManager.getInstance().session.termEntityDao.queryBuilder()
                    .where(TermEntityDao.Properties.IsCurrent.eq(1))
                    .where(TermEntityDao.Properties.SchoolId.eq(getUserBean()?.orgId
                            ?: "")).unique()
        }
        if (termEntity == null) {
            for (entity in getTermEntities(null)!!) {
                if (entity.isCurrent == 1) {
                    termEntity = entity
                    break
                }
            }
        }
        if (termEntity == null) {
            if (!getTermEntities(null).isNullOrEmpty()) {
                Log.e("commons==503", "getTermEntity")
            }
        }
        return termEntity
    }

    /**
     * 根据学期id获取学期
     */
    fun getTermEntity(termId: String?): TermEntity? {
        if (termId == null) return getTermEntity()
        val builder = GrowthDbManager.getInstance().session.termEntityDao.queryBuilder()
        if (!TextUtils.isEmpty(termId)) {
            builder.where(TermEntityDao.Properties.Id.eq(termId))
                    .where(TermEntityDao.Properties.SchoolId.eq(userBean?.orgId ?: ""))
        }
        val entity = builder.unique()
        if (entity == null) {
            // 数据库中未找到时, 从学期列表中查找(不改变当前学期)
            for (term in getTermEntities(null)!!) {
                if (term.id == termId) {
                    return term
                }
            }
        }
        return entity
    }

    /**
     * 获取用户信息
     */
    @Deprecated("修改协程的使用", ReplaceWith("getUserEntity {  }"))
    fun getUserEntity(): UserEntity? {
        // The request asks for userType 1 when there is no account. The returned entity is stamped
        // with that type before it is cached and stored, and the caller waits TIME.
        if (userEntity == null) {
            val ub = getUserBean()
            if (ub != null) {
                userEntity = GrowthDbManager.getInstance().session.userEntityDao
                        .queryBuilder()
                        .where(UserEntityDao.Properties.UserId.eq(ub.userId)).unique()
            }
        }
        if (userEntity == null) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val userType = if (getUserBean() == null) 1 else getUserBean()?.userType!!
                    val response =
                            CommonModel().requestUserEntity(getUserBean()?.userId, userType).execute()
                    if (response.isSuccessful) {
                        val entity = response.body()?.target
                        entity?.userType = userType
                        userEntity = entity
                        GrowthDbManager.getInstance().session.userEntityDao.insertOrReplace(userEntity)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            Thread.sleep(TIME)
        }
        return userEntity
    }

    /**
     * 根据用户id获取孩子信息
     */
    @Deprecated("修改协程使用方式", ReplaceWith("getUserEntity(userId,userType,methos"))
    fun getUserEntityByUserId(userId: String?, userType: Int): UserEntity? {
        // The database is skipped once childrenEntity is set or userId is blank. A null userId
        // starts no request, yet the caller still waits TIME.
        if (childrenEntity == null && !TextUtils.isEmpty(userId)) {
            childrenEntity = GrowthDbManager.getInstance().session.userEntityDao
                    .queryBuilder()
                    .where(UserEntityDao.Properties.UserId.eq(userId)).unique()
        }
        if (childrenEntity == null) {
            GlobalScope.launch(Dispatchers.IO) {
                fetchUserEntityByUserId(userId ?: return@launch, userType)
            }
            Thread.sleep(TIME)
        }
        return childrenEntity
    }

    /**
     * 根据用户类型获取用户信息
     */
    @Synchronized
    fun getUserEntity(userType: Int, userId: String?, block: (UserEntity) -> Unit) {
        // @Synchronized covers only starting the lookup. block runs later from a coroutine, after
        // conversion through teacher2User or student2User. Non-teacher types use the school-level
        // student lookup.
        if (userType == 1) {
            getTeachEntity(userId) { block(teacher2User(it)) }
        } else {
            getStudentFromId(userId) { block(student2User(it)) }
        }
    }

    /**
     * 根据唯一识别码获取学生
     */
    fun getStudentFromCodeId(classId: String?, termId: String?, qrCodeId: String?, block: (StudentEntity) -> Unit) {
        // The term is resolved by id, or the current term when termId is null or matches it; block
        // is dropped if no term is found.
        getTermEntity(termId) {
            getStudentFromCodeId(classId, it.termYear, getUserBean()?.orgId, qrCodeId,block)

        }
    }

    /**
     * 根据id获取学生
     */
    fun getStudentFromId(classId: String?, termId: String?, studentId: String?, block: (StudentEntity) -> Unit) {
        getTermEntity(termId) {
            getStudentFromId(classId, it.termYear, getUserBean()?.orgId, studentId,block)
        }
    }

    /**
     * 根据唯一识别码获取学生
     */
    fun getStudentFromCodeId(classId: String?, termYear: String?, schoolId: String?, qrCodeId: String?, block: (StudentEntity) -> Unit) {
        // Class-level lookup: classId is passed as orgId with orgType 2, sourceType 1 and a null
        // studentId.
        getStudentFromId(classId, 2, 1, termYear, schoolId, null, qrCodeId,block)
    }

    /**
     * 根据id获取学生
     */
    fun getStudentFromId(classId: String?, termYear: String?, schoolId: String?, studentId: String?, block: (StudentEntity) -> Unit) {
        // Class-level lookup by id, with orgType 2 and a null qrcodeId.
        getStudentFromId(classId, 2, 1, termYear, schoolId, studentId, null,block)
    }

    /**
     * 获取学年信息
     */
    @Deprecated("修改协程使用", ReplaceWith("getTermEntities(block)"))
    fun getTermEntities(orgId: String? = null): List<TermEntity>? {
        // If the school-filtered query throws, the fallback loads terms of every school. An empty
        // result starts a request and waits TIME. A non-blank orgId then applies the same
        // register-year rule as filterTerms.
        if (termEntities == null) {
            try {
                termEntities = GrowthDbManager.getInstance().session.termEntityDao
                        .queryBuilder()
                        .where(TermEntityDao.Properties.SchoolId.eq(getUserBean()?.orgId
                                ?: "")).list()
            } catch (e: Exception) {
                termEntities = GrowthDbManager.getInstance().session.termEntityDao
                        .queryBuilder()
                        .list()
            }
        }
        if (termEntities.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = CommonModel().requestTerms(getUserBean()?.orgId).execute()
                    if (response.isSuccessful) {
                        termEntities = response.body()?.target
                        GrowthDbManager.getInstance()
                                .saveTerms(getUserBean()?.orgId, termEntities)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            Thread.sleep(TIME)
        }
        if (!TextUtils.isEmpty(orgId)) {
            val list: MutableList<TermEntity> = ArrayList()
            val registerYear = getRegisterYear(orgId)
            if (TextUtils.isEmpty(registerYear)) {
                return termEntities
            }
            termEntities?.forEach {
                if (TimeUtils.compareTime(registerYear, it.beginTime, DateFormatHelper.DEFAULT_PATTERN) < 1) {
                    list.add(it)
                } else if (TimeUtils.compareTime(registerYear, it.beginTime, DateFormatHelper.DEFAULT_PATTERN) > 0
                        && TimeUtils.compareTime(registerYear, it.endTime, DateFormatHelper.DEFAULT_PATTERN) < 1) {
                    list.add(it)
                }
            }
            return list
        }
        return termEntities
    }

    /**
     * 更新组织集合中的某个组织
     *
     * @param orgEntityList
     * @param parentId
     */
    fun updateEntities(orgEntityList: MutableList<OrgEntity>, parentId: String?) {
        // Loads the tree if it is empty, then replaces the matching parent's children anywhere in
        // the tree and reassigns the result to the cache.
        if (orgEntities.isNullOrEmpty()) {
            orgEntities = getOrgEntityList()
        }
        orgEntities = updateEntities(orgEntities, orgEntityList, parentId)
    }

    /**
     * Depth-first. At each level, the first entry whose id equals parentId gets newEntities as its
     * children and that level returns at once. Entries before it have had their own subtrees
     * searched and reassigned. Example: for a class-level parent under G2, G1's subtree is
     * searched first, then G2's children, where the match is replaced. A null list returns null.
     */
    private fun updateEntities(oldEntites: MutableList<OrgEntity>?, newEntities: MutableList<OrgEntity>?, parentId: String?): MutableList<OrgEntity>? {
        oldEntites?.forEach {
            if (it.id == parentId) {
                it.chidOrgList = newEntities
                return oldEntites
            }
            it.chidOrgList = updateEntities(it.chidOrgList, newEntities, parentId)
        }
        return oldEntites
    }

    fun getStudentFromId(orgId: String?, orgType: Int, sourceType: Int, termYear: String?,
                         schoolId: String?, studentId: String?, qrcodeId: String?, block: (StudentEntity) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // loadStudentFromId takes qrcodeId before studentId, the reverse of this method's
            // parameters.
            loadStudentFromId(orgId, orgType, sourceType, termYear, schoolId, qrcodeId, studentId, this@Commons, block)
        }
    }

    /**
     * Always false, so every org-listing method that checks it drops test orgs.
     */
    fun isTest(): Boolean {
        return false
    }

    companion object {
        private const val TAG = "TAG"
        /**
         * The time, in milliseconds, that blocking getters sleep after starting a background
         * request.
         */
        private const val TIME: Long = 200
        fun getInstance(): Commons {
            return Inner.INSTANCE
        }
        /**
         * JvmName keeps this property's JVM getter from clashing with getInstance().
         */
        @get:JvmName("instanceValue") val instance: Commons get() = getInstance()
    }

    /**
     * INSTANCE is a var, so assigning it changes what getInstance() returns from then on.
     */
    object Inner {
        var INSTANCE = Commons()

    }

}
