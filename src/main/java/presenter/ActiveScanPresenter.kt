package presenter

import app.common.GrowthDbManager
import app.rx.RxHelper
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.greendao.MenuEntityDao
import com.zenlavex.lib.base.BasePresenter
import contract.ActiveScanView
import io.reactivex.Observable

/**
 * The menus a scan offers: the child menus of the user's scan entry (code ActiveScan), as stored at
 * log-in; each opens its evaluation for the scanned student.
 */
class ActiveScanPresenter : BasePresenter<ActiveScanView>() {

    fun currentUser(): UserBean? = Commons.getInstance().getUserBean()

    /** isEvaClass (a class's code was scanned) keeps the same menus: the class goes with the scan, not the menu. */
    fun loadMenus(isEvaClass: Boolean) {
        Observable.fromCallable {
            val user = currentUser()
            val scanIds = query(user).where(MenuEntityDao.Properties.CodeOREId.eq(SCAN_CODE)).list().map { it.menuId }
            if (scanIds.isEmpty()) emptyList<MenuEntity>()
            else query(user).where(MenuEntityDao.Properties.ParentId.`in`(scanIds))
                .orderAsc(MenuEntityDao.Properties.OrderNumber).list()
        }.compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe({ view.showMenuList(it) }, { view.showMenuList(null) })
    }

    private fun query(user: UserBean?) = GrowthDbManager.getInstance().session.menuEntityDao.queryBuilder()
        .where(MenuEntityDao.Properties.UserId.eq(user?.userId))
        .where(MenuEntityDao.Properties.UserType.eq(user?.userType ?: 1))

    companion object {
        const val SCAN_CODE = "ActiveScan"
    }
}
