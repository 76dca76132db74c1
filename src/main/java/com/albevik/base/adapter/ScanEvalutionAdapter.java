package com.albevik.base.adapter;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.R;
import com.albevik.base.entity.evaluate.EvalutionIndexInfo;

import java.util.List;

/**
 * The indexes a scanned code offers: each index's name and the score one tap gives (a deduction,
 * index type 2, counts below zero).
 */
public class ScanEvalutionAdapter extends BaseRecyclerViewAdapter<EvalutionIndexInfo, BaseViewHolder> {

    public ScanEvalutionAdapter(List<EvalutionIndexInfo> list) {
        super(list);
    }

    @Override
    public void bindView(BaseViewHolder holder, EvalutionIndexInfo index, int position) {
        holder.setText(R.id.item_index_name, index.getName());
        double score = index.getIndexType() == 2 ? -Math.abs(index.getScore()) : index.getScore();
        String text = (score % 1 == 0) ? String.valueOf((long) score) : String.valueOf(score);
        holder.setText(R.id.item_index_score, (score > 0 ? "+" : "") + text + "分");
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_scan_evalution;
    }
}
