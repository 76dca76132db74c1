/*
 * Loads and saves the user's frequently used menus for the current school. Each result is pushed
 * into the shared MenuStore.otherMenusLiveData so observers redraw without holding a reference to
 * this view model. The user and school are read from Commons when the instance is built and reused
 * by both methods.
 */
package com.albevik.grwothcompass4.home.ui.used

import android.app.Application
import app.exception.ApiException
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.UsedMenuEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.subscriber.LifecyclerSubscriber
import app.common.GrowthDbManager
import app.common.MenuStore
import app.evaluation.CommonModel

/**
 *@描述        常用页面
 */
class CommonUsedViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Both values are captured once by the property initializers, so a user or school change in
     * Commons after construction is not seen here.
     */
    var user = Commons.instance.userBean
    var school = Commons.instance.schoolEntity
    /**
     * 加载所有已存储的常用菜单集合
     */
    fun loadUsedMenus() {
        val model = CommonModel()
        // When the user is missing, userType and section fall back to 1, while the school and user
        // ids pass through as null.
        val result = model.loadMergedMenus(
            school?.schoolId, user?.userType ?: 1,
            user?.userId, user?.section ?: 1
        )
        // The subscriber is bound to this view model's lifecycle, and each merged list it emits
        // replaces the shared menu list.
        result.subscribe(object : LifecyclerSubscriber<List<MenuEntity>>(lifecycle) {
            override fun onNext(t: List<MenuEntity>) {
                super.onNext(t)
                MenuStore.otherMenusLiveData.postValue(t)
            }

            override fun onError(apiException: ApiException?) {

            }

        })
    }

    /**
     * 保存常用菜单
     */
    fun saveUsedMenus(usedMenus: List<MenuEntity>) {
        val list = ArrayList<UsedMenuEntity>()
        usedMenus.forEachIndexed { index, menu ->
            val usedMenu = UsedMenuEntity()
            usedMenu.schoolId = school?.schoolId
            usedMenu.setUserIdAndMenuId(user?.userId, menu.menuId)
            // orderNum is the list size before the add, so menus get 0, 1, 2 and so on in input
            // order; the third menu gets 2.
            usedMenu.orderNum = list.size
            list.add(usedMenu)
        }
        GrowthDbManager.getInstance().saveUsedMenus(list, user?.userId)
        // The input list is posted directly after saving, so observers see the new order without
        // another database load.
        MenuStore.otherMenusLiveData.postValue(usedMenus)
    }
}
