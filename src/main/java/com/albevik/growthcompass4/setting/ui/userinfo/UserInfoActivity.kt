/*
 * Edits a user record's name and avatar: the user's own record, or for user type 3 the record
 * named by jzglxx. initData loads that record through Commons into the form. Tapping the avatar
 * picks an image, which is copied to the cache, uploaded with FileUploader and passed to
 * ProfilePresenter as a full URL. Save sends the name with the held photo and the user's school,
 * grade and class. When the presenter reports success, the screen closes and returns name and
 * photo to the caller. photo and gender are kept between these steps, so each redraw of the avatar
 * uses the latest values.
 */
package com.albevik.growthcompass4.setting.ui.userinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.common.AvatarLoader
import app.common.FileUploader
import app.common.ServerConfig
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserInfoBean
import com.albevik.growthcompass4.setting.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import profile.ProfilePresenter
import profile.ProfileView
import java.io.File

/**
 * 个人信息：点头像从相册选图，上传后设为头像；修改姓名并保存到服务器；结果带回 "name" 与 "photo"。
 */
@Route(path = "/setting/UserInfoActivity")
class UserInfoActivity : BaseActivity<ProfileView, ProfilePresenter, ViewDataBinding>(), ProfileView {

    /**
     * Starts null, is set from the loaded record, and is replaced by each confirmed avatar update;
     * save sends it as headImgUrl.
     */
    private var photo: String? = null
    /**
     * Stays 1 until the record loads, and is passed to AvatarLoader along with the photo.
     */
    private var gender = 1

    override fun getLayoutId(): Int = R.layout.activity_user_info

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("个人信息")
    }

    override fun initData() {
        val user = mPresenter.user
        // A parent edits the child's record (jzglxx), everyone else their own.
        val userType = if (user?.userType == 3) 2 else 1
        val userId = if (user?.userType == 3) user.jzglxx else user?.userId
        // The callback stores photo and gender before the avatar is drawn, so later redraws reuse
        // the same values.
        Commons.getInstance().getUserEntity(userType, userId) {
            photo = it.photo
            gender = it.gender
            findView<EditText>(R.id.etName).setText(it.name)
            AvatarLoader.loadAvatar(this, photo, findView<ImageView>(R.id.ivAvatar), gender)
        }
    }

    override fun initListener() {
        setOnClick(findView(R.id.btnSave))
        setOnClick(findView(R.id.ivAvatar))
    }

    override fun processClick(v: View) {
        if (v.id == R.id.ivAvatar) {
            // Opens a picker for any image type; the result comes back to onActivityResult under
            // PICK, and the save path below is skipped.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK)
            return
        }
        val name = findView<EditText>(R.id.etName)
        // isBlank also refuses a name of spaces only.
        if (name.text.isBlank()) {
            name.error = "请输入姓名"
            return
        }
        val user = mPresenter.user
        val bean = UserInfoBean()
        // Same choice as initData: for user type 3 the record is saved as type 2 under jzglxx, and
        // everyone else is saved as type 1 under their own userId.
        bean.userType = if (user?.userType == 3) 2 else 1
        bean.userId = if (user?.userType == 3) user.jzglxx else user?.userId
        bean.name = name.text.toString()
        bean.headImgUrl = photo
        bean.schoolId = user?.orgId
        bean.gradeId = user?.gradeId
        bean.classId = user?.classId
        mPresenter.updateUserInfo(bean)
    }

    /** The chosen picture is uploaded; its address on the file server becomes the avatar. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != PICK || resultCode != Activity.RESULT_OK || uri == null) return
        // Each pick overwrites the same cache file.
        val file = File(cacheDir, "avatar.jpg")
        // use closes both streams. The elvis branch is reached only when the resolver returns no
        // stream, which skips the upload and shows a toast.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            ?: return ToastUtils.showShort("无法读取图片")
        FileUploader.startUpload(this, file.path, object : FileUploader.UploadCallback {
            override fun onSuccess(remotePath: String?) {
                // The returned server path is appended to the file base URL to form the address
                // stored as the avatar.
                mPresenter.updateAvatar(ServerConfig.getFileBaseUrl() + remotePath)
            }

            override fun onFailure(message: String?) {
                ToastUtils.showShort("图片上传失败!")
            }
        })
    }

    override fun onAvatarUpdated(path: String?) {
        // A null path keeps the previous photo, and the avatar is redrawn either way.
        if (path != null) photo = path
        AvatarLoader.loadAvatar(this, photo, findView<ImageView>(R.id.ivAvatar), gender)
    }

    override fun onUserInfoUpdated() {
        // The name returned is what the field holds when the presenter reports success.
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("name", findView<EditText>(R.id.etName).text.toString())
            .putExtra("photo", photo))
        finish()
    }

    private companion object {
        /**
         * Request code matched in onActivityResult.
         */
        const val PICK = 0x0F02
    }
}
