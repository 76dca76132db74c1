/*
 * Loads the assistant activity list for the signed-in user and hands it to the view. The request
 * is built from the user read when the presenter is created, and the call runs through the model.
 * Its lifetime is tied to the view by passing the view's bindAutoDispose() to the `as` operator.
 * An ApiObserver with a LoadingHandler receives the result, and only a successful response reaches
 * showAssistantActive.
 */
package assistant

import android.util.Log
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.assistant.bean.AssistantActiveBean
import com.albevik.growthcompass4.assistant.bean.AssistantRequest
import app.loading.LoadingHandler
import assistantcontract.AssistantView
import assistantmodel.AssistantModel
import app.exception.ApiException
import app.observer.ApiObserver

class AssistantPresenter : BasePresenter<AssistantView>() {

    private val model: AssistantModel by lazy { AssistantModel() }
    /**
     * Read once at construction; if it is null, studentId and schoolId are sent as null.
     */
    private var userBean: UserBean? = Commons.instance.userBean

    fun loadAssistantActive() {
        model
                .fetchAssistantActive(AssistantRequest().apply {
                    studentId = userBean?.userId
                    schoolId = userBean?.orgId
                })
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<AssistantActiveBean>>>(view.context, LoadingHandler()) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        Log.e("TAG", "$e")
                    }

                    override fun onNext(bean: BaseBean<List<AssistantActiveBean>>) {
                        super.onNext(bean)
                        if (bean.isSuccessful) {
                            view.showAssistantActive(bean.getTarget())
                        }
                    }
                })
    }
}
