/*
 * Drives the settings screen, where each registered row is routed through processClick to a
 * navigation, a presenter call or a dialog. Clearing cache opens a progress dialog, resets the
 * presenter flag, the database and several singleton stores, and then calls the presenter's login.
 * refreshTime then deletes cached files, refreshes the size label and closes the dialog, while
 * onLoadFailed only closes it. Sign-out saves a first-load flag for parents, passes the stored
 * credentials to the login route, wipes account preferences and finishes all activities. Face
 * removal is shown only to parents whose user entity reports collected face data, and it goes
 * through two dialogs and a password comparison.
 */
package com.albevik.growthcompass4.setting.ui.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ViewDataBinding

import app.account.presenter.AccountPresenter
import app.account.presenter.AccountView
import app.common.ActiveManager
import app.common.AppSessionManager
import app.common.AppStateManager
import app.common.CacheManager
import app.common.DataSyncManager
import app.common.FirstLoadManager
import app.common.GrowthDbManager
import app.common.MenuStore
import app.common.ThemeManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.app.LibApplication
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.ui.PrivacyPolicyActivity
import com.albevik.base.widget.CustomProgressDialog
import com.albevik.growthcompass4.setting.R
import com.albevik.growthcompass4.setting.ui.resetPwd.ResetPwdActivity

import android.widget.TextView

import router.Router
import update.VersionUpdateDialog

@Route(path = "/setting/SettingActivity")
class SettingActivity : BaseActivity<AccountView, AccountPresenter, ViewDataBinding>(), AccountView {

    /**
     * Request code passed to the password-update route and matched again in onActivityResult.
     */
    private val updatePwdRequestCode = 0x703 //更新密码码

