package app.login

/** The steps of the cache load after sign-in, in the order LoginPresenter runs them, with the text the log-in screen shows. */
enum class CacheStage(val text: String) {
    START("开始加载"),
    USER("获取用户信息缓存"),
    TERM("获取学期缓存"),
    TEACHER("获取教师缓存"),
    SCHOOL("获取学校信息缓存"),
    TERMYEAR("获取教师学年"),
    ORG("获取年级班级缓存"),
    MENU("获取功能菜单缓存"),
    ERROR("缓存加载失败"),
    END("加载完成")
}
