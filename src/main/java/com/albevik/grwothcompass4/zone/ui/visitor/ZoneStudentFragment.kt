/*
 * Draws the header of a user's growth zone: name, class, avatar, an advance badge, a background
 * image and up to eight text labels. onCreate reads the values that newInstance put into the
 * arguments. initData then draws the name and avatar in teacher style for user types 1 and 4.
 * loadData asks the presenter for growth-advance data, which comes back through showGrowthAdvance.
 * A term-change listener reloads with the new term id and is removed in onDetach. When isMine is
 * set, tapping the avatar or name opens the user-info screen, and onActivityResult applies the
 * returned name and photo.
 */
package com.albevik.grwothcompass4.zone.ui.visitor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.widget.view.CircleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.albevik.base.base.BaseFragment
import androidx.databinding.ViewDataBinding
import com.albevik.base.listener.OnTermChangedListener
import app.common.AvatarLoader as AvatarUtils
import com.albevik.base.utils.TermChangedHelper
import com.albevik.base.utils.image.ImageLoader
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.bean.GrowthAdvanceBean
import com.albevik.grwothcompass4.zone.ui.visitor.contract.ZoneStudentContract
import com.albevik.grwothcompass4.zone.ui.visitor.presenter.ZoneStudentPresenter

class ZoneStudentFragment : BaseFragment<ZoneStudentContract.IZoneStudentView, ZoneStudentPresenter, ViewDataBinding>(),
        ZoneStudentContract.IZoneStudentView {
    private lateinit var rlView: RelativeLayout
    private lateinit var ivUserIcon: CircleImageView
    private lateinit var tvUserName: TextView
    private lateinit var tvClass: TextView
    private lateinit var ivLevel: ImageView
    private lateinit var ivBackground: ImageView
    /**
     * Sent with the user-info navigation and matched in onActivityResult, so only that screen's
     * result updates the header.
     */
    private val requestCode: Int = 1795
    /**
     * Caches label views by resource id, so each label view is looked up only once. clearLabels
     * blanks only the views held here.
     */
    private val labelViews: SparseArray<TextView> = SparseArray<TextView>()

    private var mTermId: String? = null
    private var userId: String? = null
    private var userName: String? = null
    private var classId: String? = null
    private var clazzName: String? = null
    private var photoPath: String? = null
    /**
     * Stays false unless the arguments set it. While false, no click listeners are attached and
     * processClick does nothing.
     */
    private var isMine = false

    private var userType = 1
    private var gender = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_zone_student
    }

    companion object {

        /**
         * Stores every value in the arguments bundle, so a re-created fragment reads the same
         * values back in onCreate. gender and isMine are optional, with defaults 1 and false.
         */
        fun newInstance(mTermId: String?, userId: String?, userName: String?,
                        classId: String?, clazzName: String?, userType: Int, photoPath: String?,
                        gender: Int = 1, isMine: Boolean = false): ZoneStudentFragment{
            val fragment = ZoneStudentFragment()
            val params = Bundle()
            params.putString("termId", mTermId)
            params.putString("userId", userId)
            params.putString("userName", userName)
            params.putString("classId", classId)
            params.putString("clazzName", clazzName)
            params.putInt("userType", userType)
            params.putInt("gender", gender)
            params.putString("photoPath", photoPath)
            params.putBoolean("isMine", isMine)
            fragment.arguments = params
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = arguments
        if (params != null) {
            mTermId = params.getString("termId")
            userId = params.getString("userId")
            userName = params.getString("userName")
            classId = params.getString("classId")
            clazzName = params.getString("clazzName")
            userType = params.getInt("userType", 1)
            gender = params.getInt("gender", 1)
            photoPath = params.getString("photoPath")
            isMine = params.getBoolean("isMine", false)
        }
    }


    override fun initView() {
        rlView = findView(R.id.rl) as RelativeLayout
        ivUserIcon = findView(R.id.ivUserIcon) as CircleImageView
        tvUserName = findView(R.id.tvUserName) as TextView
        tvClass = findView(R.id.tvClass) as TextView
        ivLevel = findView(R.id.ivLevel) as ImageView
        ivBackground = findView(R.id.iv) as ImageView
    }

    override fun initData() {
        Log.e("TAG", ">>>>>>>>>>>>>>>>>>>>" + photoPath)
        // Types 1 and 4 get the teacher suffix on the name, a hidden background image and the
        // teacher avatar loader. Other types show the plain name, the class name and the regular
        // avatar.
        if (userType == 1 || userType == 4) {
            tvUserName.text = "$userName 教师"
            ivBackground.visibility = View.INVISIBLE
            AvatarUtils.loadTeacherAvatar(mActivity, photoPath, ivUserIcon, gender)
        } else {
            tvUserName.text = userName
            tvClass.text = clazzName
            AvatarUtils.loadAvatar(mActivity, photoPath, ivUserIcon, gender)
        }
    }

    override fun initListener() {
        if (isMine) {
            setOnClick(ivUserIcon)
            setOnClick(tvUserName)
        }

        //学期变化
        TermChangedHelper.getInstance().setOnTermChangedListener(object : OnTermChangedListener {
            // Stores the new term id and reloads, so the growth data follows the selected term.
            override fun onTermChanged(termId: String?, termName: String?) {
                mTermId = termId
                loadData()
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
        // Removes the term listener when the fragment leaves its activity, so later term changes
        // no longer reach this fragment's views.
        TermChangedHelper.getInstance().removeListener()
    }

    override fun loadData() {
        // Only type 1 skips the request. Type 4 is drawn as a teacher but still loads growth data.
        if (userType != 1) {
            mPresenter.loadUserGrowthAdvance(userId, mTermId)
        }
    }

    override fun processClick(v: View) {
        if (isMine) {
            ARouter.getInstance().build("/setting/UserInfoActivity").navigation(mActivity, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Null data leaves the header as it is. Otherwise the name and photo come from the
                // "name" and "photo" extras and are redrawn with the same teacher rule as
                // initData.
                this.requestCode -> data?.let {
                    val photo = it.getStringExtra("photo")
                    userName = it.getStringExtra("name")
                    photoPath = photo
                    tvUserName.text = if (userType == 1 || userType == 4) "$userName 教师" else userName
                    if (userType == 1 || userType == 4) AvatarUtils.loadTeacherAvatar(mActivity, photoPath, ivUserIcon, gender)
                    else AvatarUtils.loadAvatar(mActivity, photoPath, ivUserIcon, gender)
                }
            }
        }
    }

    override fun showGrowthAdvance(t: GrowthAdvanceBean?) {
        // A null bean changes nothing: the badge, background and labels keep their current state.
        t?.let {
            val advanceLogoBean = it.getAdvanceLogoBean()
            val jjtb = advanceLogoBean?.getJJTB()
            // With no badge URL the level icon is hidden. Otherwise it is shown and loaded from
            // that URL.
            if (jjtb == null) {
                ivLevel.visibility = View.INVISIBLE
            } else {
                ivLevel.visibility = View.VISIBLE
                ImageLoader.getInstance().loadImage(context, jjtb, ivLevel)
            }

            val advanceInfo = it.getAdvanceInfo()
            val imagePath = advanceInfo?.getImagePath()
            // With a background URL, the default background view is hidden and the loaded bitmap
            // becomes the header layout's background. Without one, the default view shows again
            // and any earlier bitmap background is cleared.
            if (imagePath != null) {
                ivBackground.visibility = View.INVISIBLE
                Glide.with(mActivity as FragmentActivity).asBitmap()
                        .load(imagePath)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                val drawable = BitmapDrawable(resource)
                                rlView.background = drawable
                            }
                        })
            } else {
                ivBackground.visibility = View.VISIBLE
                rlView.background = null
            }
            showLabels(it.getLableList())

        }
    }


    /**
     * Blanks the previous label text, then fills labels by position. Index 0 goes to tvLabel1 and
     * index 7 to tvLabel8, and entries from index 8 on are dropped. A null list just leaves the
     * cached labels blank.
     */
    private fun showLabels(list: List<String>?) {
        clearLabels()
        list?.forEachIndexed { i, lable ->
            if (i <= 7) {
                val labelId = getLabelId(i + 1)
                var textView: TextView? = labelViews.get(labelId)
                if (textView == null) {
                    // The first time a label id is used, its view is looked up in the layout and
                    // cached for later calls.
                    textView = findView(labelId) as TextView?
                    labelViews.put(labelId, textView)
                }
                textView?.text = lable
            }
        }
    }

    private fun getLabelId(i: Int): Int {
        // Builds the resource name from the 1-based index, so 3 gives "tvLabel3", and resolves it
        // as an id in the host activity's package.
        val name = "tvLabel$i"
        return resources.getIdentifier(name, "id", mActivity.packageName)
    }

    private fun clearLabels() {
        val size = labelViews.size()
        // Only cached views are cleared, so labels never filled keep the text the layout gave
        // them.
        for (i in 0 until size) {
            val tvLable = labelViews.valueAt(i)
            tvLable.text = null
        }
    }
}
