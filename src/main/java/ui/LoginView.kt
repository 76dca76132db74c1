package ui

import app.login.CacheStage
import com.albevik.base.entity.UserBean
import com.zenlavex.lib.base.IView

/** The log-in screen as LoginPresenter sees it. */
interface LoginView : IView {
    /** The cache load after sign-in reached [stage]. */
    fun updateStage(stage: CacheStage)

    fun onLoginSuccess(userBean: UserBean)
}
