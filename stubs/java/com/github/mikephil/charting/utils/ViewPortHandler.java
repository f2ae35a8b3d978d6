// Stand-in for MPAndroidChart's ViewPortHandler (not served): only a parameter type here.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
