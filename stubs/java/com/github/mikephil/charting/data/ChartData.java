// Stand-in for MPAndroidChart's ChartData (not served): the data sets of one chart. Value labels are not drawn,
// so their formatter and text size are accepted and not kept.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public abstract class ChartData<T> {
    private final List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /**
     * No-op; MPAndroidChart recomputes min and max here.
     */
    public void notifyDataChanged() {
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void setValueTextSize(float size) {
    }
}
