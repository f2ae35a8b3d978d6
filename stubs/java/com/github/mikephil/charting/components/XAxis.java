// Stand-in for MPAndroidChart's XAxis (not served): labels at the bottom (the only position the app sets).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
