/*
 * Shows the exchange centre as a four-column grid of sub-menus passed in by the launching intent,
 * and opens the chosen one through MenuRouter. handleIntent reads the title and turns the intent's
 * MenuEntity list into menuList. initView then sets the title and builds the adapter over
 * menuList, and initListener wires up the toolbar back button and item clicks. A click converts
 * the clicked item back into a MenuEntity and routes it along with the current user's id.
 */
package com.albevik.growthcompass4.exchange.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.MenuRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.adapter.ExchangeCenterManagerAdapter
import com.albevik.growthcompass4.exchange.bean.ExchangeManagerBean

@Route(path = "/exchange/ExchangeCenterActivity")
class ExchangeCenterActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    private var title: String? = null
    /**
     * This list is filled only in handleIntent and handed to the adapter in initView.
     */
    private    var menuList:MutableList<ExchangeManagerBean>  =  mutableListOf<ExchangeManagerBean>()
    override fun processClick(v: View) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_center
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            title = it.getStringExtra("title")
            val childList: ArrayList<MenuEntity>? = it.getParcelableArrayListExtra("childList")
            // Each child keeps its own code, logo path and name. For the seven known codes, a
            // bundled drawable is set as logo, which the adapter shows when logoPath is empty, and
            // a built-in label is used if the name is null or empty. Other codes get no bundled
            // drawable from this loop.
            childList?.forEach {
                val menu = ExchangeManagerBean()
                menu.code = it.codeOREId
                menu.logoPath = it.logo
                menu.name = it.name
                if (it.codeOREId == "ExchangeTransaction"){
                    menu.logo = R.drawable.ic_exchange_deal
                    if (menu.name.isNullOrEmpty()){
                        menu.name = "完成交易"
                    }
                }else if(it.codeOREId == "TransactionRecord"){
                    menu.logo = R.drawable.ic_exchange
                    if (menu.name.isNullOrEmpty()){
                        menu.name = "交易记录"
                    }
                }else if(it.codeOREId == "CancelTransaction"){
                    menu.logo = R.drawable.ic_deal_l
                    if (menu.name.isNullOrEmpty()){
                        menu.name = "撤销交易"
                    }
                }else if(it.codeOREId == "Scoreboard"){
                    menu.logo = R.drawable.ic_exchange_score_rank
                    if (menu.name.isNullOrEmpty()){
                        menu.name = "积分榜"
                    }
                }else if(it.codeOREId == "ChangeTheQuery"){
                    menu.logo = R.drawable.ic_exchange_query
                    if (menu.name.isNullOrEmpty()){
                        menu.name = "兑换查询"
                    }
                }else if(it.codeOREId == "TransactionFace"){
                    menu.logo = R.drawable.icon_exchange_face
                    if (menu.name.isNullOrEmpty()){
                        menu.name = "人脸兑换"
                    }
                }else if(it.codeOREId == "TransactionClass"){
                    menu.logo = R.drawable.icon_exchange_class
                    if (menu.name.isNullOrEmpty()){
                        menu.name = "兑换查询-班级"
                    }
                }
                // Every child is added, known code or not, in the order the intent lists them.
                menuList.add(menu)
            }
        }
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener {
                v: View -> onNavigationClick(v)
        }
        // menuAdapter is lateinit and assigned only in initView, so this line throws
        // UninitializedPropertyAccessException if initListener runs first.
        menuAdapter.setOnItemClickListener { v: View?, position: Int ->
            onMenuItemClick(
                v,
                position
            )
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title was read from the intent in handleIntent, so it is null here if that extra was
        // absent.
        setTitle(title)
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
        // The !! fails at once if the layout has no recyclerView.
        val findViewById: RecyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        findViewById.layoutManager = GridLayoutManager(findViewById.context, 4)
        menuAdapter = ExchangeCenterManagerAdapter(menuList)
        findViewById.adapter = menuAdapter
    }

    override fun initData() {

    }
    fun onNavigationClick(v: View?) {
        onBackPressed()
    }

    lateinit var menuAdapter: ExchangeCenterManagerAdapter
    /**
     * i is the adapter position, used to fetch the clicked ExchangeManagerBean.
     */
    private fun onMenuItemClick(view: View?, i: Int) {
        val menu = menuAdapter.getItem(i)
        val menuEntity = toMenuEntity(menu)
        // The user id passed here is null when Commons holds no user bean.
        MenuRouter.openMenu(
            menuEntity, Commons.getInstance().userBean?.userId
        )
    }

    /**
     * Only the name and code travel to the router; menuId and parentId are set blank and no logo
     * data is carried over, so routing can rely only on codeOREId and name.
     */
    private fun toMenuEntity(menu: ExchangeManagerBean): MenuEntity {
        val menuEntity = MenuEntity()
        menuEntity.name = menu.name
        menuEntity.codeOREId = menu.code
        menuEntity.menuId = ""
        menuEntity.parentId = ""
        return menuEntity
    }
}
