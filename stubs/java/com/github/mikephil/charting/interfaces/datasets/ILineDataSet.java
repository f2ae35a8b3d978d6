// Stand-in for MPAndroidChart's ILineDataSet (not served): the type of LineData's data sets.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
