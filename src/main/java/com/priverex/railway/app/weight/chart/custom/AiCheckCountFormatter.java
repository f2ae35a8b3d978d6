/*
 * Formats chart values and axis labels as whole numbers followed by a unit.
 */
package com.priverex.railway.app.weight.chart.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class AiCheckCountFormatter extends ValueFormatter {

    private String mUnit;

    public AiCheckCountFormatter() {
        mUnit = "";
    }

    public AiCheckCountFormatter(String unit) {
        mUnit = unit;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates toward zero: 12.7 with unit "%" gives "12%", and -2.9 gives "-2".
        return (int) value + mUnit;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return (int) value + mUnit;
    }
}
