/*
 * Binds each StudentEntity in the list to one item_childrens row, and every row uses that single
 * layout whatever the view type.
 */
package com.albevik.base.adapter;

import app.common.AvatarLoader;

import com.albevik.base.R;
import com.albevik.base.entity.StudentEntity;
import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;

import java.util.List;

/**
 * A parent's children to pick from: photo (or the head of the child's gender) and name.
 */
public class ChildrensAdapter extends BaseRecyclerViewAdapter<StudentEntity, BaseViewHolder> {

    public ChildrensAdapter(List<StudentEntity> list) {
        super(list);
    }

    @Override
    public void bindView(BaseViewHolder holder, StudentEntity student, int position) {
        // The row's photo view is looked up through the holder on each bind, and the gender is
        // passed to AvatarLoader along with the photo path.
        AvatarLoader.loadAvatar(mContext, student.getPhoto(), holder.getView(R.id.ivChildPhoto), student.getGender());
        holder.setText(R.id.tvChildName, student.getName());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_childrens;
    }
}
