/*
 * Serves a school's growth systems from the local database when any are stored, else fetches,
 * stores and rereads them.
 */
package app.evaluation

import app.common.GrowthDbManager
import com.albevik.base.base.BaseModel
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.GrowthSystemRequest
import io.reactivex.Observable

/** The growth systems of a school (mode: the system type, 0 for all), stored after the first fetch. */
class TreeModel : BaseModel() {

    fun loadSchoolGrowthSystems(schoolId: String?, mode: Int): Observable<List<GrowthSystemEntity>> {
        val db = GrowthDbManager.getInstance()
        val cached = db.queryGrowthSystems(schoolId, mode)
        if (!cached.isNullOrEmpty()) return Observable.just(cached)
        return apiServer.getGrowthSystems(GrowthSystemRequest())
            .map { bean ->
                val list = bean.target
                // A failed or empty answer gives an empty list, not an error, and nothing is
                // stored.
                if (!bean.isSuccessful || list == null) return@map emptyList<GrowthSystemEntity>()
                list.forEach { if (it.getSchoolId() == null) it.setSchoolId(schoolId) }
                db.saveGrowthSystems(list, schoolId)
                // Reading back applies the mode filter, so the result can be a subset of the
                // fetch.
                db.queryGrowthSystems(schoolId, mode)
            }
    }
}
