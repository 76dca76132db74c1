// Stand-in for MPAndroidChart (not served here): the chart's content area and its zoom/pan matrix
// (x scale and x translation of the drawn content).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrixTouch = new Matrix();
    private final RectF contentRect = new RectF();
    private final float[] values = new float[9];

    public Matrix getMatrixTouch() { return matrixTouch; }
    public RectF getContentRect() { return contentRect; }

    public float getScaleX() {
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getTransX() {
        matrixTouch.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    /** Takes the new matrix, keeps the scale at 1 or more and the content inside the view. */
    public void refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        matrixTouch.getValues(values);
        float scale = Math.max(values[Matrix.MSCALE_X], 1f);
        float minTrans = -contentRect.width() * (scale - 1f);
        values[Matrix.MSCALE_X] = scale;
        values[Matrix.MTRANS_X] = Math.min(0f, Math.max(minTrans, values[Matrix.MTRANS_X]));
        matrixTouch.setValues(values);
        if (invalidate) chart.invalidate();
    }
}
