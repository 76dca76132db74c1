/*
 * Grid adapter for the pictures of one album record. Each cell loads its image, shows a checkbox
 * only while the inherited isEdit flag is set, and mirrors the picture's isCheck flag.
 */
package com.albevik.grwothcompass4.zone.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.bean.AlbumPictureInfo
import app.common.AvatarLoader

/**
 * 班级相册记录-相册图片
 */
class AlbumPictureAdapter constructor(datas: MutableList<AlbumPictureInfo>?) :
        BaseRecyclerViewAdapter<AlbumPictureInfo, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, info: AlbumPictureInfo, position: Int) {
        val checkBox = holder.getView<AppCompatCheckBox>(R.id.checkbox)
        // Visibility follows isEdit at bind time, so switching modes needs a rebind to show or
        // hide the checkbox.
        holder.setVisible(R.id.checkbox, isEdit)
        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        AvatarLoader.loadImage(mContext, info.url, ivImage)
        checkBox.isChecked = info.isCheck
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_album_picture

    fun replaceItem(info: AlbumPictureInfo, position: Int) {
        // Writes into the backing list without a notify call; the caller has already updated the
        // visible checkbox.
        mDatas[position] = info
    }

}
