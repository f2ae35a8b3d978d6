// 代替 com.xx.roundprogressbar.RoundProgressBar：圆环进度条，环按 当前/最大 画弧，
// 中间写当前进度的数值，颜色由 setSecondTextColor 设定。
package com.xx.roundprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private double mMaxProgress = 100;
    private double mCurrentProgress;
    private int mSecondTextColor = Color.BLACK;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(double maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(double currentProgress) {
        mCurrentProgress = currentProgress;
        invalidate();
    }

    public void setSecondTextColor(int secondTextColor) {
        mSecondTextColor = secondTextColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 8 * getResources().getDisplayMetrics().density;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(0xFFE0E0E0);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(mSecondTextColor);
        float sweep = mMaxProgress > 0 ? (float) (360 * Math.min(mCurrentProgress / mMaxProgress, 1)) : 0;
        canvas.drawArc(mRect, -90, sweep, false, mPaint);
        // 中间的数值，整数不带小数点
        String text = mCurrentProgress == Math.floor(mCurrentProgress)
                ? String.valueOf((long) mCurrentProgress) : String.valueOf(mCurrentProgress);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(radius / 2);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, cx, cy - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}
