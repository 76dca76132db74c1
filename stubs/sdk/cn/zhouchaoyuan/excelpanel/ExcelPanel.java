// Stand-in for ExcelPanel (cn.zhouchaoyuan:excelpanel, not served here): a table view. The first
// row is the corner view and the top header items, each further row is its left header item and
// its cells (with no left header items there is no corner or left column). A TableLayout lines
// the columns up, and the table scrolls both ways.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TableRow;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public class ExcelPanel extends FrameLayout {
    private final TableLayout table;
    private BaseExcelPanelAdapter<?, ?, ?> adapter;

    public ExcelPanel(Context context) { this(context, null); }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new TableLayout(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        horizontal.addView(table);
        ScrollView vertical = new ScrollView(context);
        vertical.addView(horizontal);
        addView(vertical, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        if (this.adapter != null) this.adapter.setOnChanged(null);
        this.adapter = adapter;
        if (adapter != null) adapter.setOnChanged(this::rebuild);
        rebuild();
    }

    /** Lays the table out again from the adapter's data. */
    private void rebuild() {
        table.removeAllViews();
        if (adapter == null) return;
        boolean hasLeft = !adapter.getLeftData().isEmpty();
        TableRow header = new TableRow(getContext());
        if (hasLeft) {
            View corner = adapter.onCreateTopLeftView();
            header.addView(corner != null ? corner : new Space(getContext()));
        }
        for (int col = 0; col < adapter.getTopData().size(); col++) {
            RecyclerView.ViewHolder holder = adapter.onCreateTopViewHolder(header, 0);
            adapter.onBindTopViewHolder(holder, col);
            header.addView(holder.itemView);
        }
        table.addView(header);
        List<? extends List<?>> rows = adapter.getMajorData();
        int rowCount = Math.max(rows.size(), adapter.getLeftData().size());
        for (int row = 0; row < rowCount; row++) {
            TableRow tableRow = new TableRow(getContext());
            if (row < adapter.getLeftData().size()) {
                RecyclerView.ViewHolder left = adapter.onCreateLeftViewHolder(tableRow, 0);
                adapter.onBindLeftViewHolder(left, row);
                tableRow.addView(left.itemView);
            } else if (hasLeft) {
                tableRow.addView(new Space(getContext()));
            }
            int cells = row < rows.size() && rows.get(row) != null ? rows.get(row).size() : 0;
            for (int col = 0; col < cells; col++) {
                RecyclerView.ViewHolder cell = adapter.onCreateCellViewHolder(tableRow, 0);
                adapter.onBindCellViewHolder(cell, row, col);
                tableRow.addView(cell.itemView);
            }
            table.addView(tableRow);
        }
    }
}
