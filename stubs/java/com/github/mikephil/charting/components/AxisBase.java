// Stand-in for MPAndroidChart's AxisBase (not served): the label formatter of an axis (the chart asks the x
// axis's for its labels); the label count is accepted and not used.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
    private ValueFormatter mValueFormatter;

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setLabelCount(int count, boolean force) {
    }
}
