/*
 * Signs a user in with name and password. initView looks up the fields and initData fills them,
 * preferring values passed in the extras over the stored account. The button's click sends the
 * current text to the presenter, which reports load stages through updateStage and success through
 * onLoginSuccess. On success the fields' text is saved as the account and the home screen replaces
 * this one.
 */
package com.albevik.growthcompass4.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.login.CacheStage
import app.login.LoginPresenter
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.MainActivity
import com.albevik.growthcompass4.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.SPUtils
import ui.LoginView

/**
 * Sign-in with user name and password (filled from the extras "userName"/"password" that sign-out
 * passes, else from the stored account). Shows each load stage; on success the account is stored
 * ("Account" preferences: username, password) and the home screen opens.
 */
@Route(path = "/login/LoginActivity")
class LoginActivity : BaseActivity<LoginView, LoginPresenter, ViewDataBinding>(), LoginView {
    private lateinit var etUserName: EditText
    private lateinit var etPassword: EditText
    private lateinit var tvStage: TextView

    override fun getLayoutId(): Int = R.layout.activity_login

    /**
     * The three lateinit fields are assigned here, so initData and the callbacks must come later.
     */
    override fun initView(savedInstanceState: Bundle?) {
        title = getString(R.string.login)
        etUserName = findView(R.id.etUserName)
        etPassword = findView(R.id.etPassword)
        tvStage = findView(R.id.tvStage)
    }

    override fun initData() {
        val account = SPUtils.getInstance("Account")
        // The extra wins whenever it is present; the stored value is used only when it is null.
        etUserName.setText(intent.getStringExtra("userName") ?: account.getString("username"))
        etPassword.setText(intent.getStringExtra("password") ?: account.getString("password"))
    }

    override fun initListener() = setOnClick(findView<Button>(R.id.btnLogin))

    /**
     * Only btnLogin is registered, so the clicked view is not checked.
     */
    override fun processClick(v: View?) {
        mPresenter.login(etUserName.text.toString(), etPassword.text.toString())
    }

    override fun updateStage(stage: CacheStage) {
        // Stage updates may come from a background thread; runOnUiThread moves the text change
        // onto the main thread.
        runOnUiThread { tvStage.text = stage.text }
    }

    override fun onLoginSuccess(userBean: UserBean) {
        SPUtils.getInstance("Account").apply {
            // Saves what the fields hold at the moment of success, not necessarily what was sent.
            put("username", etUserName.text.toString())
            put("password", etPassword.text.toString())
        }
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the sign-in screen, so Back from the home screen does not return to
        // it.
        finish()
    }
}
