/*
 * Lets the user pick a gallery image, copies it into the app cache and hands the copy's path to
 * the presenter: to recognizeFaceFromFile when the isSearch extra is true, to detectFacesInPhoto
 * otherwise. The title chosen in initView reads isSearch, so it relies on handleIntent having set
 * it first. The presenter answers through the view methods. showStudent writes the found student's
 * name into the status text. showUpdateSuccess returns RESULT_OK to the caller and closes the
 * screen.
 */
package com.albevik.base.ui.face

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.face.FacePhotoPresenter
import app.view.FacePhotoView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.R
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.StudentEntity
import com.zenlavex.lib.utils.ToastUtils
import java.io.File

/**
 * 人脸照片: a picture chosen from the gallery is, with the extra isSearch, searched for the student
 * it shows; otherwise, when it holds a face, uploaded as the face photo of the user's child
 * (FacePhotoPresenter).
 */
@Route(path = "/base/FaceActivity")
class FaceActivity : BaseActivity<FacePhotoView, FacePhotoPresenter, ViewDataBinding>(), FacePhotoView {
    /**
     * False unless the starting intent carries isSearch=true. It chooses both the screen title and
     * which presenter call a picked image goes to.
     */
    private var isSearch = false

    override fun getLayoutId(): Int = R.layout.activity_face

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        isSearch = intent?.getBooleanExtra("isSearch", false) ?: false
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = if (isSearch) "人脸识别" else "人脸照片"
    }

    override fun initData() {
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
        setOnClick(findViewById(R.id.btnPick))
    }

    override fun processClick(v: View) {
        // Any click handled here opens the system content picker, limited to images. The result
        // comes back in onActivityResult under the PICK request code.
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other request codes, a cancelled pick and a result without a URI are all ignored, so
        // nothing reaches the presenter.
        if (requestCode != PICK || resultCode != Activity.RESULT_OK || uri == null) return
        // Each pick overwrites the same cache file, so the presenter is given the path of the
        // latest image.
        val file = File(cacheDir, "face.jpg")
        // openInputStream may return null. In that case the elvis branch shows a toast and returns
        // before any presenter call.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            ?: return ToastUtils.showShort("无法读取图片")
        if (isSearch) mPresenter.recognizeFaceFromFile(file.path) else mPresenter.detectFacesInPhoto(file.path)
    }

    override fun showStudent(student: StudentEntity) {
        findViewById<TextView>(R.id.tvStatus)!!.text = student.name
    }

    override fun showUpdateSuccess() {
        ToastUtils.showShort("人脸照片已上传")
        setResult(Activity.RESULT_OK)
        finish()
    }

    private companion object {
        const val PICK = 0x0F01
    }
}
