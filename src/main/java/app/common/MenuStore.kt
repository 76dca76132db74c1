/*
 * Holds two process-wide SingleLiveData menu lists; clear() sets fresh empty lists on both, so
 * observers get empty data rather than stale menus.
 */
package app.common

import android.util.Log
import com.albevik.base.entity.MenuEntity
import com.albevik.base.event.SingleLiveData

/**
 * 描述：全局的菜单缓存
 *
 */
object MenuStore {
    val menusLiveData = SingleLiveData<List<MenuEntity>>()
    val otherMenusLiveData = SingleLiveData<List<MenuEntity>>()

    fun clear() {
        Log.e("eee", "clear=========================menusLiveData.observe")
        menusLiveData.value = java.util.ArrayList<MenuEntity>()
        otherMenusLiveData.value = java.util.ArrayList<MenuEntity>()
    }
}
