// Stand-in for MPAndroidChart's DataSet (not served): keeps the values and colours the chart draws with (black
// unless the app sets some). Label, value text, formatter, legend-form and icon settings are accepted and not kept.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private List<T> mValues;
    /**
     * MPAndroidChart starts with light blue, not black.
     */
    private List<Integer> mColors = Collections.singletonList(Color.BLACK);

    public DataSet(List<T> values, String label) {
        mValues = values;
    }

    public void setValues(List<T> values) {
        mValues = values;
    }

    public List<T> getValues() {
        return mValues;
    }

    /**
     * No-op; MPAndroidChart recomputes min and max.
     */
    public void notifyDataSetChanged() {
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setColor(int color) {
        mColors = Collections.singletonList(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setValueTextColors(List<Integer> colors) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void setFormLineWidth(float width) {
    }

    public void setFormSize(float size) {
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
    }
}