    /**
     * Created on the first showVersion call and reused on later calls; onDestroy releases it.
     */
    private var updateDialog: VersionUpdateDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun showVersion(versionBean: VersionBean) {
        if (updateDialog == null) {
            updateDialog = VersionUpdateDialog(this@SettingActivity)
        }
        updateDialog?.showUpdate(versionBean, true, true)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // getAppVersionName returns null when the package lookup fails. Otherwise the name gets a
        // "v" prefix, so 1.2.0 is shown as v1.2.0.
        findView<TextView>(R.id.tv_version).text = "v${getAppVersionName()}"
        // The cache size label is read once here and read again in refreshTime after the cached
        // files are deleted.
        findView<TextView>(R.id.tv_clear_cache).text = CacheManager.getInstance().getCacheSize(this@SettingActivity)
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
        setOnClick(findView(R.id.tv_update_pwd))
        setOnClick(findView(R.id.tv_bind_phone))
        setOnClick(findView(R.id.tvRemoveFace))
        setOnClick(findView(R.id.tvResetPwd))
        setOnClick(findView(R.id.tv_sign_out))
        setOnClick(findView(R.id.tv_clear_cache))
        setOnClick(findView(R.id.tvCheckVersion))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(R.string.setting)
        findView<TextView>(R.id.tvCheckVersion).setTextColor(ThemeManager.getInstance().getThemeColor())

        // Only parent accounts look up the user entity. The face row is made visible inside the
        // callback when face data has been collected, and onFaceDeleted hides it again.
        if (ThemeManager.getInstance().isParent()) {
            Commons.getInstance().getUserEntity(2,Commons.getInstance().userBean?.JZGLXX){
                if (it.isCollectFace())
                {
                    findView<View>(R.id.llFace).visibility=View.VISIBLE
                }
            }
        }
        setupPrivacyText()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold, so a cancelled result, another request code or a missing
        // intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == updatePwdRequestCode && data != null) {
            data.getBooleanExtra("isUpdatePwd", false)
        }
    }

    override fun processClick(v: View) {
        when (v.id) {
            // Started for a result with updatePwdRequestCode, so the outcome comes back through
            // onActivityResult.
            R.id.tv_update_pwd -> {
                Router.getInstance()
                    .build("/setting/UpdatePasswordActivity")
                    .navigation(this@SettingActivity, updatePwdRequestCode)
            }
            R.id.tv_bind_phone -> Router.getInstance().build("/setting/BindPhoneActivity").navigation()
            R.id.tvResetPwd -> {
                gotoActivity(ResetPwdActivity::class.java)
            }
            R.id.tvRemoveFace -> {
                showRemoveFaceDialog()
            }
            // The progress dialog is shown first. The presenter flag, database and stores are then
            // reset before login is called, and the cleared flag is set last. The dialog stays up
            // until refreshTime or onLoadFailed dismisses it.
            R.id.tv_clear_cache -> {
                showClearCacheProgress()
                mPresenter.setRetainUsed(false)
                GrowthDbManager.getInstance().resetDatabase()
                ActiveManager.getInstance().clear()
                Commons.getInstance().reset()
                DataSyncManager.getInstance().clear()
                mPresenter.login()
                AppStateManager.getInstance().setCacheCleared(true)
            }
            R.id.tvCheckVersion -> {//检查更新
                mPresenter.checkVersion()
            }
            // Sign-out sets back to false the cleared flag that cache clearing sets to true,
            // empties the menu store and then runs logout.
            R.id.tv_sign_out -> {
                AppStateManager.getInstance().setCacheCleared(false)
                MenuStore.clear()
                logout()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers screens where showVersion never ran, so no dialog was created.
        updateDialog?.release()
    }

    /*************************************************************/
    /***********************退出账号******************************/
    /*************************************************************/

    /**
     * 退出登录
     */
    private fun logout() {
        // Runs before Commons is reset and before any preferences are cleared.
        saveFirstLoadFlag()
        Commons.getInstance().reset()
        //退出登录
        val sp = SPUtils.getInstance("Account")
        // Username and password are read from the Account preferences before sp.clear below, so
        // the login route still receives them.
        Router.getInstance().build("/login/LoginActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withString("userName", sp.getString("username"))
            .withString("password", sp.getString("password"))
            .navigation()
        sp.clear()
        LibApplication.finishAllActivities()
        //清除最后一次缓存加载时间
        SPUtils.getInstance("cache_load_time").clear()
        AppSessionManager.clear()
        mPresenter.registerPush()
    }

    /**
     * 第一次加载保存到SP
     */
    private fun saveFirstLoadFlag() {
        // Only parent accounts store the flag. The key is the user's JZGLXX value, or "first_load"
        // when that value is null, and the stored value is always true.
        if (ThemeManager.getInstance().isParent()) {
            FirstLoadManager.reset()
            SPUtils.getInstance("first_load")
                .put(mPresenter.userBean?.JZGLXX ?: "first_load", true)
        }
    }

    /*************************************************************/
    /***********************清除缓存******************************/
    /*************************************************************/
    private var progressDialog: CustomProgressDialog? = null
    /**
     * 显示加载弹窗
     */
    private fun showClearCacheProgress() {
        // A new dialog replaces the field on each call, so refreshTime and onLoadFailed dismiss
        // only the latest one.
        progressDialog = CustomProgressDialog(this)
        progressDialog?.setMessage("缓存清理中,请稍后...")
        progressDialog?.show()
    }

    /**
     * 消除缓存完毕
     */
    override fun refreshTime() {
        // Cached files are deleted first, then the size label is recomputed so it shows the result
        // of the cleanup before the dialog is dismissed.
        CacheManager.getInstance().clearAllCache(this@SettingActivity)
        ToastUtils.showLong("缓存清理成功")
        findView<TextView>(R.id.tv_clear_cache).text = CacheManager.getInstance().getCacheSize(this@SettingActivity)
        progressDialog?.dismiss()
    }

    override fun onLoadFailed() {
        progressDialog?.dismiss()
    }

    override fun onFaceDeleted(){
        // Hides the face row that initView revealed for parents.
        findView<View>(R.id.llFace).visibility=View.GONE
    }
    /**
     * 获取应用版本名
     */
    private fun getAppVersionName(): String? {
        // Returns null when getPackageInfo throws NameNotFoundException. The stack trace is
        // printed and no fallback name is used.
        val pm: PackageManager = packageManager
        var versionName: String? = null
        try {
            // ---get the package info---
            val pi = pm.getPackageInfo(packageName, 0)
            versionName = pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * 打开隐私政策
     * @param type 协议类型
     */
    private fun openPrivacyPolicy(type: Int) {
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    /**
     * 设置隐私协议文本
     */
    private fun setupPrivacyText() {
        // Both key strings are expected to occur in privacy_policy2, since each index is used
        // directly as a span start.
        val s = resources.getString(R.string.privacy_policy2)
        val key1: String = resources.getString(R.string.privacy_tips_key1)
        val key2: String = resources.getString(R.string.privacy_tips_key2)

        val index1 = s.indexOf(key1)
        val index2 = s.indexOf(key2)
        val spannableString = SpannableString(s)
        // Each key range gets three spans: the theme color, a 13dp size (the true flag selects dip
        // units) and a click span. EXCLUSIVE_INCLUSIVE means text inserted right at the end of a
        // range joins its span.
        spannableString.setSpan(
            ForegroundColorSpan(ThemeManager.getInstance().getThemeColor()),
            index1,
            index1 + key1.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ThemeManager.getInstance().getThemeColor()
            ), index2, index2 + key2.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(13, true), index1, index1 + key1.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(AbsoluteSizeSpan(13, true), index2, index2 + key2.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The first key opens PrivacyPolicyActivity with type 1795 and the second with 788. Both
        // click spans turn off the underline, so only color and size mark the links.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Log.e(TAG, "onClick: ")
                openPrivacyPolicy(1795)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //去除超链接的下划线
            }
        }, index1, index1 + key1.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Log.e(TAG, "onClick: ")
                openPrivacyPolicy(788)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //去除超链接的下划线
            }
        }, index2, index2 + key2.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        //去除点击后的背景色
        findView<TextView>(R.id.protocolText).highlightColor = 0
        //不加这句 下面的点击事件无效
        findView<TextView>(R.id.protocolText).movementMethod = LinkMovementMethod.getInstance()
        findView<TextView>(R.id.protocolText).text = spannableString
    }

    /***************************************************************/
    /****************************注销学生人脸******************************/
    /***************************************************************/
    private fun showRemoveFaceDialog(){
        // The confirm dialog only leads on to the password dialog; the deletion itself is
        // requested there.
        AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("注销人脸后，孩子将无法使用学校的终端设备，确定要注销吗？")
                .setPositiveButton("确定") { di, _ -> showPasswordInputDialog()
                di.dismiss()  }
                .setNegativeButton("取消") { di, _ -> di.dismiss()  }
                .create()
                .show()
    }

    private fun showPasswordInputDialog(){
        val view: View = layoutInflater.inflate(R.layout.layout_input,null)
        // The !! asserts that layout_input contains et_input.
        val etPwd=view.findViewById<AppCompatEditText>(R.id.et_input)!!
        etPwd.hint="请输入账号密码"
        AlertDialog.Builder(this)
            .setView(view)
            .setPositiveButton("确定") { di, _ ->
                if (SPUtils.getInstance("Account").getString("password")==etPwd.text.toString())
                {
                    // deleteFaceData is reached only when the typed text equals the password
                    // stored in the Account preferences. A mismatch shows a toast instead.
                    mPresenter.deleteFaceData()
                    di.dismiss()
                }else
                {
                    ToastUtils.showShort("密码错误")
                }
            }
            .setNegativeButton("取消") { di, _ -> di.dismiss()  }
            .create()
            .show()
    }

}
