package common

/**
 * Which school data the app has fetched from the server in this run. Data not fetched yet is
 * due ("expired"): it is read once from the server, saved, and then served from the database.
 * Index lists are keyed by their index type.
 */
class CacheSettings private constructor() {
    private val fetched = HashSet<String>()

    @Synchronized
    private fun due(key: String) = key !in fetched

    @Synchronized
    private fun done(key: String) {
        fetched.add(key)
    }

    /** The home screen's data (its banners) is read from the server again when next shown. */
    @Synchronized
    fun expireHomeData() {
        fetched.remove("banners")
    }

    val isAwardCategoriesExpired: Boolean get() = due("awardCategories")
    val isAwardLevelsExpired: Boolean get() = due("awardLevels")
    val isBannersExpired: Boolean get() = due("banners")
    val isDimensionsExpired: Boolean get() = due("dimensions")
    val isSchoolCoursesExpired: Boolean get() = due("schoolCourses")

    fun resetAwardCategories() = done("awardCategories")
    fun resetAwardLevels() = done("awardLevels")
    fun resetBanners() = done("banners")
    fun resetDimensions() = done("dimensions")
    fun resetSchoolCourses() = done("schoolCourses")

    fun isTeacherCacheUpdated(): Boolean = due("teachers")
    fun isTeacherGroupCacheUpdated(): Boolean = due("teacherGroups")
    fun markTeachersSynced() = done("teachers")
    fun markTeacherGroupsSynced() = done("teacherGroups")

    /** True while indexes of this type have not been fetched in this run. */
    fun isCacheValid(type: Int): Boolean = due("index$type")
    fun markUpdated(type: Int) = done("index$type")

    companion object {
        private val INSTANCE = CacheSettings()

        @JvmStatic
        fun getInstance(): CacheSettings = INSTANCE
    }
}
