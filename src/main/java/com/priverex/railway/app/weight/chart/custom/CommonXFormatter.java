/*
 * Formats values and axis labels as the float value followed by a unit.
 */
package com.priverex.railway.app.weight.chart.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class CommonXFormatter extends ValueFormatter {

    private String mUnit;

    public CommonXFormatter() {
        mUnit = "";
    }

    public CommonXFormatter(String unit) {
        mUnit = unit;
    }

    @Override
    public String getFormattedValue(float value) {
        // Keeps the decimal part, so 3 with unit "km" gives "3.0km", unlike the whole-number
        // formatters.
        return value + mUnit;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return value + mUnit;
    }
}
