// Stand-in for MPAndroidChart (not served here): the legend row, where it goes and its marker shape.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendPosition { ABOVE_CHART_LEFT, BELOW_CHART_LEFT }

    public enum LegendForm { SQUARE, CIRCLE }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm form = LegendForm.SQUARE;

    public LegendPosition getPosition() { return position; }
    public void setPosition(LegendPosition position) { this.position = position; }
    public LegendForm getForm() { return form; }
    public void setForm(LegendForm form) { this.form = form; }
}
