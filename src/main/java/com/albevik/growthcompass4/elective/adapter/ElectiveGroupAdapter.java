/*
 * Shows each group as an icon, score and name, with a checkbox that appears only while the
 * inherited isEdit flag is set. The delete view is registered for click handling on every bind.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.widget.ImageView;

import com.albevik.base.utils.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.growthcompass4.elective.R;

import java.util.List;

public class ElectiveGroupAdapter extends BaseRecyclerViewAdapter<ElectiveMember, BaseViewHolder> {
    public ElectiveGroupAdapter(List<ElectiveMember> list) {
        super(list);
    }

    @Override
    public void bindView(BaseViewHolder holder, ElectiveMember entity, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.item_member_head);
        ImageLoader.getInstance().loadImage(mContext,entity.getPhoto(),imageView, R.drawable.icon_group_default);
        // The score view is always made visible here; the checkbox mirrors isCheck but is shown
        // only in edit mode.
        holder.setVisible(R.id.item_member_score,true);
        // Prepending "" turns the numeric score into text before it is passed to setText.
        holder.setText(R.id.item_member_score,""+entity.getScore());
        holder.setText(R.id.item_member_name,entity.getGroupName());
        holder.setCheck(R.id.item_member_check,entity.isCheck());
        holder.setVisible(R.id.item_member_check,isEdit);
        holder.addClickListener(R.id.item_member_delete);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_eletive_member;
    }
}
