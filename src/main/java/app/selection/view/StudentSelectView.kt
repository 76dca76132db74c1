/*
 * Declares a view whose only callback beyond IView is showLoading.
 */
package app.selection.view

import com.zenlavex.lib.base.IView

interface StudentSelectView : IView {
    /**
     * 显示加载框
     */
    fun showLoading()
}
