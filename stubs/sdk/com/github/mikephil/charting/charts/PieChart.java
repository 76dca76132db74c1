// Stand-in for MPAndroidChart (not served here): a pie or ring chart; each entry is a slice sized
// by its share of the sum, with its label and value written on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import java.util.List;

/**
 * Unlike the library, no translucent ring is drawn around the hole here.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean drawEntryLabels = true;
    private final RectF oval = new RectF();

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Values are written as percent of the sum instead of as they are. */
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isDrawHoleEnabled() { return drawHole; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    /** Stored only: these pies have no centre text. */
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    /** Angle in degrees where the first slice starts, 0 = three o'clock. */
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    /** Stored only: these pies do not turn with a drag. */
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setEntryLabelTextSize(float sizeDp) { entryLabelTextSize = sizeDp; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    @Override
    protected void legendItems(List<String> labels, List<Integer> colors) {
        PieDataSet set = data.getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label == null || label.isEmpty()) continue;
            labels.add(label);
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF c) {
        PieDataSet set = data.getDataSetByIndex(0);
        float total = data.getYValueSum();
        float radius = Math.min(c.width(), c.height()) / 2f;
        float cx = c.centerX();
        float cy = c.centerY();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float hole = drawHole ? radius * holeRadius / 100f : 0f;
        float labelRadius = (radius + hole) / 2f;
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / total * 360f * phase;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(mid) * labelRadius;
            float y = cy + (float) Math.sin(mid) * labelRadius;
            if (drawEntryLabels && e.getLabel() != null) {
                textPaint.setColor(entryLabelColor);
                textPaint.setTextSize(dp(entryLabelTextSize));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), x, y, textPaint);
                y += dp(entryLabelTextSize);
            }
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? e.getValue() / total * 100f : e.getValue();
                drawValue(canvas, data.getValueFormatter().getFormattedValue(value), x, y);
            }
            angle += sweep;
        }
        if (hole > 0f) {
            // The hole is always white here, while the library fills it with the hole colour,
            // which is white unless set.
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, paint);
        }
    }
}
