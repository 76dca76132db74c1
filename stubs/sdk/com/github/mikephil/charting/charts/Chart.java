// Stand-in for MPAndroidChart (not served here): the base of the chart views. Holds the data,
// legend, x axis, description and zoom state, writes the no-data text or the legend, and leaves the
// drawing of the data to the chart type.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Here the description is stored but never drawn, where the library writes its text in a corner.
 * Every legend position but ABOVE_CHART_LEFT is drawn below the chart on the left, where the
 * library places the legend by its alignments and orientation.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private OnChartGestureListener gestureListener;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private final float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean highlightPerTapEnabled = true;
    /** Share of the data drawn while animating, 0 to 1. */
    protected float phase = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { this(context, null); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Recomputes the data bounds after the entries changed, and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /** Grows the data in from nothing over the longer of the two durations. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        // The library runs separate x and y animators, so its x phase reveals the data sideways.
        // Here one phase runs over the longer duration and scales only what each chart type
        // multiplies by it: bar and point heights, pie sweeps and radar radii.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    public RectF getContentRect() { return viewPortHandler.getContentRect(); }
    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }
    public void setOnChartGestureListener(OnChartGestureListener l) { gestureListener = l; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }

    /** Extra space around the content, in dp: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** Stored only: these charts do not fling. */
    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    /** Stored only: these charts do not select values on tap. */
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    protected float dp(float value) { return value * getResources().getDisplayMetrics().density; }

    private float legendHeight() { return legend.isEnabled() ? dp(18) : 0f; }

    private void computeContentRect() {
        RectF r = getContentRect();
        boolean above = legend.getPosition() == Legend.LegendPosition.ABOVE_CHART_LEFT;
        r.set(dp(extraOffsets[0]) + getPaddingLeft(),
                dp(extraOffsets[1]) + getPaddingTop() + (above ? legendHeight() : 0f),
                getWidth() - dp(extraOffsets[2]) - getPaddingRight(),
                getHeight() - dp(extraOffsets[3]) - getPaddingBottom() - (above ? 0f : legendHeight()));
        offsetContent(r);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeContentRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(noDataTextColor);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeContentRect();
        if (legend.isEnabled()) drawLegend(canvas);
        drawChart(canvas, getContentRect());
    }

    private void drawLegend(Canvas canvas) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        legendItems(labels, colors);
        boolean above = legend.getPosition() == Legend.LegendPosition.ABOVE_CHART_LEFT;
        float size = dp(8);
        float centerY = above ? getPaddingTop() + dp(extraOffsets[1]) + dp(9)
                : getHeight() - getPaddingBottom() - dp(extraOffsets[3]) - dp(9);
        float x = getPaddingLeft() + dp(extraOffsets[0]) + dp(4);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(10));
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < labels.size(); i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.get(i));
            // Any form but CIRCLE gives a square here, while the library draws other forms, such
            // as LINE, in their own shapes.
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2, centerY, size / 2, paint);
            } else {
                canvas.drawRect(x, centerY - size / 2, x + size, centerY + size / 2, paint);
            }
            x += size + dp(4);
            canvas.drawText(labels.get(i), x, centerY + dp(3.5f), textPaint);
            x += textPaint.measureText(labels.get(i)) + dp(10);
        }
    }

    /** The legend shows one item per labelled data set, in the set's colour. */
    protected void legendItems(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<?> set = data.set(i);
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    /** Writes a value with the data's text size and colour, centred on x above baseline y. */
    protected void drawValue(Canvas canvas, String text, float x, float y) {
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, textPaint);
    }

    /** Lets a chart type take room from the content area, e.g. for axis labels. */
    protected void offsetContent(RectF content) {
    }

    protected abstract void drawChart(Canvas canvas, RectF content);
}
