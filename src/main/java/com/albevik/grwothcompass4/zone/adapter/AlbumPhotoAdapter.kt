/*
 * Grid adapter, marked deprecated, for an album in which beans with type 1 render as date title
 * rows and all others as square photo cells. A cover overlay is shown on a cell when its bean is
 * checked. defaultItemViewType picks the row kind, getLayoutId maps that kind to a layout, and
 * bindView fills the chosen layout. A title row combines the creation date, the weekday name and
 * the uploader's name.
 */
package com.albevik.grwothcompass4.zone.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ScreenUtils
import com.zenlavex.lib.utils.SizeUtils
import com.zenlavex.lib.utils.TimeUtils
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.bean.ZoneAlbumBean
import app.common.AvatarLoader
import app.common.DateFormatHelper

/**
 *  照片列表--照片片
 */
@Deprecated("修改业务需求")
class AlbumPhotoAdapter protected constructor() :
    BaseRecyclerViewAdapter<ZoneAlbumBean, BaseViewHolder>(null) {
    override fun bindView(holder: BaseViewHolder, bean: ZoneAlbumBean, position: Int) {
        if (holder.itemViewType == TYPE_TITLE) {
            holder.setText(R.id.item_album_title, formatTitle(bean))
        } else {
            val ivPhoto = holder.getView<ImageView>(R.id.item_album_photo)
            AvatarLoader.loadImage(
                mContext, bean
                    .getPath(), ivPhoto
            )
            val lp = ivPhoto.layoutParams
            // Three columns share the screen width minus three 10dp gaps; with a 1080px screen at
            // density 3, the result is (1080 - 90) / 3 = 330px.
            val width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f) * 3) / 3
            // Height equals width, so each cell is square.
            lp.height = width
            lp.width = width
            ivPhoto.setLayoutParams(lp)
            val ivCheck = holder.getView<ImageView>(R.id.item_album_cover)
            // The cover overlay gets the same params object, so it exactly covers the photo.
            ivCheck.setLayoutParams(lp)
            holder.setVisible(R.id.item_album_cover, bean.isCheck())
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == TYPE_TITLE) {
            R.layout.item_albunm_title
        } else R.layout.item_album_photo
    }

    override fun defaultItemViewType(position: Int): Int {
        val bean = getItem(position)
        // Only type 1 becomes a title row; every other type uses the base adapter's default view
        // type.
        return if (bean.type
            == 1
        ) {
            TYPE_TITLE
        } else super.defaultItemViewType(position)
    }

    /**
     * Maps 1 to Sunday through 7 to Saturday, counting from Sunday, and returns null for any other
     * index.
     */
    fun getWeekName(week: Int): String? {
        when (week) {
            1 -> {
                return "星期日"
            }
            2 -> {
                return "星期一"
            }
            3 -> {
                return "星期二"
            }
            4 -> {
                return "星期三"
            }
            5 -> {
                return "星期四"
            }
            6 -> {
                return "星期五"
            }
            7 -> {
                return "星期六"
            }
            else -> return null
        }
    }

    fun formatTitle(bean: ZoneAlbumBean):String {
       // The parts are joined with double tabs; a null weekday is concatenated as the text "null".
       return  DateFormatHelper.formatDate(bean.createTime) + "\t\t" +
                getWeekName(
                    TimeUtils.getWeekIndex(
                        bean.createTime,
                        DateFormatHelper.DATE_FORMAT
                    )
                ) + "\t\t" +
                bean.createUserName + "上传"
    }

    companion object {
        const val TYPE_TITLE = 1
    }
}
