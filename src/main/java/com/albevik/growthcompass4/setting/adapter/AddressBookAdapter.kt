/*
 * Binds address book entries to list rows that show a name, a role label, an avatar and a call
 * icon.
 */
package com.albevik.growthcompass4.setting.adapter

import android.text.TextUtils
import android.widget.ImageView

import app.common.AvatarLoader

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.AddressBookEntity
import com.albevik.growthcompass4.setting.R

class AddressBookAdapter(datas: List<AddressBookEntity>) : BaseRecyclerViewAdapter<AddressBookEntity, BaseViewHolder>(datas) {


    override fun bindView(viewHolder: BaseViewHolder, bean: AddressBookEntity, position: Int) {
        viewHolder.setText(R.id.tv_name,bean.name)
        // User type 2 shows the fixed student label; every other type shows the entry's remark.
        viewHolder.setText(R.id.tv_zhiwu,if(bean.userType==2)"学生" else bean.remark)

        // Type 1 uses the teacher avatar loader and every other type uses the general one; both
        // are given the gender.
        if (bean.userType == 1)
            AvatarLoader.loadTeacherAvatar(mContext, bean.photo, viewHolder.getView(R.id.iv_img) as ImageView, bean.gender)
        else
            AvatarLoader.loadAvatar(mContext, bean.photo, viewHolder.getView(R.id.iv_img) as ImageView, bean.gender)


        // The call icon is shown only when the phone number is non-empty.
        viewHolder.setVisible(R.id.ivCall,!TextUtils.isEmpty(bean.phoneNumber))
    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_address_book
    }
}
