// Stand-in for MPAndroidChart (not served here): the base of charts with x and y axes. Maps
// values onto the content area through the zoom/pan matrix, draws grid lines and axis labels, and
// pans a zoomed chart sideways with a drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Here the right axis has no scale of its own: both axes are labelled with the left axis's values,
 * while the library scales each axis from the data sets bound to it.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private float xMin, xMax, yMin, yMax;
    private float lastTouchX;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    /** Room left at each end of the x range when it follows the data (half a bar for bars). */
    protected float xPadding() { return 0f; }

    private boolean showsLabels(AxisBase axis) { return axis.isEnabled() && axis.isDrawLabelsEnabled(); }

    @Override
    protected void offsetContent(RectF r) {
        if (showsLabels(getXAxis())) {
            if (getXAxis().getPosition() == XAxis.XAxisPosition.BOTTOM) r.bottom -= dp(16);
            else r.top += dp(16);
        }
        // Label room is a fixed 30dp per side here, where the library measures the widest label
        // text.
        if (showsLabels(axisLeft)) r.left += dp(30);
        if (showsLabels(axisRight)) r.right -= dp(30);
    }

    /** x position on screen of value x. */
    protected float px(float x) {
        ViewPortHandler vp = getViewPortHandler();
        RectF c = getContentRect();
        // Only the matrix's x scale and x translation are applied, and y positions ignore the
        // matrix, so this chart never zooms or pans vertically, unlike the library.
        return c.left + (x - xMin) / (xMax - xMin) * c.width() * vp.getScaleX() + vp.getTransX();
    }

    /** y position on screen of value y, grown by the animation phase. */
    protected float py(float y) {
        RectF c = getContentRect();
        return c.bottom - (y - yMin) / (yMax - yMin) * c.height() * phase;
    }

    private void computeRanges() {
        float min = getXAxis().getAxisMinimum();
        float max = getXAxis().getAxisMaximum();
        xMin = Float.isNaN(min) ? data.getXMin() - xPadding() : min;
        xMax = Float.isNaN(max) ? data.getXMax() + xPadding() : max;
        if (xMax <= xMin) xMax = xMin + 1f;
        yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? Math.min(0f, data.getYMin()) : axisLeft.getAxisMinimum();
        yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? data.getYMax() * 1.1f : axisLeft.getAxisMaximum();
        if (yMax <= yMin) yMax = yMin + 1f;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF c) {
        computeRanges();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(dp(10));
        int count = Math.max(2, Math.min(10, axisLeft.getLabelCount()));
        for (int i = 0; i <= count; i++) {
            float v = yMin + i * (yMax - yMin) / count;
            float y = c.bottom - (v - yMin) / (yMax - yMin) * c.height();
            if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(c.left, y, c.right, y, paint);
            if (showsLabels(axisLeft)) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft), c.left - dp(4), y + dp(3), textPaint);
            }
            if (showsLabels(axisRight)) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axisRight.getValueFormatter().getAxisLabel(v, axisRight), c.right + dp(4), y + dp(3), textPaint);
            }
        }
        XAxis xAxis = getXAxis();
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        textPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? c.bottom + dp(12) : c.top - dp(4);
        float v = (float) Math.ceil(xMin / step) * step;
        for (int i = 0; i < 1000 && (xAxis.isCenterAxisLabelsEnabled() ? v < xMax : v <= xMax); i++, v += step) {
            float x = px(xAxis.isCenterAxisLabelsEnabled() ? v + step / 2f : v);
            if (x < c.left - 1 || x > c.right + 1) continue;
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, c.top, x, c.bottom, paint);
            if (showsLabels(xAxis)) canvas.drawText(xAxis.getValueFormatter().getAxisLabel(v, xAxis), x, labelY, textPaint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
        canvas.save();
        canvas.clipRect(c);
        drawData(canvas);
        canvas.restore();
    }

    protected abstract void drawData(Canvas canvas);

    /** A drag pans a zoomed chart sideways and tells the gesture listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger sideways drags are handled here: there is no pinch or double-tap zoom,
        // no fling and no value highlighting, all of which the library's touch handling does.
        OnChartGestureListener listener = getOnChartGestureListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                if (getViewPortHandler().getScaleX() > 1f && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) listener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastTouchX;
                lastTouchX = event.getX();
                Matrix matrix = new Matrix(getViewPortHandler().getMatrixTouch());
                matrix.postTranslate(dx, 0f);
                getViewPortHandler().refresh(matrix, this, true);
                if (listener != null) listener.onChartTranslate(event, dx, 0f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.DRAG);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
