// Stand-in for MPAndroidChart (not served here): the chart's description; these charts write no
// description text, so only its switch is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
