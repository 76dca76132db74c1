/*
 * Lets a user set a new student password: the confirm button gets its theme styling here, and each
 * click on it checks the two password fields before asking the presenter to reset. Success comes
 * back through onResetPwdSuccess, which only shows a toast.
 */
package com.albevik.growthcompass4.setting.ui.resetPwd

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.ViewDataBinding

import app.common.ThemeManager

import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.setting.R

import android.widget.EditText

import resetpassword.ResetPwdPresenter
import resetpassword.ResetPwdView

class ResetPwdActivity : BaseActivity<ResetPwdView, ResetPwdPresenter, ViewDataBinding>(), ResetPwdView {

    override fun getLayoutId(): Int = R.layout.activity_reset_pwd

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
        setOnClick(findView(R.id.btnSure))
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("重置学生密码")
        ThemeManager.getInstance().setCornerBackground(findView(R.id.btnSure), 6f)
        ThemeManager.getInstance().setTextColor(findView(R.id.btnSure), -1)
    }

    /**
     * 密码为空或不足6位
     */
    fun isPwdInvalid(text: String): Boolean = TextUtils.isEmpty(text) || text.length < 6

    /**
     * The checks run in order, and only the first failure is marked on a field. A short first
     * field is checked first, then a short repeat field, then a mismatch. For example, "abcde"
     * fails with the length message, while "abcdef" and "abcdeg" pass both length checks but fail
     * the match. Only two equal passwords of six or more characters reach the presenter.
     */
    override fun processClick(v: View) {
        val pwd = findView<EditText>(R.id.etPwd).text.toString()
        val pwdRepeat = findView<EditText>(R.id.etPwdRepeat).text.toString()
        when {
            isPwdInvalid(pwd) -> {
                findView<EditText>(R.id.etPwd).error = getString(R.string.pwd_length_error)
            }
            isPwdInvalid(pwdRepeat) -> {
                findView<EditText>(R.id.etPwdRepeat).error = getString(R.string.pwd_length_error)
            }
            pwd != pwdRepeat -> {
                findView<EditText>(R.id.etPwdRepeat).error = getString(R.string.Inconsistent_password_input_twice)
            }
            else -> {
                mPresenter.resetPassword(pwd)
            }
        }
    }

    override fun onResetPwdSuccess() {
        ToastUtils.showShort("学生密码修改成功!")
    }
}
