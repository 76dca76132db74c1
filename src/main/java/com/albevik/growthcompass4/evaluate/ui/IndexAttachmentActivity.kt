/*
 * Lets the user edit one evaluation index's text, attachments and an optional signature, then
 * returns the edited entity to the caller as an activity result. handleIntent reads the row
 * positions, the entity and flags, and initView then fills the text field and upload view from
 * that entity. The menu action either opens a score dialog first or goes straight to
 * checkAttachmentsAndSubmit. That method enforces required attachments, defers to the upload view
 * while uploads are pending, and then calls submitResult. With a drawn signature, submitResult
 * uploads it first and returns the result only after a successful upload; without one, it returns
 * at once.
 */
package com.albevik.growthcompass4.evaluate.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import app.common.FileUploader
import app.common.ServerConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.Attachment
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.widget.CustomProgressDialog
import com.albevik.growthcompass4.evaluate.R
import popup.CacheStatus
import java.io.ByteArrayOutputStream
import java.io.File
import android.widget.ImageView
import com.albevik.growthcompass4.evaluate.widget.UploadView
import io.reactivex.disposables.Disposable as Subscription

@Route(path = "/evaluate/IndexAttachmentActivity")
class IndexAttachmentActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {

    /**
     * Positions of the edited index in the caller's lists; they are -1 when the extras are missing
     * and are echoed back unchanged in the result so the caller can find the item to update.
     */
    private var position: Int = 0
    private var childPosition: Int = 0
    private var indexBean: EvalutionIndexInfo? = null
    private var isVertical: Boolean = false
    private var isMustAttachment: Boolean = false
    private var needSignature : Boolean = false

    /**
     * Compressed copy of the drawn signature; non-null makes submitResult upload it before
     * returning. A long press on the preview clears it.
     */
    private var signature : Bitmap? = null
    private var progressDialog: CustomProgressDialog? = null
    /**
     * Kept so onDestroy can dispose of a signature upload still running when the screen closes.
     */
    private var subscription : Subscription? = null
    /**
     * Edge length in pixels used to pick the decode sample size in compressBitmap.
     */
    private val maxSignatureSize = 160
    /**
     * Each view is looked up on first access, and the !! throws there if the id is missing from
     * the layout.
     */
    private val uploadview by lazy { findViewById<UploadView>(R.id.uploadview)!! }
    private val index_title by lazy { findViewById<EditText>(R.id.index_title)!! }
    private val llSignature by lazy { findViewById<View>(R.id.llSignature)!! }
    private val ivSignature by lazy { findViewById<ImageView>(R.id.ivSignature)!! }

