package assistantcontract

import com.albevik.growthcompass4.assistant.bean.AssistantActiveBean
import com.zenlavex.lib.base.IView

interface AssistantView : IView {
    /** The activities the user assists in; null when the server sent none. */
    fun showAssistantActive(list: List<AssistantActiveBean>?)
}
