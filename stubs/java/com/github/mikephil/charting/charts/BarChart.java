// Stand-in for MPAndroidChart's BarChart (not served): draws each value as a plain bar of the data's bar
// width, in the data set's colour for that index (see BarLineChartBase).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            DataSet<?> set = dataSet(d);
            for (int i = 0; i < set.getValues().size(); i++) {
                Entry e = set.getValues().get(i);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(px(e.getX() - half), py(Math.max(e.getY(), 0)),
                        px(e.getX() + half), py(Math.min(e.getY(), 0)), mPaint);
            }
        }
    }
}
