/*
 * Shows receiver choices as toggle buttons and tracks the chosen ones as indices in
 * selectedPositions. Item 0 acts as a select-all entry: it is added when every other item is
 * selected and dropped when any other item is deselected. selectReceivers restores an earlier
 * choice by matching receiveId, getSelectedReceivers turns indices back into beans, and notify
 * clears the selection whenever new data arrives.
 */
package com.albevik.growthcompass4.notice.adapter

import android.text.TextUtils
import android.widget.TextView

import app.common.ThemeManager

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.NoticeReceiveBean

import shape.ShapeBuilder

class ReceiverAdapter (datas: List<NoticeReceiveBean>) : BaseRecyclerViewAdapter<NoticeReceiveBean, BaseViewHolder>(datas) {

    var selectedPositions = mutableListOf<Int>()

    /**
     * Selected items get a themed rounded fill with white text; the others get a white background
     * with the normal text color.
     */
    override fun bindView(holder: BaseViewHolder, bean: NoticeReceiveBean, position: Int) {
        val btn = holder.getView<TextView>(R.id.item_home_btn_text)
        holder.setText(R.id.item_home_btn_text,bean.receiveName)
        if (selectedPositions.contains(position)) {
            btn.background = ShapeBuilder.create()
                    .shape(0)
                    .radius(4f)
                    .solidColor(ThemeManager.getInstance().getThemeColor())
                    .build()
            btn.setTextColor(mContext.resources.getColor(R.color.colorWhite))
        } else {
            btn.setTextColor(mContext.resources.getColor(R.color.textColor))
            btn.setBackgroundColor(mContext.resources.getColor(R.color.colorWhite))
        }
    }


    /**
     * Returns null when nothing is selected. With index 0 selected and both types equal to 1, only
     * the first item is returned; otherwise each selected item is returned in selection order,
     * skipping a 全选 entry with an empty receiveId.
     */
    fun getSelectedReceivers(receiveType: Int, permissionType: Int): List<NoticeReceiveBean>? {
        if (selectedPositions.isEmpty()) return null
        var result = mutableListOf<NoticeReceiveBean>()
        if (selectedPositions.contains(0) && receiveType == 1 && permissionType == 1) {
            result.add(mDatas[0])
        } else {
            selectedPositions.forEach { index ->
                var bean = mDatas[index]
                if (bean.receiveName=="全选"&&TextUtils.isEmpty(bean.receiveId)) return@forEach
                result.add(bean)
            }
        }
        return result
    }

    fun selectReceivers(newReceiver: List<NoticeReceiveBean>?) {
        if (newReceiver.isNullOrEmpty()) return
        // A single 全选 or 全部 receiver of receiveType 1 selects every item, including 0.
        if (newReceiver.size == 1) {
            var bean = newReceiver.first()
            if ((bean.receiveName == "全选"||bean.receiveName == "全部")&&bean.receiveType==1) {
                mDatas.indices.forEach {
                    if (!selectedPositions.contains(it)) selectedPositions.add(it)
                }
                notifyDataSetChanged()
                return
            }
        }
        // Matching is by receiveId, and indices already selected are not added twice.
        mDatas.forEachIndexed { index, receiver ->
            val find = newReceiver.firstOrNull {
                it.receiveId == receiver.receiveId
            }
            if (find != null && !selectedPositions.contains(index)) {
                selectedPositions.add(index)
            }
        }
        // Example: with 5 items and indices 1 to 4 selected, 4 + 1 == 5, so 0 is added too.
        if (selectedPositions.size + 1 == mDatas.size && !selectedPositions.contains(0)) {
            selectedPositions.add(0)
        }
        notifyDataSetChanged()

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_notice_receiver
    }

    /**
     * Old indices would point at the wrong items in the new list.
     */
    override fun notify(datas: MutableList<NoticeReceiveBean>) {
        selectedPositions.clear()
        super.notify(datas)
    }

    /**
     * Clears only when every index, including 0, is selected; otherwise it fills in the missing
     * indices.
     */
    fun toggleSelectAll() {
        if (selectedPositions.size == mDatas.size) {
            selectedPositions.clear()
        } else {
            mDatas.indices.forEach {
                if (!selectedPositions.contains(it)) {
                    selectedPositions.add(it)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Deselecting any item also clears index 0, while deselecting item 0 itself leaves the others
     * selected. Selecting the last missing item adds 0. Only the changed rows are refreshed.
     */
    fun toggleItemSelected(position: Int) {
        var hadSelected = selectedPositions.contains(position)
        if (hadSelected) {
            selectedPositions.remove(position)
            if (selectedPositions.contains(0)) {
                selectedPositions.remove(0)
                notifyItemChanged(0)
            }
        } else {
            selectedPositions.add(position)
            if (selectedPositions.size + 1 == mDatas.size && !selectedPositions.contains(0)) {
                selectedPositions.add(0)
                notifyItemChanged(0)
            }
        }
        notifyItemChanged(position)
    }
}
