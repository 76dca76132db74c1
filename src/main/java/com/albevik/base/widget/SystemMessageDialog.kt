/*
 * Shows a system notice in a dialog whose content is built during construction, because the init
 * block calls onCreate itself. initViews fills the text from the notice and relabels the confirm
 * button when getSFTZ() returns 1. onClick uses the same check to open the web page route, then
 * stores the notice and dismisses. The close icon only dismisses.
 */
package com.albevik.base.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.GrowthDbManager
import com.albevik.base.R
import com.albevik.base.entity.SystemNoticeBean
import weburl.AppUrlHelper
import router.Router

/**
 * Desc: 系统通知弹框
 */
class SystemMessageDialog(context: Context, entity: SystemNoticeBean?) : AlertDialog(context), View.OnClickListener {

    private var tvTitle: AppCompatTextView? = null

    private var tvContent: AppCompatTextView? = null

    private var btnSure: AppCompatButton? = null

    private var ivClose: AppCompatImageView? = null

    /**
     * May be null, and every access is null-safe, so a null notice leaves the content empty and
     * keeps the default button label.
     */
    private var notice: SystemNoticeBean?

    init {
        this.notice = entity
        // Calling onCreate here inflates the layout and binds the views and listeners at
        // construction, before show is called.
        onCreate(null)
    }


    //---------------------------------初始化---------------------------------------------


    private fun bindListeners() {
        btnSure?.setOnClickListener(this)
        ivClose?.setOnClickListener(this)
    }

    private fun initViews() {
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)
        btnSure = findViewById(R.id.btnSure)
        ivClose = findViewById(R.id.ivClose)
        tvContent?.text = notice?.getXXNR()

        // This is the same check onClick uses, so a value of 1 both changes the label and makes
        // the button navigate.
        if (notice?.getSFTZ() == 1) {
            btnSure?.text = "去看看"
        }

    }

    //--------------------------------响应--------------------------------------------


    override fun onClick(v: View?) {
        if (v == btnSure) {
            if (notice?.getSFTZ() == 1) {
                // Opens the web page route with the path from AppUrlHelper and the fixed report
                // name.
                Router.get().build("/base/WebActivity")
                        .withString("webPath", AppUrlHelper.getWebPath(context))
                        .withBoolean("isOutReport", true)
                        .withString("reportName", "帮助中心")
                        .navigation()

            }
            // Only the confirm button records the notice as read. The close button dismisses
            // without updating it.
            GrowthDbManager.getInstance().updateSystemNotice(notice?.apply { setRead(true) })
            dismiss()
        } else if (v == ivClose) {
            dismiss()
        }

    }


    //--------------------------------系统---------------------------------------------


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_system_dialog)
        // A colour of 0 is fully transparent, so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        // Touches outside do not close the dialog, so it closes through its two buttons or by
        // being cancelled with back.
        setCanceledOnTouchOutside(false)
        // Views must be found before listeners are bound, because bindListeners uses the fields
        // initViews sets. In the reverse order, the null-safe calls would silently bind nothing.
        initViews()
        bindListeners()

    }


}
