// Stand-in for MPAndroidChart's ComponentBase (not served): the app turns the legend and description on or
// off; neither is drawn, so nothing is kept.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }
}
