/*
 * Hosts a StudentsBindingFragment for one class and returns the students it reports. The fragment
 * is built through ARouter with the class id as orgId, orgType 2 and multiple choice, and each
 * selection report replaces chosen as a whole. The commit item, retitled 确定, returns that list or
 * asks for a choice when it is empty. GroupMemberActivity starts this screen for a result and
 * reads the students extra.
 */
package com.albevik.manage.ui.member

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.ui.student.StudentsBindingFragment
import com.albevik.manage.R
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils

/**
 * 选择学生: the students of a class (extra classId) to tick; 确定 answers the ticked students
 * (result extra "students").
 */
class BindingStudentsActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    /**
     * Empty until the fragment reports a selection; the latest report wins.
     */
    private var chosen: List<StudentEntity> = emptyList()

    override fun getLayoutId(): Int = R.layout.activity_binding_students

    override fun initView(savedInstanceState: Bundle?) {
        title = "选择学生"
        // For a fragment route, navigation() without a context returns the fragment instance,
        // which is then cast to an androidx Fragment.
        val fragment = ARouter.getInstance().build("/base/StudentsBindingFragment")
            .withString("orgId", intent.getStringExtra("classId"))
            .withInt("orgType", 2)
            .withBoolean("isSingle", false)
            // ARouter hands its extras only to android.support fragments: an androidx one gets them here.
            .let { p -> (p.navigation() as Fragment).apply { arguments = p.extras } }
        (fragment as StudentsBindingFragment).setOnStudentSelectedListener { chosen = it }
        // The listener is set before the fragment is added, so its first report already reaches
        // chosen.
        supportFragmentManager.beginTransaction().add(R.id.studentContainer, fragment).commit()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun processClick(v: View?) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        menu.findItem(R.id.menu_commit).title = "确定"
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_commit) {
            if (chosen.isEmpty()) {
                ToastUtils.showShort("请选择学生")
            } else {
                // putParcelableArrayListExtra takes an ArrayList, so the chosen list is copied
                // into one.
                setResult(RESULT_OK, Intent().putParcelableArrayListExtra("students", ArrayList(chosen)))
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
