/*
 * Edits the used-menu selection on two grids: the current used menus and all of the user's menus.
 * Both lists are refilled whenever MenuStore's used-menu LiveData changes, which the loadUsedMenus
 * call at the end of onCreate starts. Taps edit only the local used list. Nothing is stored until
 * save passes a copy to CommonUsedViewModel and closes the screen.
 */
package com.albevik.grwothcompass4.home.ui.used

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.MenuStore
import com.albevik.base.adapter.HomeMenuAdapter
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.grwothcompass4.home.R

/**
 * 编辑常用菜单：点全部菜单中的一项加入常用，点常用中的一项移出，保存后存入本地。
 */
class CommonUsedActivity : AppCompatActivity() {

    /**
     * Edited in place by taps; a new LiveData value overwrites any unsaved edits.
     */
    private val usedMenus = mutableListOf<MenuEntity>()
    private val menus = mutableListOf<MenuEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_used)
        setTitle(R.string.common_used_title)
        val viewModel = ViewModelProvider(this).get(CommonUsedViewModel::class.java)
        val usedAdapter = grid(R.id.rvUsedMenus, usedMenus)
        val menuAdapter = grid(R.id.rvMenus, menus)
        usedAdapter.setOnItemClickListener { _, position ->
            usedMenus.removeAt(position)
            usedAdapter.notifyDataSetChanged()
        }
        menuAdapter.setOnItemClickListener { _, position ->
            val menu = menus[position]
            // Menus are matched by menuId, so tapping one already in the used grid does nothing.
            if (usedMenus.none { it.menuId == menu.menuId }) {
                usedMenus.add(menu)
                usedAdapter.notifyDataSetChanged()
            }
        }
        findViewById<android.view.View>(R.id.btnSave)!!.setOnClickListener {
            // A new ArrayList is passed, so the saved list is separate from the one the screen
            // edits.
            viewModel.saveUsedMenus(ArrayList(usedMenus))
            finish()
        }
        MenuStore.otherMenusLiveData.observe(this) {
            usedMenus.clear()
            usedMenus.addAll(it ?: emptyList())
            usedAdapter.notifyDataSetChanged()
            menus.clear()
            // All menus are read from Commons at that moment, and null gives an empty grid.
            menus.addAll(Commons.getInstance().getMenuEntities() ?: emptyList())
            menuAdapter.notifyDataSetChanged()
        }
        viewModel.loadUsedMenus()
    }

    private fun grid(id: Int, list: MutableList<MenuEntity>): HomeMenuAdapter {
        val recyclerView = findViewById<RecyclerView>(id)!!
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        val adapter = HomeMenuAdapter(list)
        recyclerView.adapter = adapter
        return adapter
    }
}
