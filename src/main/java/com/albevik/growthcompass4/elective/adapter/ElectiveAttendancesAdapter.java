/*
 * Lists members for attendance, each row with name, photo and a status label. An attendance value
 * of 1 marks the member absent; the checkbox appears only for the value 2.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.widget.ImageView;

import com.albevik.base.utils.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.growthcompass4.elective.R;

import java.util.List;

public class ElectiveAttendancesAdapter  extends BaseRecyclerViewAdapter<ElectiveMember, BaseViewHolder> {
    public ElectiveAttendancesAdapter(List<ElectiveMember> list) {
        super(list);
    }

    @Override
    public void bindView(BaseViewHolder holder, ElectiveMember entity, int position) {
        // Reads the name through mDatas by position while the photo and status use entity.
        holder.setText(R.id.item_menu_text, mDatas.get(position).getMemberName());
        ImageView logo= holder.getView(R.id.item_menu_logo);
        ImageLoader.getInstance().loadImage(mContext,entity.getPhoto(),logo, R.drawable.icon_default_head_elective);
        // Absent (1) fades the photo to 30% and shows the status icon with the "缺勤" label; every
        // other value gets the "出勤" label. The else branch resets alpha and icon, which a reused
        // row could otherwise carry over from an absent member.
        if (entity.getAttendance()==1){
            logo.setAlpha(0.3f);
            holder.setVisible(R.id.iv_status,true);
            holder.setText(R.id.tvStatus,"缺勤");
            holder.getView(R.id.tvStatus).setBackgroundResource(R.drawable.bg_attendance_qq);
        }else {
            logo.setAlpha(1f);
            holder.setVisible(R.id.iv_status,false);
            holder.setText(R.id.tvStatus,"出勤");
            holder.getView(R.id.tvStatus).setBackgroundResource(R.drawable.bg_attendance_cq);
        }
        holder.setCheck(R.id.cb_select,entity.isCheck());
        // Visibility follows attendance, not isCheck: attendance 0 shows "出勤" with no checkbox,
        // and only value 2 can be checked.
        holder.setVisible(R.id.cb_select,entity.getAttendance()==2);

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_elective_attendances;
    }
}
