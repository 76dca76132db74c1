/*
 * Shows a grid of photo addresses and opens a full-screen gallery at the tapped photo. bindView
 * loads each address into its image view and sets a click listener that passes the row position to
 * openPhotoViewer. That method copies all addresses from the adapter's data and starts the gallery
 * with the list and that position.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.view.View
import android.widget.ImageView
import app.common.AvatarLoader
import gallery.PhotoGallery
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.grwothreport.R
import com.yanzhenjie.album.api.widget.Widget

/*
* 成长报告 照片墙适配器
* */
class ReportPhotoAdapter(datas: MutableList<String>?) : BaseRecyclerViewAdapter<String, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_growth_report_photo

    }

    override fun bindView(holder: BaseViewHolder, t: String, position: Int) {
        val ivPhoto = holder.getView(R.id.ivPhoto) as ImageView
        AvatarLoader.loadImage(mContext,t,ivPhoto)

        // The position is captured when the row is bound, and it is used as an index into the list
        // built in openPhotoViewer.
        ivPhoto.setOnClickListener {openPhotoViewer(this@ReportPhotoAdapter, position, it) }
    }

    private fun openPhotoViewer(
        adapter: ReportPhotoAdapter,
        position: Int,
        it: View?
    ) {
        val widget = Widget.k(adapter.mContext)
            .q("查看照片")
            .k()

        // Copies the addresses into a new ArrayList, so the gallery gets its own list instead of
        // the adapter's backing data.
        val items = ArrayList<String>()
        adapter.mDatas.forEach { url ->
            items.add(url)
        }

        // The gallery opens on the tapped photo because position indexes the copied list, which
        // keeps the adapter's order.
        PhotoGallery.gallery(adapter.mContext).checkedList(items).currentPosition(position)
            .widget(widget).start()
    }
}
