/*
 * Smooth scroller that ends with the target item aligned to the start edge of the list, top or
 * left, on both axes, rather than the nearest edge.
 */
package com.priverex.railway.app.weight;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
