package app.common

/**
 * In-memory hand-over of objects between screens (for example the student a scan found).
 */
class DataCache private constructor() {
    private val values = HashMap<String, Any?>()

    @Synchronized
    fun put(key: String, value: Any?) {
        values[key] = value
    }

    @Synchronized
    fun get(key: String): Any? = values[key]

    @Synchronized
    fun remove(key: String): Any? = values.remove(key)

    companion object {
        private val INSTANCE = DataCache()

        @JvmStatic
        fun getInstance(): DataCache = INSTANCE
    }
}
