// Stand-in for MPAndroidChart's YAxis (not served): its range is worked out from the data when the chart draws
// (from 0 or the lowest value, to the highest value plus 10%).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float mAxisMinimum;
    private float mAxisMaximum = 1f;

    public enum AxisDependency {
        RIGHT
    }

    public void calculate(float dataMin, float dataMax) {
        mAxisMinimum = Math.min(0f, dataMin);
        mAxisMaximum = dataMax > mAxisMinimum ? dataMax + (dataMax - mAxisMinimum) * 0.1f : mAxisMinimum + 1f;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }
}
