/*
 * Draws a letter header above the first row of each run of equal letters, and pins the header of
 * the first visible row at the top of the list. getItemOffsets reserves the header height above
 * group-first rows. onDraw paints headers into that gap beneath the rows, and onDrawOver paints
 * the pinned one above them. All three read letters from the list by adapter position, so that
 * list is expected to be in the order the adapter shows.
 */
package com.priverex.railway.app.weight.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * 按首字母分组的标题，列表顶部的标题悬浮
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private List<SortModel<Object>> mData;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mPadding;

    public TitleItemDecoration(Context context, List<SortModel<Object>> data) {
        mData = data;
        // Sizes are dp scaled by density. At xhdpi (density 2) the header is 60 px tall, the
        // padding is 30 px and the text is 28 px.
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        mPadding = (int) (15 * density);
        mPaint.setTextSize(14 * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, isGroupFirst(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupFirst(position)) {
                // The header sits directly above the child's top margin, inside the offset that
                // getItemOffsets reserved.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, parent, bottom - mTitleHeight, mData.get(position).getLetters());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a LinearLayoutManager the first visible position is unavailable, so no pinned
        // header is drawn.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= mData.size()) {
            return;
        }
        // The pinned header is always drawn at full height at the top padding; it does not slide
        // away as the next group's header reaches it.
        drawTitle(c, parent, parent.getPaddingTop(), mData.get(position).getLetters());
    }

    private boolean isGroupFirst(int position) {
        if (position < 0 || position >= mData.size()) {
            return false;
        }
        // Compares only with the previous entry, so equal letters that are not adjacent start a
        // new group. For example, letters A, A, B, A give headers at positions 0, 2 and 3.
        return position == 0 || !mData.get(position).getLetters().equals(mData.get(position - 1).getLetters());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String letters) {
        mPaint.setColor(Color.parseColor("#F0F0F0"));
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mPaint);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.getTextBounds(letters, 0, letters.length(), mBounds);
        // The baseline is offset by half the text bounds' height. With a 60 px header and 20 px
        // tall text, the baseline lands at top + 40.
        c.drawText(letters, parent.getPaddingLeft() + mPadding, top + (mTitleHeight + mBounds.height()) / 2f, mPaint);
    }
}
