package listener;

import com.albevik.base.entity.request.EvaluateInfo;

/** An evaluation index was chosen (position -999: the evaluation as a whole). */
public interface IndexSelectListener {
    void onIndexSelect(EvaluateInfo evaluateInfo, int position);
}
