/*
 * Fetches one page of notices for the current user, marks the ones that user created, and passes
 * the list to the view. The user and term id are read from Commons when the presenter is built.
 * The caller may set a SwipeRefreshLayout, whose refresh and pull-up indicators are cleared when
 * the request completes or fails.
 */
package notice

import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.notice.bean.NoticeBean
import app.loading.LoadingHandler
import noticecontract.NoticeView
import noticemodel.NoticeModel
import app.exception.ApiException
import app.observer.ApiObserver

class NoticePresenter: BasePresenter<NoticeView>() {

    private val model = NoticeModel()
    var userBean: UserBean? = Commons.instance.userBean
    var termId:String? = Commons.instance.getTermId()
    /**
     * Must be assigned before loadNotices for the indicators to be reset; while it is null, the
     * refresh steps are skipped.
     */
    var refreshLayout:SwipeRefreshLayout? = null

    fun loadNotices(page:Int){
        // With no user, nothing is requested and the view is not called; for userType 3 the JZGLXX
        // value is sent as userId.
        userBean?.let { user ->
            model.fetchNotices(
                orgId = user.orgId,
                termId = termId,
                userId = if (user.userType == 3) user.JZGLXX else user.userId,
                userType = user.userType,
                pageIndex = page
            )
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<NoticeBean>>>(view.context, LoadingHandler()) {

                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        // Routes failures through onComplete so the refresh indicators are also
                        // cleared after an error.
                        onComplete()
                    }

                    override fun onNext(bean: BaseBean<List<NoticeBean>>) {
                        super.onNext(bean)
                        if (bean.isSuccessful){
                            // Only notices whose createUserId equals the current userId are
                            // flagged; the others keep whatever isCreator value they already had.
                            bean.target?.forEach {bean->
                                if (bean.createUserId == this@NoticePresenter.userBean?.userId){
                                    bean.isCreator = true
                                }
                            }

                            view.showNotices(bean.target)

                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        refreshLayout?.apply {
                            isRefreshing = false
                            isPullUpRefreshing = false
                        }
                    }

                    override fun onStart() {
                        super.onStart()
                        if (page == 1 && refreshLayout?.isRefreshing == true) {
                            refreshLayout?.isRefreshing = true
                        }
                    }

                })
        }
    }
}
