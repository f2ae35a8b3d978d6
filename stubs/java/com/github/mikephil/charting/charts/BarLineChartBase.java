// Stand-in for MPAndroidChart's BarLineChartBase (not served): a plain View that keeps the data, axes,
// formatters and legend the app sets, and draws with simple Canvas code: the left axis labels, the x axis
// labels below from its formatter (an integer x each, at most its label count), the data (BarChart: bars,
// LineChart: lines) with each value's label from the data set's formatter, and the legend. No animation,
// no zoom, no taps (the app's listeners are empty); setScaleMinima/centerViewTo choose the part of the
// x range shown.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mContent = new RectF();
    protected float mDensity;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private float mExtraTopOffset;
    private float mExtraBottomOffset;
    private float mScaleX = 1f;
    private float mCenterX = Float.NaN;
    private float mXLow;
    private float mXRange = 1f;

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

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        mScaleX = Math.max(1f, scaleX);
        invalidate();
    }

    public void centerViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        mCenterX = xValue;
        invalidate();
    }

    protected DataSet<?> dataSet(int index) {
        return (DataSet<?>) mData.getDataSetByIndex(index);
    }

    protected float px(float x) {
        return mContent.left + (x - mXLow) / mXRange * mContent.width();
    }

    protected float py(float y) {
        float min = mAxisLeft.getAxisMinimum();
        return mContent.bottom - (y - min) / (mAxisLeft.getAxisMaximum() - min) * mContent.height();
    }

    protected abstract void drawData(Canvas canvas);

    // 数值标签: 数据集的 formatter 给出的文字, 画在 (x, y) 上方
    protected void drawValue(Canvas canvas, DataSet<?> set, int index, Entry entry) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(set.getValueTextSize() * mDensity);
        mPaint.setColor(set.getValueTextColor(index));
        canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()),
                px(entry.getX()), py(entry.getY()) - 4 * mDensity, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(12 * mDensity);
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (int d = 0; mData != null && d < mData.getDataSetCount(); d++) {
            for (Entry e : dataSet(d).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        mAxisLeft.calculate(yMin, yMax);
        // 可见的 x 范围: 全部 / 缩放, 以 centerViewTo 的 x 为中心
        mXRange = (xMax - xMin + 1) / mScaleX;
        mXLow = Float.isNaN(mCenterX) ? xMin - 0.5f
                : Math.max(xMin - 0.5f, Math.min(mCenterX - mXRange / 2, xMax + 0.5f - mXRange));

        // x 轴标签 (可多行) 与 y 轴标签
        mPaint.setTextSize(mXAxis.getTextSize() * mDensity);
        float lineHeight = mPaint.getFontSpacing();
        int step = Math.max(1, (int) Math.ceil(mXRange / Math.max(1, mXAxis.getLabelCount())));
        List<Integer> xs = new ArrayList<>();
        List<String[]> xLabels = new ArrayList<>();
        int lines = 1;
        for (int x = (int) Math.ceil(mXLow); x <= mXLow + mXRange; x += step) {
            String[] label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis).split("\n");
            xs.add(x);
            xLabels.add(label);
            lines = Math.max(lines, label.length);
        }
        float xLabelsHeight = lines * lineHeight + 4 * mDensity;
        int yCount = Math.max(2, mAxisLeft.getLabelCount());
        String[] yLabels = new String[yCount];
        float left = 0;
        mPaint.setTextSize(mAxisLeft.getTextSize() * mDensity);
        for (int i = 0; i < yCount; i++) {
            float v = mAxisLeft.getAxisMinimum()
                    + (mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum()) * i / (yCount - 1);
            yLabels[i] = mAxisLeft.getValueFormatter().getAxisLabel(v, mAxisLeft);
            left = Math.max(left, mPaint.measureText(yLabels[i]));
        }
        float legendHeight = mLegend.isEnabled() ? 20 * mDensity : 0;
        mContent.set(left + 8 * mDensity, (10 + mExtraTopOffset) * mDensity, getWidth() - 10 * mDensity,
                getHeight() - (10 + mExtraBottomOffset) * mDensity - legendHeight - xLabelsHeight);

        mPaint.setColor(Color.GRAY);
        canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < yCount; i++) {
            canvas.drawText(yLabels[i], mContent.left - 4 * mDensity,
                    mContent.bottom - mContent.height() * i / (yCount - 1), mPaint);
        }
        mPaint.setTextSize(mXAxis.getTextSize() * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xs.size(); i++) {
            String[] label = xLabels.get(i);
            for (int l = 0; l < label.length; l++) {
                canvas.drawText(label[l], px(xs.get(i)), mContent.bottom + 4 * mDensity + (l + 1) * lineHeight, mPaint);
            }
        }

        canvas.save();
        canvas.clipRect(mContent.left, 0, mContent.right, getHeight());
        drawData(canvas);
        canvas.restore();

        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mLegend.getTextSize() * mDensity);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float x = mContent.left;
        float y = getHeight() - 8 * mDensity;
        for (int d = 0; mLegend.isEnabled() && d < mData.getDataSetCount(); d++) {
            String label = dataSet(d).getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            mPaint.setColor(dataSet(d).getColor(0));
            canvas.drawRect(x, y - 8 * mDensity, x + 8 * mDensity, y, mPaint);
            mPaint.setColor(Color.BLACK);
            canvas.drawText(label, x + 12 * mDensity, y, mPaint);
            x += 24 * mDensity + mPaint.measureText(label);
        }
    }
}
