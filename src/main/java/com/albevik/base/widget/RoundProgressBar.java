/*
 * A custom View that draws everything in onDraw with one shared Paint. It draws a full ring in
 * cricleColor, then an arc in cricleProgressColor that runs clockwise from the top for the
 * progress percent, then an optional centred text. Each setter stores its value and calls
 * invalidate, so the view redraws with it. The drawing uses the shorter side as its size and sits
 * in the top-left square of that size.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring: the full circle in cricleColor, the progress (0–100) arc over it, a text in the middle. */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cricleColor = Color.parseColor("#EEEEEE");
    private int cricleProgressColor = Color.parseColor("#3A8CF6");
    private int textColor = Color.parseColor("#333333");
    /**
     * Kept between 0 and 100 by setProgress.
     */
    private int progress;
    private String centerText = "";

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // The ring is 4 dp thick. The oval is inset by half the stroke so the whole stroke stays
        // inside the view.
        float stroke = 4 * density;
        float size = Math.min(getWidth(), getHeight());
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        // The style is set on every draw because the text step below leaves the shared Paint in
        // FILL.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(cricleColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(cricleProgressColor);
        // Starts at -90 degrees, the top. Example: progress 25 sweeps 90 degrees clockwise to the
        // right side.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        // Null or empty text is not drawn; setCenterText accepts null.
        if (centerText != null && !centerText.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            // Text size scales with the view: a 200-pixel square gives 50-pixel text.
            paint.setTextSize(size / 4);
            paint.setTextAlign(Paint.Align.CENTER);
            // ascent is negative. Subtracting half of descent plus ascent moves the baseline down
            // until the glyphs sit centred on size/2.
            float y = size / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(centerText, size / 2, y, paint);
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Example: 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public String getCenterText() {
        return centerText;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public int getCricleColor() {
        return cricleColor;
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
        invalidate();
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        invalidate();
    }
}
