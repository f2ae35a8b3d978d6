/*
 * Item spacing for RecyclerView: getItemOffsets adds a fixed 5 dp, converted with the display
 * density, on both sides of every item along the chosen axis.
 */
package com.priverex.railway.app.weight;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距：HORIZONTAL 为左右间距，VERTICAL 为上下间距，两者同时添加即为网格间距
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mSpace;

    public MyItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        mSpace = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // LinearLayoutManager.HORIZONTAL picks left and right, and any other value is treated as
        // vertical. Each item gets the space on both sides, so neighbours end up 10 dp apart while
        // the outer edges keep 5 dp.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = mSpace;
            outRect.right = mSpace;
        } else {
            outRect.top = mSpace;
            outRect.bottom = mSpace;
        }
    }
}
