/*
 * Clips the image to the view's full bounds, padding included, with corners rounded at 6dp. At
 * density 3 the corner radius is 18px.
 */
package com.zenlavex.lib.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn as a rectangle with rounded corners (6dp).
 */
public class RoundOrRectangleImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundOrRectangleImageView(Context context) {
        super(context);
    }

    public RoundOrRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundOrRectangleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is worked out from the density on each draw; 6dp gives 12px at density 2.
        float radius = 6 * getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The save and restore pair limits the clip to the image drawing, so later drawing on this
        // canvas is not clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
