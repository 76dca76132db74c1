package com.albevik.growthcompass4.setting.ui.userinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserInfoBean
import com.albevik.growthcompass4.setting.R
import com.alibaba.android.arouter.facade.annotation.Route
import profile.ProfilePresenter
import profile.ProfileView

/**
 * 个人信息：修改姓名并保存到服务器；结果带回 "name" 与 "photo"。
 */
@Route(path = "/setting/UserInfoActivity")
class UserInfoActivity : BaseActivity<ProfileView, ProfilePresenter, ViewDataBinding>(), ProfileView {

    private var photo: String? = null

    override fun getLayoutId(): Int = R.layout.activity_user_info

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("个人信息")
    }

    override fun initData() {
        val user = mPresenter.user
        // A parent edits the child's record (jzglxx), everyone else their own.
        val userType = if (user?.userType == 3) 2 else 1
        val userId = if (user?.userType == 3) user.jzglxx else user?.userId
        Commons.getInstance().getUserEntity(userType, userId) {
            photo = it.photo
            findView<EditText>(R.id.etName).setText(it.name)
        }
    }

    override fun initListener() {
        setOnClick(findView(R.id.btnSave))
    }

    override fun processClick(v: View) {
        val name = findView<EditText>(R.id.etName)
        if (name.text.isBlank()) {
            name.error = "请输入姓名"
            return
        }
        val user = mPresenter.user
        val bean = UserInfoBean()
        bean.userType = if (user?.userType == 3) 2 else 1
        bean.userId = if (user?.userType == 3) user.jzglxx else user?.userId
        bean.name = name.text.toString()
        bean.headImgUrl = photo
        bean.schoolId = user?.orgId
        bean.gradeId = user?.gradeId
        bean.classId = user?.classId
        mPresenter.updateUserInfo(bean)
    }

    override fun onAvatarUpdated(path: String?) {
        if (path != null) photo = path
    }

    override fun onUserInfoUpdated() {
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("name", findView<EditText>(R.id.etName).text.toString())
            .putExtra("photo", photo))
        finish()
    }
}
