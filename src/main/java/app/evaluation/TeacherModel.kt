/*
 * Loads teacher groups and teachers for a school, checking the database first. When
 * GrowthDbManager holds rows and CacheSettings reports no pending update, the stored list is
 * returned at once. Otherwise the server is asked, the result is saved and the cache is marked
 * synced. Network errors are turned into an empty BaseBean, so subscribers see onNext rather than
 * onError. loadTeacherList2 adds test-teacher filtering on top, and loadTeachersCall skips the
 * cache with a synchronous Call.
 */
package app.evaluation

import android.util.Log
import com.google.gson.Gson
import com.albevik.base.base.BaseModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.TeacherGroupEntity
import com.albevik.base.entity.request.StudentRequest
import common.CacheSettings
import app.common.GrowthDbManager
import app.rx.RxHelper
import io.reactivex.Observable
import retrofit2.Call

class TeacherModel : BaseModel() {

    private fun saveTeacherGroups(schoolId: String?, t: BaseBean<List<TeacherGroupEntity>>): BaseBean<List<TeacherGroupEntity>> {
        val groupList = t.target
        // Saving and marking synced happen only for a non-empty list, so an empty server reply
        // leaves the cache flagged for another fetch.
        if (!groupList.isNullOrEmpty()) {
            GrowthDbManager.getInstance().saveTeacherGroups(schoolId, groupList)
            CacheSettings.getInstance().markTeacherGroupsSynced()
        }
        return t
    }

    private fun emptyGroupsOnError(it: Throwable): BaseBean<List<TeacherGroupEntity>> {
        Log.e("TAG", it.toString())
        return BaseBean()
    }

    private fun saveTeachers(schoolId: String?, t: BaseBean<List<TeacherEntity>>): BaseBean<List<TeacherEntity>> {
        val teacherList = t.target
        // Each teacher is stamped with the requested schoolId before saving, so later
        // queryTeachers(schoolId) lookups can find it.
        teacherList?.forEach {
            it.schoolId = schoolId
        }
        GrowthDbManager.getInstance().saveTeachers(teacherList)
        // Unlike groups, teachers are marked synced even when the returned list is null or empty.
        CacheSettings.getInstance().markTeachersSynced()
        return t
    }

    private fun emptyTeachersOnError(it: Throwable): BaseBean<List<TeacherEntity>> {
        Log.e("TAG", it.toString())
        return BaseBean()
    }

    private fun filterTestTeachers(it: BaseBean<List<TeacherEntity>>): BaseBean<List<TeacherEntity>> {
        // 剔除测试老师数据
        if (!Commons.getInstance().isTest) return it
        val teacherList = (it.target?.filter { !it.isTest() } ?: return it) as MutableList<TeacherEntity>
        it.target = teacherList
        return it
    }

    fun loadTeacherGroups(schoolId: String?): Observable<BaseBean<List<TeacherGroupEntity>>> {
        // 查数据库中的老师分组数据
        val dbTeacherGroups = GrowthDbManager.getInstance().queryTeacherGroups(schoolId)
        // 数据库有数据且缓存未更新则直接从数据库返回,否则重新获取
        val isCacheUpdated = CacheSettings.getInstance().isTeacherGroupCacheUpdated()
        // Cache hit example: with 5 stored groups and isCacheUpdated false, those 5 are returned
        // with code 0 and no request is made.
        if (!dbTeacherGroups.isNullOrEmpty() && !isCacheUpdated) {
            val temp = BaseBean<List<TeacherGroupEntity>>()
            temp.code = 0
            temp.target = dbTeacherGroups
            return Observable.just(temp)
        }
        val request = StudentRequest()
        request.schoolId = schoolId
        return apiServer.loadTeacherGroups(request)
            .map { this.saveTeacherGroups(schoolId, it) }
            .onErrorReturn { this.emptyGroupsOnError(it) }
            .compose(RxHelper.switchSchedulers())
    }


    fun loadTeacherList(schoolId: String?): Observable<BaseBean<List<TeacherEntity>>> {
        val dbTeachers = GrowthDbManager.getInstance().queryTeachers(schoolId)
        val isCacheUpdated = CacheSettings.getInstance().isTeacherCacheUpdated()
        if (dbTeachers != null && dbTeachers.isNotEmpty() && !isCacheUpdated) {
            Log.e("TAG", Gson().toJson(dbTeachers))
            val temp = BaseBean<List<TeacherEntity>>()
            temp.code = 0
            temp.target = dbTeachers
            return Observable.just(temp)
        }

        val request = StudentRequest()
        request.schoolId = schoolId
        // loadTeachersCall sends the same isDelete value.
        request.isDelete = 1
        return apiServer.loadTeachers(request)
            .map { this.saveTeachers(schoolId, it) }
            .onErrorReturn { this.emptyTeachersOnError(it) }
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 获取老师列表
     */
    fun loadTeacherList2(schoolId: String?): Observable<BaseBean<List<TeacherEntity>>> {
        // Builds on loadTeacherList, so the database cache and saving still apply; the filter runs
        // the same way on cached and fetched beans.
        return loadTeacherList(schoolId)
            .map { this.filterTestTeachers(it) }
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 获取老师列表同步
     */
    fun loadTeachersCall(schoolId: String?): Call<BaseBean<List<TeacherEntity>>> {
        val request = StudentRequest()
        request.schoolId = schoolId
        request.isDelete = 1
        // Returns an unexecuted Call; the caller decides whether to execute or enqueue it, and
        // nothing is saved to the database.
        return apiServer.getSchoolTeachersSync(request)
    }
}
