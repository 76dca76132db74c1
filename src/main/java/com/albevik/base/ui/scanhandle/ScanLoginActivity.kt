/*
 * Confirmation screen for a scanned log-in code. initView reads the QRCodeBean from the qrCode
 * extra once. The confirm view sends that bean, together with the signed-in user's bean, through
 * ScanLoginModel.scanLogin. The request is tied to this screen with bindAutoDispose, and its
 * ApiObserver gets a LoadingHandler. Any other click just closes the screen.
 */
package com.albevik.base.ui.scanhandle

import android.os.Bundle
import android.view.View
import app.evaluation.ScanLoginModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.albevik.base.R
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.databinding.ActivityScanLoginBinding
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.QRCodeBean
import com.albevik.base.entity.request.ScanLoginBeanOld
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils

/**
 * 扫一扫PC端登录: a computer's log-in code was scanned (extra "qrCode", the code's QRCodeBean);
 * confirming signs the computer in as the signed-in user, cancelling leaves it.
 */
class ScanLoginActivity : BaseActivity<IView, BasePresenter<IView>, ActivityScanLoginBinding>() {
    /**
     * Null when the extra is missing; it is still passed on as is to ScanLoginBeanOld.
     */
    private var qrCode: QRCodeBean? = null

    override fun getLayoutId(): Int = R.layout.activity_scan_login

    override fun hasToolbarLayout() = false

    override fun initView(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        qrCode = intent.getParcelableExtra("qrCode")
    }

    override fun initData() {
    }

    override fun initListener() {
        setOnClick(findViewById(R.id.tvSure))
        setOnClick(findViewById(R.id.tvCancel))
    }

    override fun processClick(v: View) {
        // Only the confirm view starts a request. The cancel view, and any other view routed here,
        // just finish the screen.
        if (v.id != R.id.tvSure) {
            finish()
            return
        }
        ScanLoginModel().scanLogin(ScanLoginBeanOld(qrCode, Commons.getInstance().getUserBean()))
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(this, LoadingHandler()) {
                override fun onNext(bean: BaseBean<String>) {
                    // A reply that is not successful shows its own message and leaves the screen
                    // open; only a successful one toasts and finishes.
                    if (!bean.isSuccessful) {
                        bean.showMessage()
                        return
                    }
                    ToastUtils.showShort("登录成功")
                    finish()
                }
            })
    }
}
