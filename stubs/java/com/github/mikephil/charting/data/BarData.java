// Stand-in for MPAndroidChart's BarData (not served): its data sets and the bar width (in x units; 0.5 unless
// the app sets one).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    /**
     * MPAndroidChart's default is 0.85.
     */
    private float mBarWidth = 0.5f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
