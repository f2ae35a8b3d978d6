// 代替 SmartRefreshLayout 1.x 的 com.scwang.smartrefresh.layout.SmartRefreshLayout：包着一个内容子 View，
// 内容到顶时下拉、到底时上拉，松手时拉够距离就回调 onRefresh / onLoadMore，
// 直到 finishRefresh()/finishLoadMore() 前不再重复回调。没有头部/底部视图，拉动时内容跟着移动。
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnRefreshLoadMoreListener mListener;
    private final int mTouchSlop;
    // 内容移动这么多就触发（手指移动距离的一半）
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This only clears the flag so that the next pull can fire again; the library also slides
        // its refresh header shut.
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    // dy > 0 下拉，dy < 0 上拉
    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (Math.abs(dy) <= mTouchSlop || content == null) {
            return false;
        }
        if (dy > 0) {
            return mEnableRefresh && !mRefreshing && !content.canScrollVertically(-1);
        }
        return mEnableLoadMore && !mLoading && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = canPull(ev.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = canPull(dy);
                }
                if (mDragging && content != null) {
                    content.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    // The content always springs back on release, even when onRefresh fires below,
                    // whereas the library keeps its refresh header open until finishRefresh is
                    // called.
                    content.setTranslationY(0);
                }
                if (mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy / 2 >= mTriggerDistance) {
                        if (mEnableRefresh && !mRefreshing && mListener != null) {
                            mRefreshing = true;
                            mListener.onRefresh(this);
                        }
                    } else if (-dy / 2 >= mTriggerDistance && mEnableLoadMore && !mLoading && mListener != null) {
                        mLoading = true;
                        mListener.onLoadMore(this);
                    }
                }
                mDragging = false;
                break;
        }
        return true;
    }
}
