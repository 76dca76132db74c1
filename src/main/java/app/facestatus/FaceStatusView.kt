/*
 * Receives the integer face status that FaceStatusPresenter loads.
 */
package app.facestatus

import com.zenlavex.lib.base.IView

interface FaceStatusView :IView{
    fun showFaceStatus(status:Int)
}
