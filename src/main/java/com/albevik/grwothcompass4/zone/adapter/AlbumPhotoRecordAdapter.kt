/*
 * Lists class album records, each showing the creator, an HTML remark, a relative time and a
 * nested three-column grid of its pictures built with AlbumPictureAdapter. The inherited isEdit
 * flag decides whether tapping a picture toggles its check state or opens the photo gallery. Check
 * flags live on the AlbumPictureInfo objects inside bean.urls, so they survive rebinding and are
 * shared by the nested adapters. selectAll writes those flags, and deleteBeans reads them to build
 * deletion requests grouped by record.
 */
package com.albevik.grwothcompass4.zone.adapter

import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.widget.view.CircleImageView
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.bean.AlbumDeleteBean
import com.albevik.grwothcompass4.zone.bean.AlbumDeleteInfo
import com.albevik.grwothcompass4.zone.bean.AlbumPictureInfo
import com.albevik.grwothcompass4.zone.bean.AlbumRecordBean
import com.yanzhenjie.album.api.widget.Widget
import app.common.AvatarLoader
import app.common.DateFormatHelper
import gallery.PhotoGallery
import html.HtmlImageGetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 班级相册-相册记录
 */
class AlbumPhotoRecordAdapter constructor(datas:List<AlbumRecordBean>) :  BaseRecyclerViewAdapter<AlbumRecordBean,BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, bean: AlbumRecordBean, position: Int) {
        val ivHead = holder.getView<CircleImageView>(R.id.ivHead)
        // Clears the avatar and may fill it later, once the user lookup returns.
        loadAvatar(bean, ivHead)
        val tvLike = holder.getView<TextView>(R.id.tvLike)
        val tvFuncation = holder.getView<TextView>(R.id.tvCollcetion)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvRemark = holder.getView<TextView>(R.id.tvRemark)
       holder.setVisible(R.id.group,false)
        tvName.text = bean.cjrxm
        // A null or empty remark becomes an empty string, and HtmlImageGetter resolves any images
        // inside the remark HTML.
        tvRemark.text =
            Html.fromHtml(if (TextUtils.isEmpty(bean.getMS())) "" else bean.getMS(), HtmlImageGetter(mContext, tvRemark), null)
        holder.setText(R.id.tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCJSJ(), DateFormatHelper.DATE_FORMAT))
        val drawableLike = ResHelper.getDrawable(mContext, R.drawable.fabulous_icon)

        tvLike.setCompoundDrawables(drawableLike, null, null, null)
        tvLike.setTextColor(mContext.getResources().getColor(R.color.textColor))
        val drawableOnLIne = ResHelper.getDrawable(mContext, R.drawable.collection_icon)

        tvFuncation.setCompoundDrawables(drawableOnLIne, null, null, null)
        tvFuncation.setTextColor(mContext.getResources().getColor(R.color.textColor))
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // A new layout manager and picture adapter are created on every bind, so the nested grid
        // always reflects the current isEdit value and this record's urls.
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        val adapter = AlbumPictureAdapter(bean.urls)
        adapter.setEdit(isEdit)
        adapter.setOnItemClickListener { view, position ->
            val item = adapter.getItem(position)
            // In edit mode, the tap flips the shared info object and sets the checkbox directly,
            // so no rebind is needed to show the change.
            if (this@AlbumPhotoRecordAdapter.isEdit) {
                val checkBox = view.findViewById<AppCompatCheckBox>(R.id.checkbox)
                item.isCheck = !item.isCheck
                checkBox?.isChecked = item.isCheck
                adapter.replaceItem(item, position)
            } else {
                // Outside edit mode, the gallery opens on this record's pictures at the tapped
                // index.
                showPictures(position, bean.urls)
            }
        }
        recyclerView.adapter = adapter
        // The more button is hidden but still registered for clicks.
        holder.setVisible(R.id.ivMore, false)
        holder.addClickListener(R.id.ivMore)

        holder.addClickListener(R.id.tvLike)
        holder.addClickListener(R.id.tvCollcetion)
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_album_record

    fun loadAvatar(bean: AlbumRecordBean, ivHead: CircleImageView) {
        // The tag marks which bean this view is bound to; the check on the main thread drops a
        // late callback if the view was recycled for another record in the meantime.
        ivHead.tag = bean
        ivHead.setImageDrawable(null)
        // The lookup runs only when the record's gender is 0; otherwise the avatar stays cleared.
        // If the fetched entity is null, the loader gets a null photo and gender 1.
        if (bean.getGender() == 0) {
            Commons.instance.getUserEntity(1, bean.getCJR()) { userEntity ->
                GlobalScope.launch(Dispatchers.Main) {
                    if (ivHead.tag !== bean) return@launch
                    AvatarLoader.loadAvatar(
                        mContext,
                        userEntity?.getPhoto(),
                        ivHead,
                        userEntity?.getGender() ?: 1
                    )
                }
            }
        }
    }

    /**
     * Rebuilt on each read: a record with three pictures, two of them checked, yields one bean
     * holding two infos that carry its class, creator and term ids. Records with nothing checked
     * are left out.
     */
    val deleteBeans: List<AlbumDeleteBean>
        get() {
            val deleteBeans = mutableListOf<AlbumDeleteBean>()
            for (bean in mDatas) {
                val infos = ArrayList<AlbumDeleteInfo>()
                val urls = bean.urls
                if (urls != null) {
                    for (pictureInfo in urls) {
                        if (pictureInfo.isCheck()) {
                            val info = AlbumDeleteInfo()
                            info.setId(pictureInfo.id)
                            info.setClassId(bean.bjId)
                            info.setCreateUserId(bean.cjr)
                            info.setTermId(bean.ssxq)
                            infos.add(info)
                        }
                    }
                }
                if (infos.isNotEmpty()) {
                    val deleteBean = AlbumDeleteBean()
                    deleteBean.setId(bean.id)
                    deleteBean.pictures = infos
                    deleteBeans.add(deleteBean)
                }
            }
            return deleteBeans
        }

    fun selectAll(isSelect: Boolean) {
        for (bean in mDatas) {
            val urls = bean.urls
            if (urls != null) {
                for (info in urls) {
                    // Records with null urls are skipped, and every other picture gets the same
                    // flag.
                    info.setCheck(isSelect)
                }
            }
            // Logs each record's urls, then the whole data set, as JSON at error level.
            Log.e("TAG", Gson().toJson(urls))
        }
        Log.e("TEMP", Gson().toJson(mDatas))
        // A full rebind recreates the nested adapters, so every checkbox shows the new flags.
        notifyDataSetChanged()
    }

    fun showPictures(position: Int, pictures: List<AlbumPictureInfo>) {
        val paths = ArrayList<String>()
        val size = pictures.size
        for (i in 0 until size) {
            val picture = pictures[i]
            // Urls are kept in list order, so the tapped position indexes the same picture in the
            // gallery.
            paths.add(picture.url)
        }
        val widget = Widget.k(mContext).q("查看照片").k()
        PhotoGallery.gallery(mContext).checkedList(paths).widget(widget).currentPosition(position).start()
    }
}
