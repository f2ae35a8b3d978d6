// Stand-in for MPAndroidChart's Highlight (not served): only the type of onValueSelected's parameter.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
