/*
 * Asks the user to confirm binding a scanned device to their class. initData asks the view model
 * for the teacher's class, and the classData observer stores that id and builds the prompt. The
 * Sure button sends the stored id, together with the scanned codeValue, to bindDevice. A
 * successful bind shows a toast and leaves the screen, and each error string from the view model
 * is shown as a toast.
 */
package com.albevik.base.ui.scanhandle

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.R
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.databinding.ActivityScanHandleBinding

@Route(path = "/base/ScanHandleActivity")
class ScanHandleActivity : BaseVMActivity<ActivityScanHandleBinding, ScanHandleViewModel>() {

    private var codeValue: String? = null
    /**
     * Defaults to 0 when the extra is missing. Only 0 switches the buttons to the bind wording.
     */
    private var codeType: Int = 0
    private var classId: String? = null  // 班级id

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_scan_handle

    override fun initVariableId(): Int = -1

    override fun hasToolbar(): Boolean = false

    override fun initParams() {
        intent?.let {
            codeValue = it.getStringExtra("codeValue")
            codeType = it.getIntExtra("codeType", 0)
        }
    }

    override fun initView() {
        setOnClick(binding.tvBack)
        setOnClick(binding.tvSure)
        setOnClick(binding.tvCancel)
    }

    override fun initData() {
        initButtonLabels()
        viewModel?.loadTeacherClass()
    }

    override fun initListener() {
        // classId stays null until this observer fires, so a Sure tap before the load finishes
        // hits the empty-class check.
        viewModel?.classData?.observe(this, Observer { id ->
            classId = id
            binding.tvMessage.text = buildBindMessage()
        })
        
        viewModel?.successData?.observe(this, Observer { success ->
            if (success) {
                ToastUtils.showShort("绑定成功")
                onBackPressed()
            }
        })
        
        viewModel?.errorData?.observe(this, Observer { error ->
            ToastUtils.showShort(error)
        })
    }

    override fun processClick(view: View) {
        when (view) {
            binding.tvBack, binding.tvCancel -> onBackPressed()
            binding.tvSure -> {
                // Catches both a load that has not finished and one that returned no class.
                if (classId.isNullOrEmpty()) {
                    ToastUtils.showShort("无班级可绑定!")
                    return
                }
                viewModel?.bindDevice(classId, codeValue)
            }
        }
    }

    private fun initButtonLabels() {
        if (codeType == 0) {
            binding.tvSure.text = "确认绑定"
            binding.tvCancel.text = "放弃绑定"
        }
    }

    private fun buildBindMessage(): String {
        return if (classId.isNullOrEmpty()) {
            "无班级可绑定!"
        } else {
            // The class name is resolved from the org entity cached in Commons, looked up by the
            // class id.
            val entity = Commons.getInstance().getOrgEntityById(classId)
            "是否将班级${entity?.name}与设备绑定?"
        }
    }
}
