package app.home

import com.zenlavex.lib.base.IView
import app.view.HomeBaseView

interface HomeView : IView, HomeBaseView {

    // ── 数据展示 ──────────────────────────────────────────────────

    /** 展示互动消息列表 */
    fun showInteractiveAndCoins(
        list: List<com.albevik.base.entity.InteractiveEntity>?,
        coins: List<com.albevik.base.entity.TreeCoinBean>?
    )

    /** 展示待办事项 */
    fun showTodoList(list: List<com.albevik.base.entity.TodoEntity>?)

    /** 展示系统公告 */
    fun showSystemNotice(entity: com.albevik.base.entity.SystemNoticeBean?)

    /** 展示树币数据 */
    fun showTreeCoinRoot(coinRoot: com.albevik.base.entity.TreeCoinRoot?)

    /**
     * Takes no arguments, unlike the other display callbacks.
     */
    fun showEmptyState()
}
