/*
 * Receives honor info for a message, which may be null.
 */
package app.message

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.message.bean.MessageHonorInfo

interface MessageHonorView : IView{

    fun showHonorInfo(info: MessageHonorInfo?)
}
