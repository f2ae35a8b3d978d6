// Stand-in for MPAndroidChart's Description (not served): the app only turns it off; nothing is drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
