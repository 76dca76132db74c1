package contract

import com.albevik.base.entity.MenuEntity
import com.zenlavex.lib.base.IView

/** The scan-evaluate menu grid for a scanned or recognised student. */
interface ActiveScanView : IView {
    fun showMenuList(list: List<MenuEntity>?)
}
