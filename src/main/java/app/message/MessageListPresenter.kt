/*
 * Presenter for the message lists. It loads interactive messages and common messages one page at a
 * time and hands each successful page to MessageListView. Common messages are combined with cached
 * activities, so that each message carries its activity's name and logo. The user and term are
 * read once at construction. Both loads stop the spinners on an optional SwipeRefreshLayout when
 * they finish or fail, so the screen should set the layout before it triggers a load.
 */
package app.message

import android.annotation.SuppressLint
import app.evaluation.CommonModel
import app.exception.ApiException
import app.loading.LoadingHandler
import app.message.model.MessageApi
import app.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.message.bean.MessageCommonBean
import com.albevik.growthcompass4.message.bean.MessageInteractiveBean
import com.albevik.growthcompass4.message.bean.MessageRequest

/**
 * 消息列表
 */
class MessageListPresenter : BasePresenter<MessageListView>() {
    /**
     * May stay null. In that case loads still run and simply skip resetting the refresh spinners.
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
     *获取互动消息数据
     * @param page  页数
     */
    fun loadInteractiveMessages(page: Int) {
        // Unlike the other loads, this request sends no school or term ids. It sends only the
        // school code, the term year and type, and the teacher id.
        val request = MessageRequest().apply {
            schCode = currentUser?.getSchoolCode()
            termYearStr = currentTerm?.getTermYear()
            termType = currentTerm?.getTermType() ?: 1
            teacherId = currentUser?.getUserId()
            pagerInfo = PagerInfo(page)
        }
        messageApi.getInteractiveMessages(request)
            .`as`(getView().bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<MessageInteractiveBean>>>(getView().getContext()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // Calls onComplete by hand so that the pull-down and pull-up spinners also
                    // stop on failure, not only on normal completion.
                    onComplete()
                }

                override fun onNext(bean: BaseBean<List<MessageInteractiveBean>>) {
                    super.onNext(bean)
                    if (bean.isSuccessful) getView().showInteractiveList(bean.target)
                }

                // Both the pull-to-refresh and pull-up-to-load indicators are cleared, whichever
                // of them started the load.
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
    /**
     * 公共消息数据
     * @param page    页数
     */
    @SuppressLint("CheckResult")
    fun loadCommonMessages(page: Int) {
        // zipWith pairs the first result of each stream and waits for both, so the list reaches
        // the view only after the activity cache and the message page have both arrived. An error
        // in either stream goes to onError.
        CommonModel().loadActiveCaches(currentUser?.getOrgId())
            .zipWith(
                messageApi.getCommonMessages(
                    schCode = currentUser?.getSchoolCode(),
                    schoolId = currentUser?.getOrgId(),
                    termYearStr = currentTerm?.getTermYear(),
                    termEndTime = currentTerm?.getEndTime(),
                    termId = currentTerm?.getId(),
                    termType = currentTerm?.getTermType() ?: 1,
                    teacherId = currentUser?.getUserId(),
                    page = page
                )
            ) { t1: BaseBean<List<ActiveCacheEntity>>, t2: BaseBean<List<MessageCommonBean>> ->
                // fill in each message's activity name and logo from the cached activities
                if (t1.isSuccessful && t2.isSuccessful) {
                    val caches = t1.target
                    val commons = t2.target
                    // For each message, the first cached activity whose code or id equals the
                    // message's HDId is used. For example, a message with HDId "A7" takes the name
                    // and logo of the cache entry that returns "A7". A message with no match keeps
                    // its own fields.
                    commons.forEach { common ->
                        val cache = caches.firstOrNull {
                            it.getCodeOrId() == common.getHDId()
                        }
                        if (cache != null) {
                            common.setActiveName(cache.getName())
                            common.setLogo(cache.getLogo())
                        }
                    }
                    // When either response failed, this block is skipped and t2 passes through
                    // unchanged, so onNext then decides on t2's own success flag.
                    t2.target = commons
                }
                t2
            }
            .`as`(getView().bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<MessageCommonBean>>>(getView().getContext(), LoadingHandler()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    onComplete()
                }

                override fun onNext(bean: BaseBean<List<MessageCommonBean>>) {
                    super.onNext(bean)
                    // A successful t2 reaches the view even if the cache lookup failed, and in
                    // that case no activity names or logos are added.
                    if (bean.isSuccessful) getView().showCommonList(bean.target)
                }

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
