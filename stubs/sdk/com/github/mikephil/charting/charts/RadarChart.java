// Stand-in for MPAndroidChart (not served here): a radar chart; one spoke per entry index,
// labelled through the x axis formatter, and one polygon per set scaled to the largest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * Here the web is five fixed rings and the shapes scale to the largest value, since this chart has
 * no y axis. The library spaces the rings and scales the shapes by its y axis range, and turns the
 * chart with a drag.
 */
public class RadarChart extends Chart<RadarData> {
    public RadarChart(Context context) { super(context); }

    public RadarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawChart(Canvas canvas, RectF c) {
        int n = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) n = Math.max(n, data.set(s).getEntryCount());
        float radius = Math.min(c.width(), c.height()) / 2f - dp(16);
        float max = data.getYMax() > 0f ? data.getYMax() : 1f;
        float cx = c.centerX();
        float cy = c.centerY();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.75f));
        // Web lines use a fixed light grey here, while the library takes web colour, width and
        // alpha from its own setters.
        paint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(dp(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, n), y(cy, radius, i, n), paint);
            if (getXAxis().isEnabled() && getXAxis().isDrawLabelsEnabled()) {
                String label = getXAxis().getValueFormatter().getAxisLabel(i, getXAxis());
                canvas.drawText(label, x(cx, radius + dp(10), i, n), y(cy, radius + dp(10), i, n) + dp(4), textPaint);
            }
        }
        for (int ring = 1; ring <= 5; ring++) canvas.drawPath(polygon(cx, cy, radius * ring / 5f, n, null, 1f), paint);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            DataSet<?> set = data.set(s);
            IRadarDataSet radar = data.getDataSetByIndex(s);
            Path path = polygon(cx, cy, radius, n, set, max / phase);
            if (radar.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(radar.getFillColor());
                paint.setAlpha(radar.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(radar.getLineWidth()));
            canvas.drawPath(path, paint);
            for (int i = 0; set.isDrawValuesEnabled() && i < set.getEntryCount(); i++) {
                float r = radius * set.getEntryForIndex(i).getY() / max * phase;
                drawValue(canvas, data.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY()),
                        x(cx, r, i, n), y(cy, r, i, n) - dp(3));
            }
        }
    }

    /** A polygon through the spokes: at radius r, or at each entry's value / max of r. */
    private Path polygon(float cx, float cy, float r, int n, DataSet<?> set, float max) {
        Path path = new Path();
        int count = set == null ? n : set.getEntryCount();
        for (int i = 0; i < count; i++) {
            float ri = set == null ? r : r * set.getEntryForIndex(i).getY() / max;
            if (i == 0) path.moveTo(x(cx, ri, i, n), y(cy, ri, i, n));
            else path.lineTo(x(cx, ri, i, n), y(cy, ri, i, n));
        }
        path.close();
        return path;
    }

    private static float x(float cx, float r, int i, int n) {
        return cx + r * (float) Math.cos(Math.toRadians(-90 + 360.0 * i / n));
    }

    private static float y(float cy, float r, int i, int n) {
        return cy + r * (float) Math.sin(Math.toRadians(-90 + 360.0 * i / n));
    }
}
