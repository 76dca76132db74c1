/*
 * Lists index entries with a name, a signed score and a logo. markType chooses both the sign and
 * the color of the score, and an entry with an empty indexId is drawn as an add placeholder
 * instead of a real index.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albevik.base.utils.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.zenlavex.lib.widget.view.CircleImageView;
import com.albevik.base.entity.ElectiveChildIndexBean;
import com.albevik.growthcompass4.elective.R;

import java.util.List;

public class ElectiveIndexAdapter extends BaseRecyclerViewAdapter<ElectiveChildIndexBean, BaseViewHolder> {
    public ElectiveIndexAdapter(List<ElectiveChildIndexBean> datas) {
        super(datas);
    }

    @Override
    public void bindView(BaseViewHolder holder, ElectiveChildIndexBean entity, int position) {
        holder.setText(R.id.item_lessons_name,entity.getIndexName());
        // markType 1 gives "+", 2 gives "-", any other value no sign; for example markType 2 with
        // score 3 shows "-3" in red.
        String gradeMonth="";
        if (entity.getMarkType()==1){
            gradeMonth="+";
        }else if (entity.getMarkType()==2){
            gradeMonth="-";
        }
        int item_lessons_count = R.id.item_lessons_count;
        ((TextView)holder.getView(item_lessons_count)).setTextColor(mContext.getResources().getColor(entity.getMarkType()==2?R.color.red:R.color.colorPrimary));
        holder.setText(item_lessons_count,""+gradeMonth+entity.getScore());
        CircleImageView imageView = (CircleImageView) holder.getView(R.id.item_lessons_logo);
        // An empty or null indexId marks the add entry: the add icon is shown and the count is
        // made INVISIBLE, keeping its space so the row layout does not shift.
        if (TextUtils.isEmpty(entity.getIndexId())){
            imageView.setImageResource(R.drawable.icon_prize_add);
            holder.getView(item_lessons_count).setVisibility(View.INVISIBLE);
        }else {
            ImageLoader.getInstance().loadImage(mContext, entity.getLogo(), imageView, R.drawable.icon_defaultindex);
            // Visibility is set back here because a reused row may still have the count hidden
            // from an add entry.
            holder.setVisible(item_lessons_count,true);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_elective_index;
    }


}
