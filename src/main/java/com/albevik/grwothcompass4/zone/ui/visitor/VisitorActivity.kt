/*
 * Shows a visitor's view of another user's space. It reads the user's id, name, type, class and
 * photo path from the launching intent, titles the toolbar with the name, and fills the visitor
 * container with fragments built from those values. The term id comes from the user manager, so
 * the zone fragment gets whatever termId holds when initFragment runs. One toolbar menu item,
 * relabelled as the album, opens the album screen in visitor mode for the same user and class.
 */
package com.albevik.grwothcompass4.zone.ui.visitor

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import androidx.databinding.ViewDataBinding
import com.albevik.base.manager.UserManager
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.ui.daily.DailyListFragment

class VisitorActivity: BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>(){


    private var userId: String? = null
    private var userName: String? = null
    private var classId: String? = null
    private var clazzName: String? = null
    private var photoPath: String? = null
    private var termId: String? = null
    /**
     * Defaults to 1 when the intent lacks the extra. The zone fragment treats types 1 and 4 as
     * teachers.
     */
    private var userType :Int = 1


    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            userId = it.getStringExtra("userId")
            userName = it.getStringExtra("userName")
            userType = it.getIntExtra("userType",1)
            classId = it.getStringExtra("classId")
            clazzName = it.getStringExtra("clazzName")
            photoPath = it.getStringExtra("photoPath")
        }
    }

    override fun isTitleCenter(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor
    }

    override fun initView(savedInstanceState: Bundle?) {
        this.mToolbar.setBackgroundResource(R.drawable.img_backbig_top)

        //设置返回按钮
        this.mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        // If no name extra arrived, the string template prints "null" before the suffix.
        this.setTitle("${userName}的空间")
    }

    override fun initListener() {
        this.mToolbar.setNavigationOnClickListener {
            this.onBackPressed()
        }
    }

    override fun initData() {
        termId = UserManager.getInstance().getTermId()
    }

    override fun initFragment(state: Bundle?) {
        super.initFragment(state)
        // Arguments are passed by position in the order newInstance declares. gender and isMine
        // take their defaults of 1 and false, so the zone header here has no click handling.
        var zoneFragment = ZoneStudentFragment.newInstance( termId, userId,  userName,classId,  clazzName, userType, photoPath)
        smartFragmentReplace(R.id.visitorContainer,zoneFragment,false)

        var snapsFragment = DailyListFragment.newInstanceWithParams(userId, userName, photoPath, true)
        smartFragmentReplace(R.id.visitorContainer,snapsFragment,false)

    }

    override fun processClick(v: View?) {
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        val item = menu.findItem(R.id.menu_commit)
        item.title = "相册"
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Whatever item is selected, this opens the album route with a fixed album type, the user
        // id, the class id, the class name (under the key className, not clazzName) and isVisitor
        // true. The base handling still runs afterwards.
        ARouter.getInstance()
            .build("/zone/ZoneAlbumActivity")
            .withInt("albumType", 0x314)
            .withString("userId", userId)
            .withString("classId", classId)
            .withString("className", clazzName)
            .withBoolean("isVisitor", true)
            .navigation()


        return super.onOptionsItemSelected(item)
    }
}
