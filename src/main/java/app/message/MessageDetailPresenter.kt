/*
 * Presenter that fetches one message's detail and passes it to a MessageDetailView. It builds a
 * MessageRequest from the user and term read at construction, sends it through MessageApi, and
 * calls showMessageDetail only when the response reports success.
 */
package app.message

import android.util.Log
import app.exception.ApiException
import app.loading.LoadingHandler
import app.message.model.MessageApi
import app.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.message.bean.MessageDetailBean
import com.albevik.growthcompass4.message.bean.MessageRequest

/**
 * 消息详情
 */
class MessageDetailPresenter : BasePresenter<MessageDetailView>() {
    /**
     * The API object is created on first use and then reused by later calls.
     */
    private val messageApiLazy = lazy { MessageApi() }
    private val messageApi get() = messageApiLazy.value

    /**
     * These are read once in init from Commons, so a change of user or term made later is not seen
     * unless these fields are reassigned.
     */
    var currentUser: UserBean? = null
    var currentTerm: TermEntity? = null

    init {

        currentUser = Commons.instance.getUserBean()
        currentTerm = Commons.instance.getTermEntity()
    }
    /**
     *获取消息详情数据
     * @param id  消息详情id
     * @param activeId    活动id
     */
    fun loadMessageDetail(id: String?, activeId: String?, glId: String?) {
        val request = MessageRequest().apply {
            schCode = currentUser?.getSchoolCode()
            schoolId = currentUser?.getOrgId()
            termEndTime = currentTerm?.getEndTime()
            termId = currentTerm?.getId()
            termYearStr = currentTerm?.getTermYear()
            // When no term is held, the request falls back to term type 1.
            termType = currentTerm?.getTermType() ?: 1
            this.id = id
            hdId = activeId
            this.glId = glId

        }
        // The stream is passed through the view's bindAutoDispose converter, so getView() must
        // return a live view when this is called.
        messageApi.getMessageDetail(request)
            .`as`(getView().bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MessageDetailBean>>(getView().getContext(), LoadingHandler()) {
                // The error is logged after the base handling, and the view is not called.
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("onError", "${e?.message}")
                }

                override fun onNext(bean: BaseBean<MessageDetailBean>) {
                    super.onNext(bean)
                    // An unsuccessful response reaches no view method, so the screen keeps what it
                    // already shows.
                    if (bean.isSuccessful) getView().showMessageDetail(bean.target)
                }
            })
    }
}
