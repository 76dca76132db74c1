package common

import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.UsedMenuEntity

/**
 * The user's common ("used") menus as menu entries: each stored used-menu id is looked up in the
 * menu tree, in the stored order; ids no longer among the menus are left out.
 */
object MenuMerger {
    @JvmStatic
    fun merge(out: MutableList<MenuEntity>, menus: List<MenuEntity>?, used: List<UsedMenuEntity>?) {
        val byId = LinkedHashMap<String, MenuEntity>()
        collect(menus, byId)
        used?.sortedBy { it.orderNum }?.forEach { entry ->
            byId[entry.menuId]?.let { out.add(it) }
        }
    }

    private fun collect(menus: List<MenuEntity>?, byId: MutableMap<String, MenuEntity>) {
        menus?.forEach { menu ->
            menu.menuId?.let { if (!byId.containsKey(it)) byId[it] = menu }
            // A menu read from the database without its session cannot load its children.
            val children = try {
                menu.childMenusList
            } catch (e: RuntimeException) {
                null
            }
            collect(children, byId)
        }
    }
}
