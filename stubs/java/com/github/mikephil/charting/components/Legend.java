// Stand-in for MPAndroidChart's Legend (not served): the app turns it on or off; nothing is drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
