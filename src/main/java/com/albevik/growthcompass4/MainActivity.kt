package com.albevik.growthcompass4

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.albevik.grwothcompass4.home.ui.home.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Home: the home tab and the Mine tab under a bottom tab bar. */
class MainActivity : AppCompatActivity() {
    private val tabs = mapOf<Int, () -> Fragment>(
        R.id.tab_home to { HomeFragment() },
        R.id.tab_mine to { MineFragment.newInstance() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val bar = findViewById<BottomNavigationView>(R.id.bottomTabs)!!
        bar.setOnNavigationItemSelectedListener { showTab(it.itemId); true }
        if (savedInstanceState == null) showTab(R.id.tab_home)
    }

    /** Shows the tab's fragment, made the first time it is chosen; the others stay, hidden. */
    private fun showTab(id: Int) {
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()
        fm.fragments.forEach { tx.hide(it) }
        val tag = id.toString()
        val fragment = fm.findFragmentByTag(tag)
        if (fragment == null) tx.add(R.id.tabContainer, tabs.getValue(id)(), tag) else tx.show(fragment)
        tx.commitNow()
    }

    /** Screens a tab's fragment opened through this activity (the zone's user info) answer here: hand them on. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
