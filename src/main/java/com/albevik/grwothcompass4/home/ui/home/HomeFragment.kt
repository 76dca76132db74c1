/*
 * Builds the home tab: a horizontal banner list, a pay notice for parents, a grid of used menus
 * and a grid of all menus, plus a dialog for the newest unread system notice. Data comes from
 * HomeViewModel's LiveData and from MenuStore's shared LiveData. Each observer refills a list
 * owned by this fragment, which its adapter wraps, and then notifies that adapter. onViewCreated
 * starts the banner, preview, pay-notice and notice loads, and onResume asks for the used menus
 * again. Menu taps go to MenuRouter with the current user's id and type.
 */
package com.albevik.grwothcompass4.home.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.Logger
import app.common.MenuRouter
import app.common.MenuStore
import app.common.ThemeManager
import app.evaluation.CommonModel
import app.home.HomeView
import com.albevik.base.adapter.HomeMenuAdapter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BannerEntity
import com.albevik.base.entity.InteractiveEntity
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.SystemNoticeBean
import com.albevik.base.entity.SystemNoticeRequest
import com.albevik.base.entity.TodoEntity
import com.albevik.base.entity.TreeCoinBean
import com.albevik.base.entity.TreeCoinRoot
import com.albevik.base.utils.image.ImageLoader
import com.albevik.base.widget.SystemMessageDialog
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.ui.home.viewmodel.HomeViewModel
import com.albevik.grwothcompass4.home.ui.used.CommonUsedActivity

/**
 * 首页：轮播图、缴费通知（家长）、常用功能与用户的全部菜单；点菜单按其代码打开页面；登录后弹出未读的系统通知。
 */
class HomeFragment : Fragment(), HomeView {

    /**
     * Set at the start of onViewCreated; the menu-click lambdas read it later.
     */
    private lateinit var viewModel: HomeViewModel
    /**
     * These lists are shared with their adapters by reference, so observers change them in place
     * instead of replacing them.
     */
    private val usedMenus = mutableListOf<MenuEntity>()
    private val menus = mutableListOf<MenuEntity>()
    private val banners = mutableListOf<BannerEntity>()
    /**
     * Assigned in onViewCreated before any observer is registered.
     */
    private lateinit var usedAdapter: HomeMenuAdapter
    private lateinit var menuAdapter: HomeMenuAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        val rvBanner = view.findViewById<RecyclerView>(R.id.rvBanner)!!
        rvBanner.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter wraps the same banners list that the observer below refills.
        rvBanner.adapter = BannerAdapter(banners)
        usedAdapter = menuGrid(view.findViewById(R.id.rvUsedMenus)!!, usedMenus)
        menuAdapter = menuGrid(view.findViewById(R.id.rvMenus)!!, menus)
        view.findViewById<View>(R.id.tvUsedEdit)!!.setOnClickListener {
            startActivity(Intent(requireContext(), CommonUsedActivity::class.java))
        }

        viewModel.banners.observe(viewLifecycleOwner) {
            banners.clear()
            // A null value clears the banners.
            banners.addAll(it ?: emptyList())
            rvBanner.adapter?.notifyDataSetChanged()
        }
        viewModel.payNotice.observe(viewLifecycleOwner) {
            val tvPayNotice = view.findViewById<TextView>(R.id.tvPayNotice)!!
            // The notice is hidden when its TSLR is null or empty, including when the notice
            // itself is null.
            tvPayNotice.visibility = if (it?.TSLR.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvPayNotice.text = it?.TSLR
        }
        // The full menu list from MenuStore replaces the grid only when it is non-empty; see
        // showMenus.
        MenuStore.menusLiveData.observe(viewLifecycleOwner) { showMenus(it) }
        MenuStore.otherMenusLiveData.observe(viewLifecycleOwner) {
            usedMenus.clear()
            usedMenus.addAll(it ?: emptyList())
            usedAdapter.notifyDataSetChanged()
            // Loading the used menus loads the user's menus from the server first when none are held;
            // while the cache is cleared no one is signed in, and the menus come with the new sign-in.
            // (no user to query by: the query fails, and nothing is shown).
            showMenus(runCatching { Commons.getInstance().getMenuEntities() }.getOrNull())
        }

        viewModel.loadBanners()
        viewModel.loadPreview()
        // Only parents request the pay notice, so for other users no notice value is loaded here.
        if (ThemeManager.getInstance().isParent) {
            viewModel.loadPayNotice()
        }
        // Runs each time the view is created.
        loadSystemNotice()
    }

    /** The area's notices (cached, see CommonModel.loadSystemNotices): the newest one unread and in effect is shown. */
    private fun loadSystemNotice() {
        // A school stored without its area has no notices to ask for.
        val area = Commons.getInstance().getSchoolEntity()?.areaId ?: return
        // Only the area id is set on the request.
        val request = SystemNoticeRequest().apply { areaId = area }
        // Among the notices that are unread and in effect, the one with the greatest fssj,
        // compared as text, is shown, with a null fssj counting as empty. If none remain, null is
        // passed and no dialog appears. Errors are only logged.
        CommonModel().loadSystemNotices(request).`as`(bindAutoDispose()).subscribe(
            { list -> showSystemNotice(list.filter { !it.isRead() && it.isEffectiveTime() }.maxByOrNull { it.fssj ?: "" }) },
            { Logger.log("loadSystemNotices error==>${it.message}") })
    }

    override fun showSystemNotice(entity: SystemNoticeBean?) {
        // A null notice shows nothing.
        if (entity != null) SystemMessageDialog(requireContext(), entity).show()
    }

    // Nothing in the tree loads these for the home tab (no model turns GetTotalAgenda's TodoRoot,
    // the interactives or the tree coins into them), so the home tab shows none.
    override fun showInteractiveAndCoins(list: List<InteractiveEntity>?, coins: List<TreeCoinBean>?) {}
    override fun showTodoList(list: List<TodoEntity>?) {}
    override fun showTreeCoinRoot(coinRoot: TreeCoinRoot?) {}
    override fun showEmptyState() {}

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so menus edited on the common-used screen show at once.
        viewModel.loadUsedMenus()
    }

    private fun showMenus(list: List<MenuEntity>?) {
        // A null or empty list leaves the grid as it was, so an empty result never clears the
        // menus already shown.
        if (list.isNullOrEmpty()) return
        menus.clear()
        menus.addAll(list)
        menuAdapter.notifyDataSetChanged()
    }

    /**
     * Used for both menu grids: four columns, and each tap routes the item at that position in the
     * list passed in.
     */
    private fun menuGrid(recyclerView: RecyclerView, list: MutableList<MenuEntity>): HomeMenuAdapter {
        val adapter = HomeMenuAdapter(list)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, position ->
            val user = viewModel.user
            // The user type falls back to 1 when no user is held.
            MenuRouter.openMenu(list[position], user?.userId, user?.userType ?: 1)
        }
        return adapter
    }

    /** 轮播图：服务器图片地址或本地图片 */
    private class BannerAdapter(val list: List<BannerEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            // Each page is as wide as the RecyclerView when the holder is created and fills its
            // parent's height.
            imageView.layoutParams = ViewGroup.LayoutParams(parent.width, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val banner = list[position]
            val imageView = holder.itemView as ImageView
            // A nonzero localPath is a drawable resource id and takes precedence; 0 means the
            // picture is loaded from its address.
            if (banner.localPath != 0) {
                imageView.setImageResource(banner.localPath)
            } else {
                ImageLoader.getInstance().loadImage(imageView.context, banner.picture, imageView)
            }
        }

        override fun getItemCount(): Int = list.size
    }
}
