// Stand-in for MPAndroidChart's XAxis (not served): labels at the bottom (the only position the app sets), in
// the text size (dp) the app sets, or 12.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * MPAndroidChart starts at 10.
     */
    private float mTextSize = 12f;

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
