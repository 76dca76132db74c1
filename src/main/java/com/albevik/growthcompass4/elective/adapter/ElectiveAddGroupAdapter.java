/*
 * Shows each ElectiveMember as a name and photo row in the item_select_people_group layout. The
 * layout also holds a number, a checkbox and a delete icon; every bind hides the first two and
 * shows the delete icon, so rows here are never selectable.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.albevik.base.utils.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.growthcompass4.elective.R;

import java.util.List;

public class ElectiveAddGroupAdapter extends BaseRecyclerViewAdapter<ElectiveMember, BaseViewHolder> {
    public ElectiveAddGroupAdapter(List<ElectiveMember> list) {
        super(list);
    }

    @Override
    public void bindView(BaseViewHolder holder, ElectiveMember entity, int position) {
        // The delete icon is only made visible here; no click handling is attached in this
        // adapter.
        ImageView imageView = (ImageView) holder.getView(R.id.iv_delet);
        TextView tvNumber=(TextView) holder.getView(R.id.tv_number);
        tvNumber.setVisibility(View.GONE);
        holder.setText(R.id.item_menu_text, entity.getMemberName());
        // The member photo loads into item_menu_logo with icon_default_head_elective passed as the
        // default image.
        ImageLoader.getInstance().loadImage(mContext, entity.getPhoto(), (ImageView) holder.getView(R.id.item_menu_logo), R.drawable.icon_default_head_elective);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_select);
        checkBox.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        tvNumber.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_select_people_group;
    }
}
