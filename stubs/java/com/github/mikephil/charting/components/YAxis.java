// Stand-in for MPAndroidChart's YAxis (not served): no labels are drawn; getAxisMinimum is asked only by the
// app's fill formatter, which nothing calls (no fill is drawn), and gives 0.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        RIGHT
    }

    public float getAxisMinimum() {
        return 0f;
    }
}
