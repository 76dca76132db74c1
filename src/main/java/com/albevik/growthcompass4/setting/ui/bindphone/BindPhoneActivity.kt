/*
 * Binds a phone number: taps on the code and bind buttons check the typed number, and the code for
 * binding, and pass them to BindPhonePresenter. The screen closes when the presenter reports that
 * binding succeeded.
 */
package com.albevik.growthcompass4.setting.ui.bindphone

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.setting.R
import com.alibaba.android.arouter.facade.annotation.Route
import profile.BindPhonePresenter
import profile.BindPhoneView

/**
 * 绑定手机：先取验证码，再以手机号和验证码绑定。
 */
@Route(path = "/setting/BindPhoneActivity")
class BindPhoneActivity : BaseActivity<BindPhoneView, BindPhonePresenter, ViewDataBinding>(), BindPhoneView {

    override fun getLayoutId(): Int = R.layout.activity_bind_phone

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("绑定手机")
    }

    override fun initData() {
    }

    override fun initListener() {
        setOnClick(findView(R.id.btnCode))
        setOnClick(findView(R.id.btnBind))
    }

    override fun processClick(v: View) {
        val phone = findView<EditText>(R.id.etPhone)
        // Both buttons need an 11-character number first. Only the length is checked, so a
        // 12-character entry stops here with the error shown on the field.
        if (phone.text.length != 11) {
            phone.error = "请输入11位手机号"
            return
        }
        when (v.id) {
            R.id.btnCode -> mPresenter.requestAuthCode(phone.text.toString())
            R.id.btnBind -> {
                val code = findView<EditText>(R.id.etCode)
                // An empty code marks the field and sends nothing.
                if (code.text.isEmpty()) code.error = "请输入验证码"
                else mPresenter.bindPhone(phone.text.toString(), code.text.toString())
            }
        }
    }

    /**
     * Nothing is done with the sent code; the screen stays open for the user to type it.
     */
    override fun onAuthCodeSent(code: String) {
    }

    override fun onBindSuccess() {
        finish()
    }
}
