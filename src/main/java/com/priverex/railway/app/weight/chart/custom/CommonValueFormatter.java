/*
 * Maps a chart value to a string from a list, using the value truncated to an index.
 */
package com.priverex.railway.app.weight.chart.custom;

import com.priverex.railway.app.util.EmptyUtil;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class CommonValueFormatter extends ValueFormatter {

    private List<String> mValues;

    public CommonValueFormatter(List<String> values) {
        this.mValues = values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        // Only emptiness is checked here, so the index must lie within the list.
        if (!EmptyUtil.isEmpty(mValues)) {
            return mValues.get(index);
        }
        return "";
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        int index = (int) value;
        // Example: values ["A","B","C"] give "B" for 1.9 and "" for 3.0, which is past the end; an
        // empty list always gives "".
        if (!EmptyUtil.isEmpty(mValues) && index < mValues.size()) {
            String result = mValues.get(index);
            if (result.length() > 3) {
                return result;
            }
            return result;
        } else {
            return "";
        }
    }
}
