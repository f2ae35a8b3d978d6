// Stand-in for MPAndroidChart's LineChart (not served): draws each data set as one plain line through its
// values, in the data set's colour (see BarLineChartBase).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

/**
 * This stub draws only a plain stroke in each set's first colour, without the point circles or
 * value labels that MPAndroidChart draws by default.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            DataSet<?> set = dataSet(d);
            Path path = new Path();
            for (int i = 0; i < set.getValues().size(); i++) {
                Entry e = set.getValues().get(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);
        }
    }
}
