package noticecontract

import com.albevik.growthcompass4.notice.bean.NoticeBean
import com.zenlavex.lib.base.IView

interface NoticeView : IView {
    /** One page of notices; null when the server sent none. */
    fun showNotices(list: List<NoticeBean>?)
}
