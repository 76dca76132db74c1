/*
 * Lists sign-up applicants for audit, with class, name, gender and a status column that changes
 * meaning with the inherited isEdit flag. In edit mode rows show checkboxes and the sign-up date;
 * otherwise they show the audit outcome. toggleSelectAll and getCheckedMembers act on the isCheck
 * flag of each ElectiveMember, which bindView reads back into the checkboxes.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import app.common.DateFormatHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.base.entity.OrgEntity;
import com.albevik.growthcompass4.elective.R;

import java.util.ArrayList;
import java.util.List;

public class ElectiveAuditAdapter extends BaseRecyclerViewAdapter<ElectiveMember, BaseViewHolder> {

    /**
     * Flips on each toggleSelectAll and is not updated when single rows are checked, so it can
     * disagree with the actual checks.
     */
    public boolean selectAll;

    public ElectiveAuditAdapter(List<ElectiveMember> datas) {
        super(datas);
    }


    @Override
    public void bindView(BaseViewHolder holder, ElectiveMember entity, int position) {
        int checkbox = R.id.checkbox;
        holder.setCheck(checkbox,entity.isCheck());
        // An empty class name falls back to the org name looked up by class id, or "-" when no org
        // matches.
        holder.setText(R.id.tv_class_name, TextUtils.isEmpty(entity.getClazzName())? getOrgName(entity.getClassId()) :entity.getClazzName());
        holder.setText(R.id.tv_student_name,entity.getMemberName());
        // Only 1 shows "男"; 0, 2 or any other value shows "女".
        holder.setText(R.id.tv_gender,entity.getGender()==1 ? "男":"女");
        holder.setVisible(checkbox,isEdit);
        if (isEdit){
            holder.setText(R.id.tv_status, DateFormatHelper.formatDate(entity.getSigUpDate()));
        }else {
            int tvStatus = R.id.tv_status;
            TextView textView = (TextView) holder.getView(tvStatus);
            // Audit status 2 shows "同意加入" in the primary color; every other value shows "拒绝加入" in
            // red.
            if (entity.getAuditStatust()==2){
                holder.setText(tvStatus,"同意加入");
                textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }else {
                holder.setText(tvStatus,"拒绝加入");
                textView.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        }

    }


    /**
     * Overwrites every member's check with the new selectAll value, then rebinds all rows.
     */
    public void toggleSelectAll() {
        selectAll=!selectAll;
        for (ElectiveMember datum : mDatas) {
            datum.setCheck(selectAll);
        }
        notifyDataSetChanged();
    }

    public final String getOrgName(String id) {
        // Looks the id up in the Commons singleton; a null or unknown id yields "-".
        OrgEntity dataById = Commons.Companion.getInstance().getOrgEntityById(id);
        if (dataById!=null){
             return  dataById.getName();
        }
        return "-";
    }

    /**
     * Outside edit mode returns null, not an empty list; in edit mode returns a new list, empty
     * when nothing is checked.
     */
    public List<ElectiveMember> getCheckedMembers() {
        if (isEdit){
            List<ElectiveMember> list=new ArrayList<>();
            for (ElectiveMember data : mDatas) {
                if (data.isCheck()){
                    list.add(data);
                }
            }
            return list;
        }
        return null;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_elective_audit;
    }
}