    override fun getLayoutId(): Int = R.layout.activity_index_attachment

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            position = it.getIntExtra("position", -1)
            childPosition = it.getIntExtra("childPosition", -1)
            indexBean = it.getParcelableExtra("indexBean")
            isVertical = it.getBooleanExtra("isVertical", false)
            needSignature = it.getBooleanExtra("needSignature", false)
            isMustAttachment = it.getBooleanExtra("isMustAttachment", false)
        }
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { this.onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
        title = getString(R.string.added_attachment)
        lifecycle.addObserver(this.uploadview)
        this.index_title.setText(indexBean?.inputText)
        this.uploadview.setHasAdded(true)
        // The upload view starts from the entity's existing attachments, and
        // getUploadedAttachments later reads its list back.
        this.uploadview.attachments = indexBean?.attachments
        this.uploadview.setSelectType(7)
        // The signature area appears only when the caller asked for one; otherwise signature stays
        // null and submitResult skips the upload.
        this.llSignature.visibility = if (needSignature) View.VISIBLE else View.GONE
        ivSignature.setOnClickListener { showSignatureDialog() }
        ivSignature.setOnLongClickListener {
            signature = null
            ivSignature.setImageBitmap(null)
            // Returning true consumes the long press, so the click listener does not open the
            // signature dialog on release.
            true
        }
    }

    override fun processClick(v: View) {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_complete, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes only if the upload is still active; a null subscription means no upload was
        // started.
        subscription?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The score dialog comes first only for a non-null entity with scoringManner 2 outside the
        // vertical layout, and its confirm button continues to checkAttachmentsAndSubmit; every
        // other case submits directly.
        if (indexBean != null && indexBean?.scoringManner == 2 && !isVertical) {
            showScoreDialog(indexBean!!)
        } else {
            checkAttachmentsAndSubmit()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initData() {

    }

    private fun resolveFileUrl(path: String): String {
        val root: String = ServerConfig.getFileRoot()
        // Absolute http/https URLs pass through, and any other path is prefixed with the file root
        // as is, e.g. "a/b.jpg" becomes root + "a/b.jpg" with no separator added.
        return if (path.startsWith("http://") || path.startsWith("https://")) path else root + path
    }

    fun compressBitmap(source: Bitmap): Bitmap? {
        // 压缩
        val options = BitmapFactory.Options()
        // Integer division picks the larger ratio, e.g. 800x480 gives max(5, 3) = 5. BitmapFactory
        // rounds this down to a power of two, 4, so the result is 200x120. Values of 1 or less
        // keep the full size.
        options.inSampleSize = Math.max(source.width / maxSignatureSize, source.height / maxSignatureSize)
        val outputStream = ByteArrayOutputStream()
        // The bitmap is encoded to JPEG at quality 100 and decoded back from those bytes so the
        // sample size can be applied; the decode returns null if the bytes cannot be decoded.
        source.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val bm = outputStream.toByteArray()
        val bitmap: Bitmap? = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, bm.size, options)
        return bitmap
    }

    /**
     * 显示打分dialog
     */
    private fun showScoreDialog(indexBean: EvalutionIndexInfo) {
        val view = LayoutInflater.from(this).inflate(R.layout.view_dialog_evaluation, null)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)!!
        val tvSymbol = view.findViewById<TextView>(R.id.tvSymbol)!!
        val maxScore = indexBean.maxScore
        // The range follows indexType: 1 gives 0..maxScore, 2 gives -maxScore..0, and any other
        // value -maxScore..maxScore; e.g. maxScore 10 with type 2 gives -10..0.
        val min = if(indexBean.indexType == 1) 0.0 else -maxScore
        val max = if(indexBean.indexType == 2) 0.0 else maxScore
        tvSymbol.visibility = if(indexBean.indexType == 2) View.VISIBLE else View.INVISIBLE
        tvTip.text = "请输入分数(" + min + "~ " + max + "分"
        val scoreEdit: EditText = view.findViewById<EditText>(R.id.et_score)!!
        scoreEdit.hint = "请输入分数"
        scoreEdit.setText(indexBean.score.toString())
        val dialog = AlertDialog.Builder(this)
        dialog.setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    val scoreText = scoreEdit.text.toString()
                    val score = scoreText.toDoubleOrNull()
                    // Returning from the listener skips submission, but the AlertDialog still
                    // dismisses itself after its button listener runs.
                    if (score == null) {
                        ToastUtils.showShort("请输入分数")
                        return@setPositiveButton
                    }
                    // Both bound checks are skipped when maxScore is 0.0, so any number is then
                    // accepted. The lower check uses min from above, e.g. -10 for type 2 with
                    // maxScore 10.
                    if (indexBean.maxScore != 0.0 && score > indexBean.maxScore) {
                        ToastUtils.showShort("输入分数不能超过最大分数!")
                        return@setPositiveButton
                    }
                    if (indexBean.maxScore != 0.0 && score < min) {
                        ToastUtils.showShort("输入分数不能低于最小分数!")
                        return@setPositiveButton
                    }
                    // Written into the entity before submitting, so the score returns to the
                    // caller inside the indexBean extra.
                    indexBean.score = score
                    checkAttachmentsAndSubmit()
                }
        val mDialog = dialog.create()
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        val p = mDialog.window!!.attributes
        // The dialog is 60% of the screen width, e.g. 648 px on a 1080 px display, and its height
        // follows its content. Attributes are set after create() so the window exists.
        p.width = (width * 0.6).toInt()//设置整个dialog宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT
        mDialog.window!!.attributes = p
        //设置dialog背景
        mDialog.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
        mDialog.show()
    }

    private fun showProgressDialog(){
        // The progress dialog is created once and reused for later uploads.
        if(progressDialog == null){
            progressDialog = CustomProgressDialog(this)
            progressDialog?.run {
                setMessage("正在同步,请稍后...")
                setCanceledOnTouchOutside(false)
            }
        }
        progressDialog?.show()
    }

    private fun showSignatureDialog() {
        val cachePath = externalCacheDir.toString() + File.separator + "bm" + File.separator
        val cacheStatus: CacheStatus = CacheStatus(this)
                .setCallback { t ->
                    signature = compressBitmap(t)
                    ivSignature.setImageBitmap(t)
                }
        cacheStatus.show(uploadview.parent as View, Gravity.CENTER, 0, 0)
    }

    private fun uploadSignature() {
        showProgressDialog()
        // Stored so onDestroy can dispose of it; the progress dialog is dismissed on success,
        // failure and error alike.
        subscription = FileUploader.uploadBitmap(signature)
            .subscribe({
                // Only a successful upload closes the screen, with the returned path resolved to a
                // full URL; on failure the screen stays open so the user can submit again.
                if (it.isSuccessful) {
                    val path = it.target.filePath
                    returnResult(resolveFileUrl(path))
                } else {
                    ToastUtils.showShort("签名上传失败")
                }
                progressDialog?.dismiss()
            }, {
                ToastUtils.showShort("签名上传失败")
                progressDialog?.dismiss()
            })
    }

    /**
     * Copies the text and attachments into the entity, adds them with the positions, entity and
     * any signature URL to the launching intent, and returns it with RESULT_OK.
     */
    private fun returnResult(signPath : String?) {
        val content: String = index_title.text.toString()
        val attachments: List<Attachment>? = getUploadedAttachments()
        indexBean?.let {
            indexBean!!.attachments = attachments
            indexBean!!.inputText = content
        }
        val intent: Intent = intent
        intent.putExtra("position", position)
        intent.putExtra("childPosition", childPosition)
        // The cast requires the upload view's list to be an ArrayList at runtime; a null list is
        // put as a null extra.
        intent.putParcelableArrayListExtra("attachment", attachments as java.util.ArrayList<out Parcelable?>?)
        intent.putExtra("content", content)
        // This cast requires indexBean to be set.
        intent.putExtra("indexBean", (indexBean as Parcelable))
        // The signature extra is added only for a non-empty path, so it is absent when no
        // signature was drawn.
        if(!signPath.isNullOrEmpty()){
            intent.putExtra("signature", signPath)
        }
        setResult(RESULT_OK, intent)
        // Closing after setResult delivers the intent to the caller.
        onBackPressed()
    }

    private fun submitResult() {
        if(this.signature != null){
            uploadSignature()
        }else{
            returnResult(null)
        }
    }

    private fun checkAttachmentsAndSubmit(){
        // The required-attachment check runs first, so nothing is uploaded or returned while the
        // list is null or empty.
        if(isMustAttachment){
            val attachments = uploadview.attachments
            if(attachments.isNullOrEmpty()){
                ToastUtils.showShort("此活动需要提交附件,请先上传附件后在提交!")
                return
            }
        }
        if(uploadview.hasPendingUploads()){
            // The tip dialog's callback calls submitResult without looking at which.
            uploadview.tipDialog { dialog, which -> submitResult() }
        }else{
            submitResult()
        }
    }

    private fun getUploadedAttachments(): List<Attachment>? {
        return this.uploadview.attachments
    }
}
