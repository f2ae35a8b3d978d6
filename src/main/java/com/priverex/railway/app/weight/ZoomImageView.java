/*
 * Image view drawn through its own Matrix. fitCenter sets a fitted base matrix whenever the
 * drawable or size changes and resets mScale, the zoom above that fit, to 1. Pinch and double tap
 * go through zoom, which clamps mScale to 1..4 and scales about the focus point. Zooming and
 * panning both end in fixTranslate, which centers the image or keeps it edge-to-edge before
 * applying the matrix.
 */
package com.priverex.railway.app.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放、双击放大/还原、放大后拖动，单击仍触发点击事件
 */
@SuppressLint("AppCompatCustomView")
public class ZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    /**
     * Holds the full drawable-to-view transform, while mScale only tracks the factor above the
     * fitted size.
     */
    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private float mScale = 1f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles: when zoomed, 1 / mScale returns to the fitted size (2.5 gives 0.4);
                // otherwise the image doubles around the tap point.
                zoom(mScale > 1f ? 1f / mScale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale > 1f) {
                    // Scroll distances are the previous position minus the current one, so they
                    // are negated to move the image with the finger; at fitted size drags are
                    // ignored.
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    fixTranslate();
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // fitCenter runs from both setImageDrawable and onSizeChanged because either can happen
        // last.
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    /**
     * 初始状态：图片居中完整显示
     */
    private void fitCenter() {
        Drawable drawable = getDrawable();
        // Returns early until a drawable with an intrinsic size and a laid-out width both exist;
        // drawables such as ColorDrawable report -1 as their size.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        mMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mScale = 1f;
        setImageMatrix(mMatrix);
    }

    private void zoom(float factor, float focusX, float focusY) {
        // Clamps the target scale, then recomputes the step actually applied: at mScale 3 a pinch
        // factor of 2 asks for 6, is capped at 4, so the matrix is scaled by 4 / 3.
        float scale = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        factor = scale / mScale;
        mScale = scale;
        mMatrix.postScale(factor, factor, focusX, focusY);
        fixTranslate();
    }

    /**
     * 图片小于控件时居中，大于控件时不留白边
     */
    private void fixTranslate() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        // Maps the drawable bounds into view coordinates first, then corrects each axis
        // separately.
        mMatrix.postTranslate(offset(mRect.left, mRect.right, getWidth()), offset(mRect.top, mRect.bottom, getHeight()));
        setImageMatrix(mMatrix);
    }

    private float offset(float start, float end, int size) {
        if (end - start <= size) {
            // Content that fits gets centered: on a 1000 px view, content from 100 to 700 gets
            // (1000 - 700 - 100) / 2 = 100, moving it to 200..800.
            return (size - end - start) / 2;
        } else if (start > 0) {
            // Larger content is pulled so no gap shows: a left edge inside the view goes back to
            // 0, and a right edge short of the view moves out to meet it.
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to both detectors, so a pinch and a pan can take place in the same
        // gesture.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // 放大状态下不让ViewPager拦截滑动
        getParent().requestDisallowInterceptTouchEvent(mScale > 1f);
        // Consuming every event keeps the rest of the gesture coming to this view, which the
        // detectors need.
        return true;
    }
}
