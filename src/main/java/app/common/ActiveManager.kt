package app.common

import com.albevik.base.entity.evaluate.ActiveEntity

/**
 * Evaluation activities loaded in this session, by activity id or by user id + activity id.
 */
class ActiveManager private constructor() {
    private val actives = HashMap<String, ActiveEntity>()

    @Synchronized
    fun cacheActive(key: String?, entity: ActiveEntity) {
        actives[key.toString()] = entity
    }

    /** Stores the activity a user (for example a student) chose, under user id + activity id. */
    fun save(userId: String?, activeId: String?, entity: ActiveEntity) = cacheActive(userId + activeId, entity)

    @Synchronized
    fun getActiveEntity(key: String?): ActiveEntity? = actives[key.toString()]

    /** With [byUser] the activity stored for this user, else the one stored by activity id. */
    fun getActiveEntity(userId: String?, activeId: String?, byUser: Boolean): ActiveEntity? =
        getActiveEntity(if (byUser) userId + activeId else activeId)

    /** The term list changed: activities of the old term are loaded again when next needed. */
    fun refresh() = clear()

    @Synchronized
    fun clear() = actives.clear()

    companion object {
        private val INSTANCE = ActiveManager()

        @JvmStatic
        fun getInstance(): ActiveManager = INSTANCE
    }
}
