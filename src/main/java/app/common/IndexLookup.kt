package app.common

import com.albevik.base.entity.evaluate.EvalutionIndexInfo

/** Finds evaluation indexes by id. */
object IndexLookup {
    @JvmField
    val instance: IndexLookup = this

    /** The index with this id, or null. */
    @JvmStatic
    fun findById(list: List<EvalutionIndexInfo>?, id: String?): EvalutionIndexInfo? =
        list?.firstOrNull { it.id == id }

    fun findParentIndex(list: List<EvalutionIndexInfo>?, parentId: String?): EvalutionIndexInfo? =
        findById(list, parentId)

    /** Looks in [indexList] first, then in [evaIndexList]. */
    fun findIndex(indexList: List<EvalutionIndexInfo>?, evaIndexList: List<EvalutionIndexInfo>?, id: String?): EvalutionIndexInfo? =
        findById(indexList, id) ?: findById(evaIndexList, id)
}
