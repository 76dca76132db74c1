/*
 * Presenter that loads pages of push messages for the current user's class and sends each
 * successful page to PushView. The request uses the class id read at construction, together with
 * the device's push registration ID from JPushInterface. When a load ends or fails, it stops the
 * spinners on the optional SwipeRefreshLayout.
 */
package app.message

import app.exception.ApiException
import app.loading.LoadingHandler
import app.message.model.MessageApi
import app.observer.ApiObserver
import cn.jpush.android.api.JPushInterface
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.message.bean.MessagePushBean

/**
 * 消息推送
 */
class PushPresenter : BasePresenter<PushView>() {
    /**
     * This layout is optional. When it is null, the spinner reset is skipped.
     */
    private var refreshLayout: SwipeRefreshLayout? = null
    fun getRefreshLayout(): SwipeRefreshLayout? {
        return refreshLayout
    }

    fun setRefreshLayout(refreshLayout: SwipeRefreshLayout?) {
        this.refreshLayout = refreshLayout
    }

    private val messageApiLazy = lazy { MessageApi() }
    private val messageApi get() = messageApiLazy.value

    var currentUser: UserBean? = null
    var currentTerm: TermEntity? = null

    init {
        currentUser = Commons.instance.getUserBean()
        currentTerm = Commons.instance.getTermEntity()
    }

    /**
     *获取消息推送列表数据
     * @param page   页数
     */
    fun loadPushMessages(page: Int) {
        // The registration ID is taken from the view's context on each call, so the view must be
        // attached when this runs.
        messageApi.getPushMessages(
            classId = currentUser?.getClassId(),
            pushId = JPushInterface.getRegistrationID(getView().getContext()),
            page = page
        ).`as`(getView().bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<MessagePushBean>>>(getView().getContext(), LoadingHandler()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // Runs the completion handling by hand so that the refresh spinners stop even
                    // when the request fails.
                    onComplete()
                }

                override fun onNext(bean: BaseBean<List<MessagePushBean>>) {
                    super.onNext(bean)
                    if (bean.isSuccessful) getView().showPushList(bean.target)
                }

                // Clears both the refresh and the load-more indicator, and the view is not told
                // the request has ended.
                override fun onComplete() {
                    super.onComplete()
                    val refresh = getRefreshLayout()
                    if (refresh != null) {
                        refresh.setRefreshing(false)
                        refresh.setPullUpRefreshing(false)
                    }
                }
            })
    }
}
