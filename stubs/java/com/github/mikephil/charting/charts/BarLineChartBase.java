// Stand-in for MPAndroidChart's BarLineChartBase (not served): a plain View that keeps the data, axes and
// formatters the app sets, and draws the data (see BarChart, LineChart) over the x labels its x axis formatter gives.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * This stub draws no axis lines, grid, legend or description, unlike MPAndroidChart. It always
 * fits all of the data into the view.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private float mXLow;
    private float mXRange;
    private float mYLow;
    private float mYRange;
    private float mBottom;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    /**
     * The listener is dropped here, so a tap never selects a value, unlike MPAndroidChart.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    public void setExtraTopOffset(float offset) {
    }

    public void setExtraBottomOffset(float offset) {
    }

    /**
     * Nothing is animated here and the data appears at once, whereas MPAndroidChart animates the y
     * values over the given time.
     */
    public void animateY(int durationMillis) {
    }

    public void setScaleMinima(float scaleX, float scaleY) {
    }

    /**
     * Scaling and centring are ignored here, whereas MPAndroidChart zooms and scrolls the
     * viewport.
     */
    public void centerViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
    }

    protected DataSet<?> dataSet(int index) {
        return (DataSet<?>) mData.getDataSetByIndex(index);
    }

    // x 从最小值 - 0.5 到最大值 + 0.5 占满宽度; y 从 0 (或更低的值) 到最大值占满标签上方的高度
    protected float px(float x) {
        return (x - mXLow) / mXRange * getWidth();
    }

    protected float py(float y) {
        return mBottom - (y - mYLow) / mYRange * mBottom;
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = -Float.MAX_VALUE;
        for (int d = 0; mData != null && d < mData.getDataSetCount(); d++) {
            for (Entry e : dataSet(d).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        mXLow = xMin - 0.5f;
        mXRange = xMax - xMin + 1;
        mYLow = yMin;
        mYRange = yMax > yMin ? yMax - yMin : 1f;

        // x 轴标签: 每个整数 x 一个, formatter 给出的文字 (可多行)
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mXAxis.getTextSize() * getResources().getDisplayMetrics().density);
        ValueFormatter formatter = mXAxis.getValueFormatter();
        int first = (int) Math.ceil(xMin);
        String[][] labels = new String[formatter == null ? 0 : (int) Math.floor(xMax) - first + 1][];
        int lines = 0;
        for (int i = 0; i < labels.length; i++) {
            labels[i] = formatter.getAxisLabel(first + i, mXAxis).split("\n");
            lines = Math.max(lines, labels[i].length);
        }
        float lineHeight = mPaint.getFontSpacing();
        mBottom = getHeight() - lines * lineHeight;
        for (int i = 0; i < labels.length; i++) {
            for (int l = 0; l < labels[i].length; l++) {
                canvas.drawText(labels[i][l], px(first + i), mBottom + l * lineHeight - mPaint.ascent(), mPaint);
            }
        }
        drawData(canvas);
    }
}
