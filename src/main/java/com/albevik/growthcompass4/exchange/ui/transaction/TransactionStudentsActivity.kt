/*
 * Shows a single-select student picker for one organisation and opens the chosen student's
 * transaction records. initParams reads orgId, orgName and orgType from the launching intent.
 * initView uses those values to set the title and to build the picker fragment through the router,
 * then adds the fragment to the container. initListener reacts to the picker's selection. Because
 * studentFragment is lateinit, initView must run before initListener, or that access throws.
 */
package com.albevik.growthcompass4.exchange.ui.transaction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.ThemeManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.ui.student.StudentsBindingFragment
import com.albevik.base.viewmodel.StudentViewModel
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.databinding.ActivityTransactionStudentsBinding
import router.Router

@Route(path = "/exchange/TransactionStudentsActivity")
class TransactionStudentsActivity :
    BaseVMActivity<ActivityTransactionStudentsBinding, StudentViewModel>() {
    override fun initVariableId(): Int {
        return -1
    }

    override fun initListener() {

        (studentFragment as? StudentsBindingFragment)?.setOnStudentSelectedListener {
            // Only the first selected student is used, and an empty selection does nothing. The id
            // is sent twice: inside a Bundle under "studentId" and as a plain "studentId" string
            // extra.
            it.firstOrNull()?.apply {
                val bundle = Bundle()
                bundle.putString("studentId", this.id)
                Router.getInstance().build("/exchange/ExchangeStudentTransactionRecordsActivity")
                    .withBundle("studentId", bundle)
                    .withString("studentId", this.id)
                    .navigation()
            }
        }
    }

    override fun initParams() {
        intent?.apply {
            orgId = getStringExtra("orgId")
            orgName = getStringExtra("orgName")
            // A missing orgType extra falls back to 2, the same value the field starts with.
            orgType = getIntExtra("orgType", 2)
        }
    }

    override fun processClick(view: View) {
    }

    private var orgId: String? = null
    private var orgName: String? = null
    private var orgType: Int = 2


    override fun initView() {
        setTitle(orgName)
        setNavigationIcon(com.albevik.base.R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeManager.getInstance().getThemeColor())
        // The picker gets orgId and orgType and is forced into single selection. The `as Fragment`
        // cast throws if the route yields null or something other than a Fragment.
        studentFragment =
            Router.getInstance().build("/base/StudentsBindingFragment")
                .withString("orgId", orgId)
                .withInt("orgType", orgType)
                .withBoolean("isSingle", true)
                // ARouter hands its extras only to android.support fragments: an androidx one gets them here.
                .let { p -> (p.navigation() as Fragment).apply { arguments = p.extras } }
        showFragment(studentFragment)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_transaction_students
    }

    /**
     * Assigned only in initView. Any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var studentFragment: Fragment

    override fun initData() {
    }

    private fun showFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()

        // The fragment is tagged with its simple class name. Each call adds another fragment, so
        // calling this twice stacks two pickers in the container.
        ft.add(binding.container.id, fragment, fragment.javaClass.simpleName)
        ft.commit()
    }
}
