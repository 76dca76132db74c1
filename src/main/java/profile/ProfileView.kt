/*
 * Receives profile results; a null avatar path means the upload failed.
 */
package profile

import com.zenlavex.lib.base.IView

interface ProfileView: IView {
    fun onAvatarUpdated(path:String?)
    fun onUserInfoUpdated()
}
