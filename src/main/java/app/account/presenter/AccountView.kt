/*
 * Callbacks the account presenter uses for login failure, the time refresh and face deletion.
 */
package app.account.presenter

import com.zenlavex.lib.base.IView

import version.VersionView

interface AccountView : IView, VersionView {

    /**登录失败*/
    fun onLoadFailed()

    /**更新时间显示*/
    fun refreshTime()

    /**删除本地数据模型成功后更新*/
    fun onFaceDeleted()
}
