package app.common

import com.albevik.base.entity.CourseTableEntity

/** In-memory copies of synced data, kept in front of the database. */
class DataSyncManager private constructor() {

    fun clear() {
        CourseTableSync.getInstance().clear()
    }

    /** Course tables by owner (teacher or class) id and term. */
    class CourseTableSync private constructor() {
        private val tables = HashMap<String, CourseTableEntity>()

        private fun key(id: String?, termId: String?) = "$id|$termId"

        @Synchronized
        fun findCourseTable(id: String?, termId: String?): CourseTableEntity? = tables[key(id, termId)]

        @Synchronized
        fun cacheCourseTable(id: String?, termId: String?, entity: CourseTableEntity) {
            tables[key(id, termId)] = entity
        }

        @Synchronized
        fun clear() = tables.clear()

        companion object {
            private val INSTANCE = CourseTableSync()

            @JvmStatic
            fun getInstance(): CourseTableSync = INSTANCE
        }
    }

    companion object {
        private val INSTANCE = DataSyncManager()

        @JvmStatic
        fun getInstance(): DataSyncManager = INSTANCE
    }
}
