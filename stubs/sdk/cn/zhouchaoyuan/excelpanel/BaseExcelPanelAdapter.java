// Stand-in for ExcelPanel (cn.zhouchaoyuan:excelpanel, not served here): the data of a table (top
// header items, left header items, and the cells row by row) and the view holders that show them.
// A subclass makes and binds the holders; ExcelPanel lays them out as a grid.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** T: top header item, L: left header item, M: cell. */
public abstract class BaseExcelPanelAdapter<T, L, M> {
    protected final Context context;
    private List<T> topData = new ArrayList<>();
    private List<L> leftData = new ArrayList<>();
    private List<List<M>> majorData = new ArrayList<>();
    private Runnable onChanged;

    public BaseExcelPanelAdapter(Context context) {
        this.context = context;
    }

    /** Replaces all data (null counts as empty) and redraws the panel. */
    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        this.leftData = leftData == null ? new ArrayList<>() : leftData;
        this.topData = topData == null ? new ArrayList<>() : topData;
        this.majorData = majorData == null ? new ArrayList<>() : majorData;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (onChanged != null) onChanged.run();
    }

    void setOnChanged(Runnable onChanged) { this.onChanged = onChanged; }

    public List<T> getTopData() { return topData; }
    public List<L> getLeftData() { return leftData; }
    public List<List<M>> getMajorData() { return majorData; }

    public T getTopItem(int column) {
        return column >= 0 && column < topData.size() ? topData.get(column) : null;
    }

    public L getLeftItem(int row) {
        return row >= 0 && row < leftData.size() ? leftData.get(row) : null;
    }

    public M getMajorItem(int row, int column) {
        if (row < 0 || row >= majorData.size() || majorData.get(row) == null) return null;
        List<M> cells = majorData.get(row);
        return column >= 0 && column < cells.size() ? cells.get(column) : null;
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    /** The corner view above the left header; may be null. */
    public abstract View onCreateTopLeftView();
}
